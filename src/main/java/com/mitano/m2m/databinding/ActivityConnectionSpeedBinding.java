/*
 * Binds the activity_connection_speed layout to typed references. inflate builds the view tree and
 * calls bind, bind looks up seven required children under the root and hands them to the private
 * constructor, and getRoot returns the ConstraintLayout root. Every reference is final and set
 * once. The constructor is only reached with non-null views, so a holder never contains a null
 * child; an absent child instead ends binding with a NullPointerException naming its id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.github.anastr.speedviewlib.PointerSpeedometer;

public final class ActivityConnectionSpeedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvStart;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final PointerSpeedometer pointerSpeedometer;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvDownSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartText;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private ActivityConnectionSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvStart, @NonNull LinearLayout linearLayout7,
      @NonNull PointerSpeedometer pointerSpeedometer, @NonNull TitleBarView tbView,
      @NonNull TextView tvDownSpeed, @NonNull TextView tvSpeed, @NonNull TextView tvStartText) {
    this.rootView = rootView;
    this.cvStart = cvStart;
    this.linearLayout7 = linearLayout7;
    this.pointerSpeedometer = pointerSpeedometer;
    this.tbView = tbView;
    this.tvDownSpeed = tvDownSpeed;
    this.tvSpeed = tvSpeed;
    this.tvStartText = tvStartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root rather than the
    // parent, which is what bind needs; the parent is passed only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_connection_speed, parent, false);
    if (attachToParent) {
      // parent is dereferenced directly, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionSpeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cv_start;
      // findChildViewById searches below the root by id and yields null when no such child exists,
      // which jumps to the throw after the block.
      CardView cvStart = ViewBindings.findChildViewById(rootView, id);
      if (cvStart == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.pointerSpeedometer;
      PointerSpeedometer pointerSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (pointerSpeedometer == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_down_speed;
      TextView tvDownSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the passed view is the
      // layout's ConstraintLayout root and fails with ClassCastException otherwise.
      return new ActivityConnectionSpeedBinding((ConstraintLayout) rootView, cvStart,
          linearLayout7, pointerSpeedometer, tbView, tvDownSpeed, tvSpeed, tvStartText);
    }
    // id still holds the lookup that failed; for example, if tv_speed is absent, id is
    // R.id.tv_speed and getResourceName gives a package:id/entry name ending in id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
