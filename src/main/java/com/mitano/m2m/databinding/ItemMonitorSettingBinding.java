/*
 * Gives typed access to the item_monitor_setting layout. It exposes an icon and a text view but
 * declares no bindable variable. The static factories inflate the layout or attach to an existing
 * view, and each one ends in ViewDataBinding with this layout id. The row's content comes only
 * from code that writes to ivIcon and tvText directly, because the binding has no data of its own.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;

/**
 * Data binding of a camera setting group row.
 */
public abstract class ItemMonitorSettingBinding extends ViewDataBinding {
  /**
   * These are filled once by the constructor and never written by the binding pass. The row's icon
   * and text must be set here by the caller.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  protected ItemMonitorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemMonitorSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorSettingBinding>inflateInternal(inflater, R.layout.item_monitor_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is detached and gets no layout parameters from a parent.
    return ViewDataBinding.<ItemMonitorSettingBinding>inflateInternal(inflater, R.layout.item_monitor_setting, null, false, component);
  }

  public static ItemMonitorSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_monitor_setting.
    return (ItemMonitorSettingBinding)bind(component, view, R.layout.item_monitor_setting);
  }
}
