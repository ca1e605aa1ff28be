/*
 * Declares the data-binding contract for a screen rooted at a ConstraintLayout. It holds a
 * MaterialButton, three CardViews, a second ConstraintLayout, two ImageViews, a TextInputEditText,
 * a TitleBarView and nine TextViews. Because the class is abstract, inflate and bind defer to the
 * data-binding library, which uses the layout id to create the concrete binding. The forms without
 * a component pass the library's default component to the deprecated overloads, so every path ends
 * in inflateInternal or the library's bind.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityGoldChangeDevNextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CardView cardView25;

  @NonNull
  public final CardView cardView26;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final CardView cvChooseAddress;

  @NonNull
  public final TextView goodsSpecs;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputEditText num;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView url;

  /**
   * Views arrive already located and in this fixed parameter order. The concrete subclass must
   * pass its bindings array slots in exactly this sequence, or a view lands in the wrong field or
   * fails its cast.
   */
  protected ActivityGoldChangeDevNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn, CardView cardView25, CardView cardView26,
      ConstraintLayout clAddress, CardView cvChooseAddress, TextView goodsSpecs,
      ImageView imageView12, ConstraintLayout main, TextInputEditText num, TitleBarView tbView,
      TextView textView113, TextView tvAddress, TextView tvArea, TextView tvChooseAddress,
      TextView tvGoodsName, TextView tvName, TextView tvPhone, TextView tvPrice, ImageView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cardView25 = cardView25;
    this.cardView26 = cardView26;
    this.clAddress = clAddress;
    this.cvChooseAddress = cvChooseAddress;
    this.goodsSpecs = goodsSpecs;
    this.imageView12 = imageView12;
    this.main = main;
    this.num = num;
    this.tbView = tbView;
    this.textView113 = textView113;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvChooseAddress = tvChooseAddress;
    this.tvGoodsName = tvGoodsName;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.url = url;
  }

  @NonNull
  public static ActivityGoldChangeDevNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, so the caller must add the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoldChangeDevNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the explicit-component form but fills in the default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoldChangeDevNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflation funnels through this call with a single layout id. Changing that id would bind
    // a different layout to these fields.
    return ViewDataBinding.<ActivityGoldChangeDevNextBinding>inflateInternal(inflater, 2131492943, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldChangeDevNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityGoldChangeDevNextBinding>inflateInternal(inflater, 2131492943, null, false, component);
  }

  public static ActivityGoldChangeDevNextBinding bind(@NonNull View view) {
    // Binds an already-inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldChangeDevNextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns this binding type for the layout id. A view from
    // another layout is not accepted here.
    return (ActivityGoldChangeDevNextBinding)bind(component, view, 2131492943);
  }
}
