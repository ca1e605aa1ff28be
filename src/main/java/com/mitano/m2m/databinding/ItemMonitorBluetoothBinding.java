/*
 * Holds the button, icon, inner layout and name views of one row for a camera found by Bluetooth
 * scan, plus the bindable MonitorBleDevice the row shows. setItem is left to the concrete class,
 * which flags the change and schedules a rebind that writes the name and icon; getItem returns the
 * stored value. The static methods inflate or wrap a row of the item_monitor_bluetooth layout. The
 * short forms use the default binding component, and the deprecated forms take one as a parameter.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.MonitorBleDevice;

/**
 * Data binding of a camera found by the Bluetooth scan.
 */
public abstract class ItemMonitorBluetoothBinding extends ViewDataBinding {
  /**
   * The rebind writes neither btn nor ll; callers use them directly.
   */
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvName;

  /**
   * Changed only through setItem, so that each change is flagged for rebind. It may be null, which
   * the rebind shows as no name and the placeholder image.
   */
  @Bindable
  protected MonitorBleDevice mItem;

  protected ItemMonitorBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btn, ImageView ivIcon, LinearLayout ll, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable MonitorBleDevice item);

  @Nullable
  public MonitorBleDevice getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMonitorBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false root only lends layout
    // parameters.
    return ViewDataBinding.<ItemMonitorBluetoothBinding>inflateInternal(inflater, R.layout.item_monitor_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the row gets layout parameters only when a parent adds it.
    return ViewDataBinding.<ItemMonitorBluetoothBinding>inflateInternal(inflater, R.layout.item_monitor_bluetooth, null, false, component);
  }

  public static ItemMonitorBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id and this view.
    return (ItemMonitorBluetoothBinding)bind(component, view, R.layout.item_monitor_bluetooth);
  }
}
