/*
 * Wraps the pressure screen's layout in a view binding. It holds the root ConstraintLayout and
 * fifteen child views, including the bar chart, the cards, the arrow containers and the date and
 * heart text views. inflate always inflates detached and adds the root to the parent itself when
 * asked. It then hands the root to bind. bind looks up each required id in a fixed order and
 * builds the binding only if all are found. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

public final class ActivityPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final CardView cardView12;

  @NonNull
  public final BarChart chart;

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
  public final TextView textView47;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvHeartLate;

  /**
   * Private, so bind is the only path that creates an instance, and only after every view has been
   * found.
   */
  private ActivityPressureBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView11,
      @NonNull CardView cardView12, @NonNull BarChart chart, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llArrowLeft, @NonNull LinearLayout llArrowRight,
      @NonNull TitleBarView tbView, @NonNull TextView textView19, @NonNull TextView textView47,
      @NonNull TextView textView49, @NonNull TextView textView51, @NonNull TextView textView52,
      @NonNull TextView tvDate, @NonNull TextView tvDate2, @NonNull TextView tvHeartLate) {
    this.rootView = rootView;
    this.cardView11 = cardView11;
    this.cardView12 = cardView12;
    this.chart = chart;
    this.ivQuestion = ivQuestion;
    this.llArrowLeft = llArrowLeft;
    this.llArrowRight = llArrowRight;
    this.tbView = tbView;
    this.textView19 = textView19;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvHeartLate = tvHeartLate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent still supplies layout
    // params. The addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_pressure, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization phase in order to improve runtime
    // performance.
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block leaves id set
    // to the first view that was not found.
    missingId: {
      id = R.id.cardView11;
      // findChildViewById searches inside the root's children and returns null when no match
      // exists. A null result ends the lookups at once.
      CardView cardView11 = ViewBindings.findChildViewById(rootView, id);
      if (cardView11 == null) {
        break missingId;
      }

      id = R.id.cardView12;
      CardView cardView12 = ViewBindings.findChildViewById(rootView, id);
      if (cardView12 == null) {
        break missingId;
      }

      id = R.id.chart;
      // The chart is a MPAndroidChart BarChart. Its id must resolve to that type, since the result
      // is assigned without a check here.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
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
      // The title bar is the custom TitleBarView, so the layout must use that class under this id.
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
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

      id = R.id.tvHeartLate;
      // This is the last required view. Past this check, all fifteen references are non-null.
      TextView tvHeartLate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartLate == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityPressureBinding((ConstraintLayout) rootView, cardView11, cardView12, chart,
          ivQuestion, llArrowLeft, llArrowRight, tbView, textView19, textView47, textView49,
          textView51, textView52, tvDate, tvDate2, tvHeartLate);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
