/*
 * Gives typed access to the views of the wired-network layout, including the root itself, exposed
 * as main. A binding is produced either by inflating the layout or by binding an existing root
 * view. Short overloads add the default component and, for the one-argument inflate, a null parent
 * with attachToParent false. They then delegate to the forms that pass a single layout id to
 * ViewDataBinding, and bind uses that same id. The concrete subclass supplies all seven views in
 * constructor order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMonitorWiredNetworkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView ivDev;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textRestartDev;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view20;

  /**
   * The seven views are set once here in parameter order. The subclass draws main from the root
   * slot, so main and getRoot refer to the same view.
   */
  protected ActivityMonitorWiredNetworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn, ImageView ivDev, LinearLayout linearLayout17,
      ConstraintLayout main, TitleBarView tbView, TextView textRestartDev, View view20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivDev = ivDev;
    this.linearLayout17 = linearLayout17;
    this.main = main;
    this.tbView = tbView;
    this.textRestartDev = textRestartDev;
    this.view20 = view20;
  }

  @NonNull
  public static ActivityMonitorWiredNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorWiredNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component. That component is null unless the application has set one
    // through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorWiredNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent. Otherwise parent only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityMonitorWiredNetworkBinding>inflateInternal(inflater, 2131493002, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorWiredNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorWiredNetworkBinding>inflateInternal(inflater, 2131493002, null, false, component);
  }

  public static ActivityMonitorWiredNetworkBinding bind(@NonNull View view) {
    // The view passed in should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorWiredNetworkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding to this type.
    return (ActivityMonitorWiredNetworkBinding)bind(component, view, 2131493002);
  }
}
