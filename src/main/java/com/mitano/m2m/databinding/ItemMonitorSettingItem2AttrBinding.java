/*
 * Gives typed access to the item_monitor_setting_item2_attr layout. It exposes switchButton, a
 * text view and a plain view, and has one bindable ItemSetAttributes variable. Static factories
 * inflate the layout or attach to an existing view, and ViewDataBinding builds the concrete
 * subclass. The subclass's pass writes only the item's name into tvText, so switchButton and view
 * are driven by the code that holds this binding.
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
import com.mitano.m2m.net.data.ItemSetAttributes;

/**
 * Data binding of one choice of a camera setting; the check mark shows the chosen one.
 */
public abstract class ItemMonitorSettingItem2AttrBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. The binding pass never changes its image or state.
   */
  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final TextView tvText;

  /**
   * A plain View from the layout. Like switchButton, it is not touched by the binding pass.
   */
  @NonNull
  public final View view;

  /**
   * Null until setItem runs. The subclass reads it to fill tvText.
   */
  @Bindable
  protected ItemSetAttributes mItem;

  protected ItemMonitorSettingItem2AttrBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView switchButton, TextView tvText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.tvText = tvText;
    this.view = view;
  }

  /**
   * The subclass stores the item, sets its dirty bit and schedules a rebind. A null item clears
   * tvText.
   */
  public abstract void setItem(@Nullable ItemSetAttributes item);

  @Nullable
  public ItemSetAttributes getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMonitorSettingItem2AttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingItem2AttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorSettingItem2AttrBinding>inflateInternal(inflater, R.layout.item_monitor_setting_item2_attr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorSettingItem2AttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorSettingItem2AttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root is detached and its layout parameters are not resolved against a
    // parent.
    return ViewDataBinding.<ItemMonitorSettingItem2AttrBinding>inflateInternal(inflater, R.layout.item_monitor_setting_item2_attr, null, false, component);
  }

  public static ItemMonitorSettingItem2AttrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorSettingItem2AttrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_monitor_setting_item2_attr.
    return (ItemMonitorSettingItem2AttrBinding)bind(component, view, R.layout.item_monitor_setting_item2_attr);
  }
}
