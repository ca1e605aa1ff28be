/*
 * Exposes the seven id'd views of the activity_monitor_bluetooth_setting_network layout as final
 * fields set once by the constructor: a button, two images, a LinearLayout, a ConstraintLayout,
 * the title bar and a text. Instances come from the static factories, which reach inflateInternal
 * or bind with that layout id. Unless a component is passed, they use the default component from
 * DataBindingUtil. No variables are declared, so the binding only holds views and any state lives
 * with the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Data binding of the first page of Bluetooth-assisted set-up (reset guide).
 */
public abstract class ActivityMonitorBluetoothSettingNetworkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivDev;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textRestartDev;

  /**
   * Arguments arrive in the order the generated subclass reads them from its bindings array, slots
   * 1 to 7, alphabetical by id. Reordering them here would mismatch the casts there.
   */
  protected ActivityMonitorBluetoothSettingNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btn, ConstraintLayout constraintLayout4, ImageView ivAgree, ImageView ivDev, LinearLayout llAgree, TitleBarView tbView, TextView textRestartDev) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.constraintLayout4 = constraintLayout4;
    this.ivAgree = ivAgree;
    this.ivDev = ivDev;
    this.llAgree = llAgree;
    this.tbView = tbView;
    this.textRestartDev = textRestartDev;
  }

  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the returned view still takes its layout params
    // from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads end here. inflateInternal builds the view tree and creates the
    // binding that matches this layout id.
    return ViewDataBinding.<ActivityMonitorBluetoothSettingNetworkBinding>inflateInternal(inflater, R.layout.activity_monitor_bluetooth_setting_network, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, the same as passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorBluetoothSettingNetworkBinding>inflateInternal(inflater, R.layout.activity_monitor_bluetooth_setting_network, null, false, component);
  }

  public static ActivityMonitorBluetoothSettingNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorBluetoothSettingNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already inflated. The cast holds only if view is the
    // root of this layout.
    return (ActivityMonitorBluetoothSettingNetworkBinding)bind(component, view, R.layout.activity_monitor_bluetooth_setting_network);
  }
}
