/*
 * Declares the six views that data binding exposes for activity_big_coupon and routes inflation
 * and binding through ViewDataBinding with the default binding component.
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
 * Data-binding base for layout activity_big_coupon; ActivityBigCouponBindingImpl fills the views.
 */
public abstract class ActivityBigCouponBinding extends ViewDataBinding {
  @NonNull
  public final com.mitano.m2m.view.TitleBarView tbView;

  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnGo;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnOpenMc;

  protected ActivityBigCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mitano.m2m.view.TitleBarView tbView, android.widget.ImageView ivImg, android.widget.TextView tvTitle, android.widget.TextView tvText, com.google.android.material.button.MaterialButton btnGo, com.google.android.material.button.MaterialButton btnOpenMc) {
    // _localFieldCount tells ViewDataBinding how many observable variables this binding tracks;
    // the view fields are stored after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.tbView = tbView;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
    this.tvText = tvText;
    this.btnGo = btnGo;
    this.btnOpenMc = btnOpenMc;
  }

  @NonNull
  public static ActivityBigCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflateInternal inflates the layout, attaches it to parent when asked and binds it in one
    // step, so there is no per-ID check here as in the plain view bindings.
    return ViewDataBinding.<ActivityBigCouponBinding>inflateInternal(inflater, R.layout.activity_big_coupon, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBigCouponBinding bind(@NonNull View view) {
    // The layout id selects the binding class for this view, and the cast then assumes that class
    // extends this base; unlike inflate, this method carries no @NonNull.
    return (ActivityBigCouponBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_big_coupon);
  }
}
