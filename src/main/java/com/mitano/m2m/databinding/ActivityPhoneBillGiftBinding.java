/*
 * Declares the data-binding base for the phone bill gift screen's layout. It exposes three views:
 * the open-member button, the list and the title bar. It also holds two bindable variables, a
 * click presenter and a MemberGiftVM, whose setters are abstract so a concrete subclass can both
 * store the value and schedule a rebind. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_phone_bill_gift. Overloads
 * without a component pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.member.PhoneBillGiftActivity;
import com.mitano.m2m.activity.member.viewModel.MemberGiftVM;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityPhoneBillGiftBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOpenMc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  @Bindable
  protected PhoneBillGiftActivity.OnClickPresenter mClick;

  @Bindable
  protected MemberGiftVM mViewModel;

  /**
   * The subclass locates the views and passes them in. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected ActivityPhoneBillGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOpenMc, RecyclerView recyclerView, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenMc = btnOpenMc;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  /**
   * Implementations must mark the binding dirty as well as store the presenter, or the change is
   * not picked up.
   */
  public abstract void setClick(@Nullable PhoneBillGiftActivity.OnClickPresenter click);

  @Nullable
  public PhoneBillGiftActivity.OnClickPresenter getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable MemberGiftVM viewModel);

  @Nullable
  public MemberGiftVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPhoneBillGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. Otherwise
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneBillGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneBillGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns the binding for it. The result is cast to this type,
    // so the layout must belong to this binding.
    return ViewDataBinding.<ActivityPhoneBillGiftBinding>inflateInternal(inflater, R.layout.activity_phone_bill_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneBillGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneBillGiftBinding>inflateInternal(inflater, R.layout.activity_phone_bill_gift, null, false, component);
  }

  public static ActivityPhoneBillGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneBillGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_phone_bill_gift. The cast fails for a binding
    // of any other layout.
    return (ActivityPhoneBillGiftBinding)bind(component, view, R.layout.activity_phone_bill_gift);
  }
}
