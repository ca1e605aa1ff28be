/*
 * Binds the activity_blood_oxygen layout, whose root is a ConstraintLayout, to thirteen typed
 * child references. These include a CardView, a BarChart, a nested ConstraintLayout, an ImageView,
 * two LinearLayouts, a TitleBarView and six TextViews. inflate creates the root unattached,
 * optionally adds it to a parent, and delegates to bind. bind checks each child in declaration
 * order and either returns an instance with every field set or throws a NullPointerException that
 * names the first absent id. The object holds only references, so the views keep their own state
 * and callers update them through these fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.github.mikephil.charting.charts.BarChart;

public final class ActivityBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llArrowLeft;

  @NonNull
  public final LinearLayout llArrowRight;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvHeartLate;

  /**
   * The parameter order must match the argument order in bind exactly, because several neighbours
   * share a type, such as six TextViews and two LinearLayouts, and a swap would still compile.
   */
  private ActivityBloodOxygenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView11, @NonNull BarChart chart,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llArrowLeft, @NonNull LinearLayout llArrowRight,
      @NonNull TitleBarView tbView, @NonNull TextView textView19, @NonNull TextView textView43,
      @NonNull TextView textView44, @NonNull TextView tvDate, @NonNull TextView tvDate2,
      @NonNull TextView tvHeartLate) {
    this.rootView = rootView;
    this.cardView11 = cardView11;
    this.chart = chart;
    this.constraintLayout2 = constraintLayout2;
    this.ivQuestion = ivQuestion;
    this.llArrowLeft = llArrowLeft;
    this.llArrowRight = llArrowRight;
    this.tbView = tbView;
    this.textView19 = textView19;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvHeartLate = tvHeartLate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is returned with its ConstraintLayout type, so callers can use ConstraintLayout
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root itself rather than the parent, and bind
    // depends on that; the parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.activity_blood_oxygen, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and it then needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is reassigned before each lookup, so on a break it holds the id that failed. If
    // cardView11 through tbView are all found but textView19 is not, the message names textView19,
    // and textView43 to tvHeartLate are not searched.
    missingId: {
      id = R.id.cardView11;
      CardView cardView11 = ViewBindings.findChildViewById(rootView, id);
      if (cardView11 == null) {
        break missingId;
      }

      id = R.id.chart;
      // findChildViewById is generic, so the cast to BarChart happens at this assignment; a view
      // with this id but of another class throws ClassCastException here rather than returning
      // null.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // This nested ConstraintLayout is a separate view from the root, which is obtained only
      // through the cast below and never through a lookup.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.llArrowLeft;
      LinearLayout llArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (llArrowLeft == null) {
        break missingId;
      }

      id = R.id.llArrowRight;
      LinearLayout llArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (llArrowRight == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      // This is the thirteenth and last lookup; passing it means every required child exists.
      id = R.id.tvHeartLate;
      TextView tvHeartLate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartLate == null) {
        break missingId;
      }

      // The arguments are in the same order as the constructor parameters; the cast requires the
      // root to be a ConstraintLayout.
      return new ActivityBloodOxygenBinding((ConstraintLayout) rootView, cardView11, chart,
          constraintLayout2, ivQuestion, llArrowLeft, llArrowRight, tbView, textView19, textView43,
          textView44, tvDate, tvDate2, tvHeartLate);
    }
    // The failing id is resolved to its readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This throws NullPointerException instead of returning null, so callers never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
