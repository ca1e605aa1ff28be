/*
 * Gives typed access to the item_monitor_event_empty2 layout. That layout declares no variables
 * and exposes no view fields, so the binding carries only the inflated root. The static inflate
 * and bind methods supply the layout id and pass the chosen binding component to ViewDataBinding,
 * which builds the concrete subclass.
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
 * Data binding of the empty cloud recording row.
 */
public abstract class ItemMonitorEventEmpty2Binding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass, which passes 0.
   */
  protected ItemMonitorEventEmpty2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMonitorEventEmpty2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorEventEmpty2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorEventEmpty2Binding>inflateInternal(inflater, R.layout.item_monitor_event_empty2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorEventEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorEventEmpty2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and without layout parameters from
    // a parent.
    return ViewDataBinding.<ItemMonitorEventEmpty2Binding>inflateInternal(inflater, R.layout.item_monitor_event_empty2, null, false, component);
  }

  public static ItemMonitorEventEmpty2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorEventEmpty2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_monitor_event_empty2.
    return (ItemMonitorEventEmpty2Binding)bind(component, view, R.layout.item_monitor_event_empty2);
  }
}
