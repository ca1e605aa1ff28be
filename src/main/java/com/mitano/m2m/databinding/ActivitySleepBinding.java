/*
 * Binds the views of the activity_sleep layout to typed final fields, with a ConstraintLayout as
 * the root. The inflate overloads inflate that layout and pass its root to bind. bind searches for
 * twenty-eight children by id, one after another, and either builds the binding or stops at the
 * first absent id with a NullPointerException naming it. No field of a built binding is null, so
 * callers need no null checks on them.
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
import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * Only bind creates instances; the fields are final and all point into one inflated view tree, so
 * a binding is valid only for the tree it was bound from.
 */
public final class ActivitySleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView11;

  /**
   * Comes from the MPAndroidChart library; bind requires the view under R.id.chart to be a
   * HorizontalBarChart or a subclass.
   */
  @NonNull
  public final HorizontalBarChart chart;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llArrowLeft;

  @NonNull
  public final LinearLayout llArrowRight;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Despite its name this field holds an ImageView, matching the class its lookup casts to, so
   * TextView text setters are not available on it.
   */
  @NonNull
  public final ImageView text;

  /**
   * Numbered fields such as this match ids of the same spelling in the layout, so the number is
   * the only link between field and view.
   */
  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDateText2;

  @NonNull
  public final TextView tvDateText3;

  @NonNull
  public final TextView tvHeartLate;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleep1;

  @NonNull
  public final TextView tvSleep2;

  @NonNull
  public final TextView tvSleepCount;

  /**
   * Twenty-eight view parameters follow the root, seventeen of them TextView; their order must
   * match the call in bind, since swapping two of the same type compiles and silently binds the
   * wrong view.
   */
  private ActivitySleepBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView11,
      @NonNull HorizontalBarChart chart, @NonNull ConstraintLayout clNoData,
      @NonNull ConstraintLayout clTime, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageView4, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llArrowLeft, @NonNull LinearLayout llArrowRight,
      @NonNull TitleBarView tbView, @NonNull ImageView text, @NonNull TextView textView19,
      @NonNull TextView textView43, @NonNull TextView textView44, @NonNull TextView textView45,
      @NonNull TextView textView46, @NonNull TextView textView48, @NonNull TextView textView50,
      @NonNull TextView tvDate, @NonNull TextView tvDate2, @NonNull TextView tvDate3,
      @NonNull TextView tvDateText2, @NonNull TextView tvDateText3, @NonNull TextView tvHeartLate,
      @NonNull TextView tvSleep, @NonNull TextView tvSleep1, @NonNull TextView tvSleep2,
      @NonNull TextView tvSleepCount) {
    this.rootView = rootView;
    this.cardView11 = cardView11;
    this.chart = chart;
    this.clNoData = clNoData;
    this.clTime = clTime;
    this.constraintLayout2 = constraintLayout2;
    this.imageView4 = imageView4;
    this.ivQuestion = ivQuestion;
    this.llArrowLeft = llArrowLeft;
    this.llArrowRight = llArrowRight;
    this.tbView = tbView;
    this.text = text;
    this.textView19 = textView19;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDateText2 = tvDateText2;
    this.tvDateText3 = tvDateText3;
    this.tvHeartLate = tvHeartLate;
    this.tvSleep = tvSleep;
    this.tvSleep1 = tvSleep1;
    this.tvSleep2 = tvSleep2;
    this.tvSleepCount = tvSleepCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root and not the
    // parent; parent still supplies layout parameters, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id card_view11 is stored in the field cardView11; underscored ids here, like
      // iv_question and the ll_arrow ids, become camel case fields, while ids already in camel
      // case keep their spelling.
      id = R.id.card_view11;
      // findChildViewById looks only below rootView and returns null rather than throwing, which
      // is what lets each check branch to the error path.
      CardView cardView11 = ViewBindings.findChildViewById(rootView, id);
      if (cardView11 == null) {
        break missingId;
      }

      id = R.id.chart;
      // A null result here leaves id as R.id.chart, so a layout missing only the chart yields a
      // message ending in a name of the form package:id/chart.
      HorizontalBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.clNoData;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.clTime;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_arrow_left;
      LinearLayout llArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (llArrowLeft == null) {
        break missingId;
      }

      id = R.id.ll_arrow_right;
      LinearLayout llArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (llArrowRight == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.text;
      // The lookup casts to ImageView; if the layout declares a different class under R.id.text,
      // bind throws ClassCastException instead of the missing-view error.
      ImageView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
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

      id = R.id.tvDate3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tvDateText2;
      TextView tvDateText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText2 == null) {
        break missingId;
      }

      id = R.id.tvDateText3;
      TextView tvDateText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText3 == null) {
        break missingId;
      }

      id = R.id.tvHeartLate;
      TextView tvHeartLate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartLate == null) {
        break missingId;
      }

      id = R.id.tvSleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tvSleep1;
      TextView tvSleep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep1 == null) {
        break missingId;
      }

      id = R.id.tvSleep2;
      TextView tvSleep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep2 == null) {
        break missingId;
      }

      id = R.id.tvSleepCount;
      TextView tvSleepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCount == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned a view; the cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySleepBinding((ConstraintLayout) rootView, cardView11, chart, clNoData,
          clTime, constraintLayout2, imageView4, ivQuestion, llArrowLeft, llArrowRight, tbView,
          text, textView19, textView43, textView44, textView45, textView46, textView48, textView50,
          tvDate, tvDate2, tvDate3, tvDateText2, tvDateText3, tvHeartLate, tvSleep, tvSleep1,
          tvSleep2, tvSleepCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view; a NullPointerException is raised because a required non-null field could not be
    // filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
