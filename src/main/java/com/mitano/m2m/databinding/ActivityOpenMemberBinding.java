/*
 * Binds the open-member layout through the data-binding library rather than plain view binding.
 * The class extends ViewDataBinding and is abstract: its views arrive already resolved through the
 * protected constructor, and a concrete subclass must provide setViewModel to feed an OpenMemberVM
 * into the layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_open_member, and both bind overloads go through ViewDataBinding's own bind.
 * Overloads that take no component argument fill in DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.member.viewModel.OpenMemberVM;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityOpenMemberBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPayMember;

  @NonNull
  public final MaterialButton btnRechargePlan;

  @NonNull
  public final CardView cardView15;

  @NonNull
  public final CardView cvWay1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView tvNeedRechargeIccidOrderPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvUserMemberPrice;

  @NonNull
  public final TextView tvWay1;

  @NonNull
  public final TextView tvWay2;

  @Bindable
  protected OpenMemberVM mViewModel;

  /**
   * The component, root and local field count are handed unchanged to ViewDataBinding; this
   * constructor only stores the views it receives.
   */
  protected ActivityOpenMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPayMember, MaterialButton btnRechargePlan, CardView cardView15,
      CardView cvWay1, LinearLayout linearLayout, LinearLayout linearLayout15,
      TitleBarView tbView, TextView textView58, TextView textView59, TextView textView60,
      TextView textView62, TextView textView63, TextView tvNeedRechargeIccidOrderPrice,
      TextView tvOriginalPrice, TextView tvRule, TextView tvUserMemberPrice, TextView tvWay1,
      TextView tvWay2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayMember = btnPayMember;
    this.btnRechargePlan = btnRechargePlan;
    this.cardView15 = cardView15;
    this.cvWay1 = cvWay1;
    this.linearLayout = linearLayout;
    this.linearLayout15 = linearLayout15;
    this.tbView = tbView;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.tvNeedRechargeIccidOrderPrice = tvNeedRechargeIccidOrderPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvRule = tvRule;
    this.tvUserMemberPrice = tvUserMemberPrice;
    this.tvWay1 = tvWay1;
    this.tvWay2 = tvWay2;
  }

  /**
   * Abstract, so it can only be called on the concrete instance that inflate or bind returns.
   */
  public abstract void setViewModel(@Nullable OpenMemberVM viewModel);

  @Nullable
  public OpenMemberVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, so no parent
    // is used and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done here, unlike in the plain view bindings; attachToParent is passed
    // along to inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and produces the typed binding in a single call, using
    // the layout ID to choose which binding to create.
    return ViewDataBinding.<ActivityOpenMemberBinding>inflateInternal(inflater, R.layout.activity_open_member, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so this overload always returns a binding whose root is not
    // attached to any parent.
    return ViewDataBinding.<ActivityOpenMemberBinding>inflateInternal(inflater, R.layout.activity_open_member, null, false, component);
  }

  public static ActivityOpenMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, cast here to this type; the layout ID
    // tells it which binding the view belongs to.
    return (ActivityOpenMemberBinding)bind(component, view, R.layout.activity_open_member);
  }
}
