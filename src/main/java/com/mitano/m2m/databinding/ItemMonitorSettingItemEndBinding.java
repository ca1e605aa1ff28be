/*
 * Exposes the single text view of the item_monitor_setting_item_end layout together with a
 * bindable string item; setItem is left to the generated subclass, which writes the string into
 * the text view on rebind. Static inflate and bind factories build the binding either by inflating
 * the layout or from an existing view. The overloads that lack a component delegate to the
 * deprecated ones, using DataBindingUtil's default component.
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
 * Data binding of a text row at the end of a setting group.
 */
public abstract class ItemMonitorSettingItemEndBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Backing field of the bindable item. Subclasses set it in setItem before marking it dirty, and
   * getItem returns it as last set, or null until then.
   */
  @Bindable
  protected String mItem;

  protected ItemMonitorSettingItemEndBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  /**
   * Implementations must store the value in mItem and schedule a rebind so the text view follows
   * it.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMonitorSettingItemEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingItemEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<ItemMonitorSettingItemEndBinding>inflateInternal(inflater, R.layout.item_monitor_setting_item_end, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorSettingItemEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingItemEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorSettingItemEndBinding>inflateInternal(inflater, R.layout.item_monitor_setting_item_end, null, false, component);
  }

  public static ItemMonitorSettingItemEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorSettingItemEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMonitorSettingItemEndBinding)bind(component, view, R.layout.item_monitor_setting_item_end);
  }
}
