/*
 * Wraps the activity_heart_late layout in final typed references: a ConstraintLayout root, two
 * CardViews, an MPAndroidChart BarChart, two ImageViews, two LinearLayouts, a TitleBarView and
 * seven TextViews. The inflate overloads create the tree and hand its root to bind. bind resolves
 * all fifteen ids in declaration order and builds the object only if every lookup succeeds.
 * Otherwise the first missing id is named in a NullPointerException, and the ids after it are
 * never checked.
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

public final class ActivityHeartLateBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the incoming view to ConstraintLayout, so a root
   * of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final CardView cardView12;

  /**
   * The binding only stores this chart reference. Its data, axes and styling are left to whatever
   * code uses the binding.
   */
  @NonNull
  public final BarChart chart;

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

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvHeartLate;

  @NonNull
  public final TextView tvHeartLate2;

  /**
   * Private constructor with fifteen view arguments plus the root. The argument order must match
   * the call in bind, because several parameters share a type and a swap would still compile.
   */
  private ActivityHeartLateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView11, @NonNull CardView cardView12, @NonNull BarChart chart,
      @NonNull ImageView imageView4, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llArrowLeft, @NonNull LinearLayout llArrowRight,
      @NonNull TitleBarView tbView, @NonNull TextView textView19, @NonNull TextView textView34,
      @NonNull TextView tvDate, @NonNull TextView tvDate2, @NonNull TextView tvDate3,
      @NonNull TextView tvHeartLate, @NonNull TextView tvHeartLate2) {
    this.rootView = rootView;
    this.cardView11 = cardView11;
    this.cardView12 = cardView12;
    this.chart = chart;
    this.imageView4 = imageView4;
    this.ivQuestion = ivQuestion;
    this.llArrowLeft = llArrowLeft;
    this.llArrowRight = llArrowRight;
    this.tbView = tbView;
    this.textView19 = textView19;
    this.textView34 = textView34;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvHeartLate = tvHeartLate;
    this.tvHeartLate2 = tvHeartLate2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartLateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartLateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the layout root rather than the
    // parent. Attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.activity_heart_late, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if R.id.tv_date2 is absent, the eleven lookups from cardView11 through tv_date
   * succeed. id is then set to R.id.tv_date2, its lookup returns null, and the break jumps to the
   * exception, leaving tv_date3, tv_heart_late and tv_heart_late2 unchecked.
   */
  @NonNull
  public static ActivityHeartLateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath the root rather than the root
      // itself.
      id = R.id.cardView11;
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
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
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

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_heart_late;
      TextView tvHeartLate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartLate == null) {
        break missingId;
      }

      id = R.id.tv_heart_late2;
      TextView tvHeartLate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartLate2 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned views.
      return new ActivityHeartLateBinding((ConstraintLayout) rootView, cardView11, cardView12,
          chart, imageView4, ivQuestion, llArrowLeft, llArrowRight, tbView, textView19, textView34,
          tvDate, tvDate2, tvDate3, tvHeartLate, tvHeartLate2);
    }
    // id holds the last id assigned before the break, that is, the first missing view, converted
    // here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
