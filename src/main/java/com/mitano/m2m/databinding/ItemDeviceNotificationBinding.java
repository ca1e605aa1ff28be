/*
 * Abstract data-binding class for a device notification row. It exposes the device-number text
 * view and keeps the bound HomeDeviceData2 in mItem for the subclass to render. Instances come
 * from the static inflate and bind methods, which go through ViewDataBinding with the default
 * component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

/**
 * Data-binding base for layout item_device_notification; ItemDeviceNotificationBindingImpl fills the views.
 */
public abstract class ItemDeviceNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceNumber;

  @Bindable
  protected com.mitano.m2m.net.data.HomeDeviceData2 mItem;

  protected ItemDeviceNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceNumber = tvDeviceNumber;
  }

  public abstract void setItem(@Nullable com.mitano.m2m.net.data.HomeDeviceData2 item);

  @Nullable
  public com.mitano.m2m.net.data.HomeDeviceData2 getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDeviceNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemDeviceNotificationBinding>inflateInternal(inflater, R.layout.item_device_notification, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDeviceNotificationBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from item_device_notification.
    return (ItemDeviceNotificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_device_notification);
  }
}
