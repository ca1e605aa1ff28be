/*
 * Declares typed view fields and static factories for a data-binding layout with no bindable
 * variable; it adds no getters or setters beyond the base class. The inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or the static bind with one numeric layout resource.
 * When no component is passed, they default to DataBindingUtil's default component. The fields are
 * final and set once in the constructor, which a concrete subclass calls with the views it has
 * located.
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

public abstract class ActivityMonitor4gNetworkOneBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivDev;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout28;

  @NonNull
  public final LinearLayout linearLayout29;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textRestartDev;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view20;

  /**
   * Receives views already located by the subclass and stores them unchanged; _localFieldCount
   * goes to the base class.
   */
  protected ActivityMonitor4gNetworkOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn, ImageView ivAgree, ImageView ivDev,
      LinearLayout linearLayout17, LinearLayout linearLayout28, LinearLayout linearLayout29,
      LinearLayout llAgree, ConstraintLayout main, TitleBarView tbView, TextView textRestartDev,
      View view20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivAgree = ivAgree;
    this.ivDev = ivDev;
    this.linearLayout17 = linearLayout17;
    this.linearLayout28 = linearLayout28;
    this.linearLayout29 = linearLayout29;
    this.llAgree = llAgree;
    this.main = main;
    this.tbView = tbView;
    this.textRestartDev = textRestartDev;
    this.view20 = view20;
  }

  @NonNull
  public static ActivityMonitor4gNetworkOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitor4gNetworkOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitor4gNetworkOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with this resource number and returns the binding mapped to it; bind
    // below uses the same number, so both paths agree on the layout.
    return ViewDataBinding.<ActivityMonitor4gNetworkOneBinding>inflateInternal(inflater, 2131492974, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonitor4gNetworkOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitor4gNetworkOneBinding>inflateInternal(inflater, 2131492974, null, false, component);
  }

  public static ActivityMonitor4gNetworkOneBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitor4gNetworkOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this layout from the given view through ViewDataBinding's static bind
    // and casts it to this type.
    return (ActivityMonitor4gNetworkOneBinding)bind(component, view, 2131492974);
  }
}
