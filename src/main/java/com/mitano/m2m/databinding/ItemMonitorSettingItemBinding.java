/*
 * Holds the switch button, subtitle and title views of the item_monitor_setting_item layout and
 * offers static factories that inflate that layout or bind an already inflated view of it. The
 * factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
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
import com.mitano.m2m.R;
import com.suke.widget.SwitchButton;

/**
 * Data binding of an on/off camera setting.
 */
public abstract class ItemMonitorSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvText;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches. The view
   * arguments come from the bindings array built by the subclass.
   */
  protected ItemMonitorSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchButton switchButton, TextView tvSubTitle, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.tvSubTitle = tvSubTitle;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemMonitorSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and returns
    // the binding created for it. root may be null when the caller only wants the view.
    return ViewDataBinding.<ItemMonitorSettingItemBinding>inflateInternal(inflater, R.layout.item_monitor_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ItemMonitorSettingItemBinding>inflateInternal(inflater, R.layout.item_monitor_setting_item, null, false, component);
  }

  public static ItemMonitorSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_monitor_setting_item, since the layout id selects which binding
    // class is created.
    return (ItemMonitorSettingItemBinding)bind(component, view, R.layout.item_monitor_setting_item);
  }
}
