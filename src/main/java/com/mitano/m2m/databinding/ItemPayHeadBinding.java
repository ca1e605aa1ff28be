/*
 * Collects the views of the item_pay_head layout and checks, when the binding is created, that
 * every required child exists. The root is a LinearLayout, and bind looks up each child by id in a
 * fixed order, stopping at the first one that is missing. If all are found, the private
 * constructor stores them in public final fields for callers to fill; otherwise bind throws with
 * the resource name of the missing id. inflate creates the layout and passes its root to bind, so
 * both paths go through the same check.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public final class ItemPayHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view that callers place into a parent or list.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardType;

  @NonNull
  public final TextView flower;

  @NonNull
  public final TextView hasFlow;

  @NonNull
  public final TextView hasTime;

  @NonNull
  public final TextView iccidTv;

  /**
   * pb and pb1 are ZzHorizontalProgressBar instances from a library, found the same way as the
   * platform views.
   */
  @NonNull
  public final ZzHorizontalProgressBar pb;

  @NonNull
  public final ZzHorizontalProgressBar pb1;

  /**
   * progressBar is typed as a ConstraintLayout, so only container methods are available on it
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ImageView refrush;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvRevoke;

  /**
   * view10 is kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view10;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ItemPayHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardType,
      @NonNull TextView flower, @NonNull TextView hasFlow, @NonNull TextView hasTime,
      @NonNull TextView iccidTv, @NonNull ZzHorizontalProgressBar pb,
      @NonNull ZzHorizontalProgressBar pb1, @NonNull ConstraintLayout progressBar,
      @NonNull ImageView refrush, @NonNull TextView status, @NonNull TextView status1,
      @NonNull TextView status2, @NonNull TextView status3, @NonNull TextView sum,
      @NonNull TextView time, @NonNull TextView tvRevoke, @NonNull View view10) {
    this.rootView = rootView;
    this.cardType = cardType;
    this.flower = flower;
    this.hasFlow = hasFlow;
    this.hasTime = hasTime;
    this.iccidTv = iccidTv;
    this.pb = pb;
    this.pb1 = pb1;
    this.progressBar = progressBar;
    this.refrush = refrush;
    this.status = status;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.sum = sum;
    this.time = time;
    this.tvRevoke = tvRevoke;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters; attaching is done
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayHeadBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the block is left early it still holds the id of
    // the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; reaching the
    // return inside it means all seventeen child views were found.
    missingId: {
      id = R.id.card_type;
      // findChildViewById searches beneath rootView and returns null when no view has the id. A
      // view that has the id but a different class fails the cast on assignment instead of taking
      // the missing-id path.
      ImageView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.has_flow;
      TextView hasFlow = ViewBindings.findChildViewById(rootView, id);
      if (hasFlow == null) {
        break missingId;
      }

      id = R.id.has_time;
      TextView hasTime = ViewBindings.findChildViewById(rootView, id);
      if (hasTime == null) {
        break missingId;
      }

      id = R.id.iccid_tv;
      TextView iccidTv = ViewBindings.findChildViewById(rootView, id);
      if (iccidTv == null) {
        break missingId;
      }

      id = R.id.pb;
      ZzHorizontalProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pb1;
      ZzHorizontalProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refrush;
      ImageView refrush = ViewBindings.findChildViewById(rootView, id);
      if (refrush == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_1;
      TextView status1 = ViewBindings.findChildViewById(rootView, id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      TextView status2 = ViewBindings.findChildViewById(rootView, id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status_3;
      TextView status3 = ViewBindings.findChildViewById(rootView, id);
      if (status3 == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvRevoke;
      TextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemPayHeadBinding((LinearLayout) rootView, cardType, flower, hasFlow, hasTime,
          iccidTv, pb, pb1, progressBar, refrush, status, status1, status2, status3, sum, time,
          tvRevoke, view10);
    }
    // Turns the numeric id into its resource name for the message. For example, if card_type and
    // flower exist but has_flow does not, id still holds R.id.has_flow, the message names that
    // resource, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
