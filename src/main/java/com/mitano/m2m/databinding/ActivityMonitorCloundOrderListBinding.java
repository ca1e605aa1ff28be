/*
 * Gives typed access to the RecyclerView and title bar of the activity_monitor_clound_order_list
 * layout, both set once through the constructor. The static factories inflate or bind that layout
 * id through inflateInternal or bind, and supply DataBindingUtil's default component when none is
 * given. The layout declares no variables, so callers fill the list themselves.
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
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Data binding of the cloud storage order list.
 */
public abstract class ActivityMonitorCloundOrderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Arguments match slots 1 and 2 of the subclass's bindings array: recyclerView first, then
   * tbView.
   */
  protected ActivityMonitorCloundOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  @NonNull
  public static ActivityMonitorCloundOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is null, attachToRoot is ignored and the view is not
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorCloundOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads funnel into inflateInternal with this layout id.
    return ViewDataBinding.<ActivityMonitorCloundOrderListBinding>inflateInternal(inflater, R.layout.activity_monitor_clound_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorCloundOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the same as a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorCloundOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorCloundOrderListBinding>inflateInternal(inflater, R.layout.activity_monitor_clound_order_list, null, false, component);
  }

  public static ActivityMonitorCloundOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorCloundOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of activity_monitor_clound_order_list.
    return (ActivityMonitorCloundOrderListBinding)bind(component, view, R.layout.activity_monitor_clound_order_list);
  }
}
