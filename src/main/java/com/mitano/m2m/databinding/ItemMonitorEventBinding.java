/*
 * Gives typed access to the item_monitor_event row layout. It holds four public view references
 * and one bindable MonitorCloudEventListData variable. Static factories either inflate the layout
 * or attach to a view that is already inflated. Both paths end in ViewDataBinding, which builds
 * the concrete subclass. That subclass supplies setItem and the binding pass, so callers get an
 * instance from inflate or bind and then call setItem.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.MonitorCloudEventListData;

/**
 * Data binding of a cloud event; item fills the event time.
 */
public abstract class ItemMonitorEventBinding extends ViewDataBinding {
  /**
   * These view references are filled once by the constructor. The binding pass in the subclass
   * writes only the time text, so ivIcon, ivPlay, ivThumbnail and tvType are left for the code
   * that uses the row.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvType;

  /**
   * Backing field of the bindable item. It is written by setItem in the subclass and read by
   * getItem and the binding pass, and it stays null until setItem runs.
   */
  @Bindable
  protected MonitorCloudEventListData mItem;

  protected ItemMonitorEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivPlay, ImageView ivThumbnail, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.tvType = tvType;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind. A null item clears the
   * time text on the next pass.
   */
  public abstract void setItem(@Nullable MonitorCloudEventListData item);

  @Nullable
  public MonitorCloudEventListData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMonitorEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorEventBinding>inflateInternal(inflater, R.layout.item_monitor_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached, and its layout parameters are not resolved against
    // any parent.
    return ViewDataBinding.<ItemMonitorEventBinding>inflateInternal(inflater, R.layout.item_monitor_event, null, false, component);
  }

  public static ItemMonitorEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_monitor_event.
    return (ItemMonitorEventBinding)bind(component, view, R.layout.item_monitor_event);
  }
}
