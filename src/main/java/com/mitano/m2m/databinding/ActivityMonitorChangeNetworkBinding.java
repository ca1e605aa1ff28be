/*
 * Declares the public view references and the view-model property for a network-settings layout,
 * which a generated subclass fills and binds. The protected constructor stores thirteen views
 * taken from the inflated layout. The static inflate and bind methods all pass the same layout id
 * to ViewDataBinding, either inflating a new view tree or wrapping one that already exists. The
 * subclass's setVm sets mVm, and getVm returns it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityMonitorChangeNetworkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CardView cardView18;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etWifiName;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final View view13;

  /**
   * mVm is null until a subclass's setVm assigns it, so getVm can return null.
   */
  @Bindable
  protected MonitorBluetoothSettingNetworkVM mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The views
   * are passed in already cast by the subclass.
   */
  protected ActivityMonitorChangeNetworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn, CardView cardView18, TextInputEditText etPassword,
      TextInputEditText etWifiName, ImageView ivChange, ImageView ivPassword,
      LinearLayout linearLayout17, LinearLayout linearLayout18, LinearLayout llChange,
      LinearLayout llPassword, TitleBarView tbView, TextView textView69, View view13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cardView18 = cardView18;
    this.etPassword = etPassword;
    this.etWifiName = etWifiName;
    this.ivChange = ivChange;
    this.ivPassword = ivPassword;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.llChange = llChange;
    this.llPassword = llPassword;
    this.tbView = tbView;
    this.textView69 = textView69;
    this.view13 = view13;
  }

  public abstract void setVm(@Nullable MonitorBluetoothSettingNetworkVM vm);

  @Nullable
  public MonitorBluetoothSettingNetworkVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMonitorChangeNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // This variant uses the default DataBindingComponent, which may be null when none has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorChangeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorChangeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is not added to any parent. The layout
    // parameters it declares are also not applied.
    return (ActivityMonitorChangeNetworkBinding)ViewDataBinding.inflateInternal(inflater, 2131492984, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorChangeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return (ActivityMonitorChangeNetworkBinding)ViewDataBinding.inflateInternal(inflater, 2131492984, root, attachToRoot, component);
  }

  /**
   * This wraps a view that has already been inflated from this layout, using the default
   * component.
   */
  public static ActivityMonitorChangeNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorChangeNetworkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id must match the layout the view was inflated from, so that the right binding
    // class is created.
    return (ActivityMonitorChangeNetworkBinding)ViewDataBinding.bind(component, view, 2131492984);
  }
}
