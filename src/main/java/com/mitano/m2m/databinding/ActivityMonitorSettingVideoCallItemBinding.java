/*
 * Exposes a button, a linear container, a list and a title bar from one layout as final fields,
 * along with static inflate and bind helpers. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with one layout id, and bind goes through ViewDataBinding.bind
 * with that id. Overloads that have no component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMonitorSettingVideoCallItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Views are stored exactly as passed; the subclass decides which inflated view fills each
   * parameter.
   */
  protected ActivityMonitorSettingVideoCallItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAdd, LinearLayout llView, RecyclerView recyclerView,
      TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.llView = llView;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  @NonNull
  public static ActivityMonitorSettingVideoCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflateInternal with a null parent and attachToRoot false, so the view starts
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorSettingVideoCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorSettingVideoCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and when attachToRoot is true the inflated view is also added
    // to it.
    return ViewDataBinding.<ActivityMonitorSettingVideoCallItemBinding>inflateInternal(inflater, 2131492998, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorSettingVideoCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorSettingVideoCallItemBinding>inflateInternal(inflater, 2131492998, null, false, component);
  }

  public static ActivityMonitorSettingVideoCallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorSettingVideoCallItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind result is cast to this type.
    return (ActivityMonitorSettingVideoCallItemBinding)bind(component, view, 2131492998);
  }
}
