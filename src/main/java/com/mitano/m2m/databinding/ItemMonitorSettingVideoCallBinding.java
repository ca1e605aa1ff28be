/*
 * Declares the selection icon, name and phone views of the item_monitor_setting_video_call layout
 * and a bindable MonitorShareData item, with static factories that inflate that layout or bind an
 * existing view of it. The no-component overloads pass DataBindingUtil's default component on to
 * the deprecated variants, which call inflateInternal or bind with the layout id.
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
import com.mitano.m2m.net.data.MonitorShareData;

/**
 * Data binding of a contact that a call button can ring.
 */
public abstract class ItemMonitorSettingVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Bindable item for the row; only the subclass's setItem writes it, and getItem returns null
   * until then.
   */
  @Bindable
  protected MonitorShareData mItem;

  /**
   * The three views are taken in the order ivSelect, tvName, tvPhone, so subclasses must pass them
   * in that order from their bindings array.
   */
  protected ItemMonitorSettingVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * Implementations store the item in mItem, mark it dirty and request a rebind.
   */
  public abstract void setItem(@Nullable MonitorShareData item);

  @Nullable
  public MonitorShareData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMonitorSettingVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorSettingVideoCallBinding>inflateInternal(inflater, R.layout.item_monitor_setting_video_call, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorSettingVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout parameters declared on the root are not resolved
    // against any container, and the root stays detached.
    return ViewDataBinding.<ItemMonitorSettingVideoCallBinding>inflateInternal(inflater, R.layout.item_monitor_setting_video_call, null, false, component);
  }

  public static ItemMonitorSettingVideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorSettingVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMonitorSettingVideoCallBinding)bind(component, view, R.layout.item_monitor_setting_video_call);
  }
}
