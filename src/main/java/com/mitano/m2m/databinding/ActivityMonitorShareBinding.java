/*
 * Gives typed access to the views of one layout resource (a button, a list and a title bar) and
 * creates that binding either by inflating the layout or by attaching to a view that is already
 * inflated. Each short factory overload fills in the default binding component and passes the call
 * on to the overload that takes one. Those overloads all hand ViewDataBinding the same layout id,
 * so the inflate path and the bind path resolve to the same layout. The concrete subclass finds
 * the views and passes them to the constructor.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMonitorShareBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Each field is final and set only here. The subclass casts the views out of its bindings array,
   * so the argument order must match the parameter order or a view would land in the wrong field.
   */
  protected ActivityMonitorShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, RecyclerView recyclerView, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  @NonNull
  public static ActivityMonitorShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and attachToParent false, so the
    // inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent is used for layout parameters. The root is added to it only when attachToParent
    // is true.
    return ViewDataBinding.<ActivityMonitorShareBinding>inflateInternal(inflater, 2131492999, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorShareBinding>inflateInternal(inflater, 2131492999, null, false, component);
  }

  /**
   * The view passed in should be the root of this layout. The call uses the default component and
   * the same layout id as inflate.
   */
  public static ActivityMonitorShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library's bind is cast to this type, so callers get the typed view fields
    // directly.
    return (ActivityMonitorShareBinding)bind(component, view, 2131492999);
  }
}
