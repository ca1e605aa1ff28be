/*
 * Gives typed access to the item_monitor_event_head layout. It holds one bindable
 * MonitorCloudEventHeadData variable with a getter and an abstract setter, plus static factories
 * that inflate the layout or attach to an existing view. No view fields are exposed, so the two
 * text views in the layout change only through the subclass's binding pass. That pass runs after
 * setItem schedules it.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.MonitorCloudEventHeadData;

/**
 * Data binding of the cloud plan header above the events: plan name and expiry.
 */
public abstract class ItemMonitorEventHeadBinding extends ViewDataBinding {
  /**
   * Null until setItem runs. The subclass reads it during the binding pass.
   */
  @Bindable
  protected MonitorCloudEventHeadData mItem;

  protected ItemMonitorEventHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item, sets its dirty bit and schedules a rebind. A null item clears
   * both texts.
   */
  public abstract void setItem(@Nullable MonitorCloudEventHeadData item);

  @Nullable
  public MonitorCloudEventHeadData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMonitorEventHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorEventHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorEventHeadBinding>inflateInternal(inflater, R.layout.item_monitor_event_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorEventHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorEventHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no layout parameters from a parent.
    return ViewDataBinding.<ItemMonitorEventHeadBinding>inflateInternal(inflater, R.layout.item_monitor_event_head, null, false, component);
  }

  public static ItemMonitorEventHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorEventHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_monitor_event_head.
    return (ItemMonitorEventHeadBinding)bind(component, view, R.layout.item_monitor_event_head);
  }
}
