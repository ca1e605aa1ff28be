/*
 * Holds the icon and name views of one manual-add product row, plus the one bindable variable: the
 * MonitorProductDevice the row shows. setItem is left to the concrete class, which flags the
 * change and schedules a rebind that writes the item into the views; getItem returns the stored
 * value. The static methods inflate or wrap a row of the item_monitor_add_device layout. The short
 * forms use the default binding component, and the deprecated forms take one as a parameter.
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
import com.mitano.m2m.net.data.MonitorProductDevice;

/**
 * Data binding of a product in the manual add list.
 */
public abstract class ItemMonitorAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Changed only through setItem, so that each change is flagged for rebind. It may be null, which
   * the rebind shows as no name and the placeholder image.
   */
  @Bindable
  protected MonitorProductDevice mItem;

  protected ItemMonitorAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable MonitorProductDevice item);

  @Nullable
  public MonitorProductDevice getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMonitorAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true for attachToRoot adds the row to root; with false root only lends layout
    // parameters.
    return ViewDataBinding.<ItemMonitorAddDeviceBinding>inflateInternal(inflater, R.layout.item_monitor_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the row gets layout parameters only when a parent adds it.
    return ViewDataBinding.<ItemMonitorAddDeviceBinding>inflateInternal(inflater, R.layout.item_monitor_add_device, null, false, component);
  }

  public static ItemMonitorAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id and this view.
    return (ItemMonitorAddDeviceBinding)bind(component, view, R.layout.item_monitor_add_device);
  }
}
