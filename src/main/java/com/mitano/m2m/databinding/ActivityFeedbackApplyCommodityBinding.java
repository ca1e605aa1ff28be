/*
 * Declares the view fields of activity_feedback_apply_commodity for the data-binding runtime and
 * offers static factories. inflate and bind both go through ViewDataBinding with DataBindingUtil's
 * default component. The runtime picks the concrete subclass for the layout id, and that
 * subclass's constructor fills the final fields below.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

/**
 * Data-binding base for layout activity_feedback_apply_commodity; ActivityFeedbackApplyCommodityBindingImpl fills the views.
 */
public abstract class ActivityFeedbackApplyCommodityBinding extends ViewDataBinding {
  @NonNull
  public final com.mitano.m2m.view.TitleBarView tbView;

  @NonNull
  public final android.widget.TextView tvNumber;

  /**
   * An EditText, while tvNumber beside it is a plain TextView.
   */
  @NonNull
  public final android.widget.EditText number;

  @NonNull
  public final androidx.cardview.widget.CardView cvChooseAddress;

  @NonNull
  public final android.widget.TextView tvChooseAddress;

  /**
   * Filled from the view with id cl_address, just as tvArea and tvAddress come from tv_area and
   * tv_address.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAddress;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvArea;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnNext;

  /**
   * _localFieldCount is how many observable fields the runtime tracks for this binding; the Impl
   * subclass passes 0.
   */
  protected ActivityFeedbackApplyCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mitano.m2m.view.TitleBarView tbView, android.widget.TextView tvNumber, android.widget.EditText number, androidx.cardview.widget.CardView cvChooseAddress, android.widget.TextView tvChooseAddress, androidx.constraintlayout.widget.ConstraintLayout clAddress, android.widget.TextView tvName, android.widget.TextView tvPhone, android.widget.TextView tvArea, android.widget.TextView tvAddress, com.google.android.material.button.MaterialButton btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbView = tbView;
    this.tvNumber = tvNumber;
    this.number = number;
    this.cvChooseAddress = cvChooseAddress;
    this.tvChooseAddress = tvChooseAddress;
    this.clAddress = clAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvArea = tvArea;
    this.tvAddress = tvAddress;
    this.btnNext = btnNext;
  }

  @NonNull
  public static ActivityFeedbackApplyCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackApplyCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handed to inflateInternal rather than applied here with addView, so the
    // inflater does the attaching.
    return ViewDataBinding.<ActivityFeedbackApplyCommodityBinding>inflateInternal(inflater, R.layout.activity_feedback_apply_commodity, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedbackApplyCommodityBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_feedback_apply_commodity, the layout id
    // passed to the lookup.
    return (ActivityFeedbackApplyCommodityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feedback_apply_commodity);
  }
}
