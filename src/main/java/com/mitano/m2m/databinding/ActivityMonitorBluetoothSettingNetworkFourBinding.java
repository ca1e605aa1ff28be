/*
 * Holds the ten id'd views of the activity_monitor_bluetooth_setting_network_four layout: four
 * ImageViews, four TextViews, a LinearLayout and the title bar. The generated subclass supplies
 * them through the protected constructor. The static factories create instances by inflating or
 * binding that layout id, by default with DataBindingUtil's default component. No variables are
 * declared, so callers update these views directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Data binding of the provisioning progress page (four steps).
 */
public abstract class ActivityMonitorBluetoothSettingNetworkFourBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLoading2;

  @NonNull
  public final ImageView ivLoading3;

  @NonNull
  public final ImageView ivLoading4;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoading2;

  @NonNull
  public final TextView tvLoading3;

  @NonNull
  public final TextView tvLoading4;

  /**
   * Argument order follows the subclass's bindings slots, alphabetical by id: ivLoading is slot 1,
   * llWork slot 5, tbView slot 6 and tvLoading4 slot 10.
   */
  protected ActivityMonitorBluetoothSettingNetworkFourBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLoading, ImageView ivLoading2, ImageView ivLoading3, ImageView ivLoading4, LinearLayout llWork, TitleBarView tbView, TextView tvLoading, TextView tvLoading2, TextView tvLoading3, TextView tvLoading4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.ivLoading2 = ivLoading2;
    this.ivLoading3 = ivLoading3;
    this.ivLoading4 = ivLoading4;
    this.llWork = llWork;
    this.tbView = tbView;
    this.tvLoading = tvLoading;
    this.tvLoading2 = tvLoading2;
    this.tvLoading3 = tvLoading3;
    this.tvLoading4 = tvLoading4;
  }

  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path ends in inflateInternal with this layout id, which creates the view
    // tree and its binding together.
    return ViewDataBinding.<ActivityMonitorBluetoothSettingNetworkFourBinding>inflateInternal(inflater, R.layout.activity_monitor_bluetooth_setting_network_four, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same as inflating with a null root and attachToRoot false, so the root view gets no
    // parent layout params.
    return ViewDataBinding.<ActivityMonitorBluetoothSettingNetworkFourBinding>inflateInternal(inflater, R.layout.activity_monitor_bluetooth_setting_network_four, null, false, component);
  }

  public static ActivityMonitorBluetoothSettingNetworkFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorBluetoothSettingNetworkFourBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, or creates one. A view
    // from another layout fails the cast.
    return (ActivityMonitorBluetoothSettingNetworkFourBinding)bind(component, view, R.layout.activity_monitor_bluetooth_setting_network_four);
  }
}
