/*
 * Abstract data binding for layout 2131492938 that holds nine views as public final fields. These
 * are a MaterialButton, a CardView, a LinearLayout, four TextViews, a SleepDashBoardView and a
 * TitleBarView. All factories route into ViewDataBinding: bind wraps a view that is already
 * inflated and inflateInternal builds a new tree. Each overload that lacks a component supplies
 * DataBindingUtil's default before delegating. The concrete subclass gives the located views to
 * the protected constructor, which only assigns them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.SleepDashBoardView;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityFeedbackTestingStatusBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CardView cardView16;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final TextView progress;

  @NonNull
  public final SleepDashBoardView sleepChart;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvStatus;

  /**
   * Use this when the view tree already exists; it creates no new views.
   */
  public static ActivityFeedbackTestingStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackTestingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackTestingStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFeedbackTestingStatusBinding)bind(component, view, 2131492938);
  }

  /**
   * Every inflate path ends here or in the parent-less variant below, and both use the same layout
   * id.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackTestingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityFeedbackTestingStatusBinding)inflateInternal(inflater, 2131492938, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFeedbackTestingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackTestingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload with a parent, but with a null parent and no attach.
    return (ActivityFeedbackTestingStatusBinding)inflateInternal(inflater, 2131492938, null, false, component);
  }

  /**
   * Parameters come in alphabetical field order, not layout order, and the subclass maps its array
   * slots to this order.
   */
  protected ActivityFeedbackTestingStatusBinding(Object component, View root, int localFieldCount,
      MaterialButton btnNext, CardView cardView16, LinearLayout linearLayout18,
      TextView progress, SleepDashBoardView sleepChart,
      TitleBarView tbView, TextView tvNum, TextView tvNumText,
      TextView tvStatus) {
    super(component, root, localFieldCount);
    this.btnNext = btnNext;
    this.cardView16 = cardView16;
    this.linearLayout18 = linearLayout18;
    this.progress = progress;
    this.sleepChart = sleepChart;
    this.tbView = tbView;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvStatus = tvStatus;
  }
}
