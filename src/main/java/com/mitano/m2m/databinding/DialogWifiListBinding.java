/*
 * Declares the abstract data-binding holder for the dialog_wifi_list layout: five final view
 * references, set through the protected constructor, plus static bind and inflate helpers. Each
 * helper takes a binding component, or DataBindingUtil's default when none is passed, and hands
 * the work to ViewDataBinding with this layout's id. The result is then cast to this type.
 * Subclasses supply the concrete views through the constructor.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogWifiListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView93;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view14;

  protected DialogWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, ImageView ivRefresh, RecyclerView recyclerView, TextView textView93,
      View view14) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.textView93 = textView93;
    this.view14 = view14;
  }

  public static DialogWifiListBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which can be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for the dialog_wifi_list layout; the cast fails with ClassCastException
    // if the library returns a binding of another type.
    return (DialogWifiListBinding)ViewDataBinding.bind(component, view, R.layout.dialog_wifi_list);
  }

  @NonNull
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // then binds it. Attaching is left to the inflater here, not done by a separate addView.
    return (DialogWifiListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent.
    return (DialogWifiListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wifi_list, null, false, component);
  }
}
