/*
 * Gives typed access to the item_monitor_setting_item2 layout. It exposes a RecyclerView and a
 * label text view but has no bindable variable. The static inflate and bind methods all end in
 * ViewDataBinding with this layout id. Because there is no data, whoever holds the binding must
 * set the label and give the RecyclerView its adapter and layout manager.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mitano.m2m.R;

/**
 * Data binding of a camera setting with a list of choices.
 */
public abstract class ItemMonitorSettingItem2Binding extends ViewDataBinding {
  /**
   * Holds the list of choices for this setting. The binding never sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvText;

  /**
   * Both views come from the subclass's mapped bindings array and are fixed for the life of the
   * binding.
   */
  protected ItemMonitorSettingItem2Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemMonitorSettingItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorSettingItem2Binding>inflateInternal(inflater, R.layout.item_monitor_setting_item2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorSettingItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root comes back detached and without layout parameters from a parent.
    return ViewDataBinding.<ItemMonitorSettingItem2Binding>inflateInternal(inflater, R.layout.item_monitor_setting_item2, null, false, component);
  }

  public static ItemMonitorSettingItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorSettingItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_monitor_setting_item2.
    return (ItemMonitorSettingItem2Binding)bind(component, view, R.layout.item_monitor_setting_item2);
  }
}
