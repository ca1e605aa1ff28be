/*
 * Gives typed access to the item_monitor_event_empty layout, which has no variables and exposes no
 * view fields. The static inflate overloads and the bind overloads all end in ViewDataBinding with
 * this layout id. ViewDataBinding then builds the concrete subclass that tracks the
 * pending-binding state.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;

/**
 * Data binding of the empty cloud event row.
 */
public abstract class ItemMonitorEventEmptyBinding extends ViewDataBinding {
  /**
   * The subclass passes a local field count of 0.
   */
  protected ItemMonitorEventEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMonitorEventEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorEventEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorEventEmptyBinding>inflateInternal(inflater, R.layout.item_monitor_event_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorEventEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorEventEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root stays detached and gets no layout parameters from a parent.
    return ViewDataBinding.<ItemMonitorEventEmptyBinding>inflateInternal(inflater, R.layout.item_monitor_event_empty, null, false, component);
  }

  public static ItemMonitorEventEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorEventEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_monitor_event_empty.
    return (ItemMonitorEventEmptyBinding)bind(component, view, R.layout.item_monitor_event_empty);
  }
}
