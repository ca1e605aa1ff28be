/*
 * Gives typed access to the scan button, recycler view and title bar of the manual add layout,
 * each set once in the constructor. Each non-deprecated inflate and bind supplies
 * DataBindingUtil's default component and forwards to a deprecated overload that takes an explicit
 * component. Those overloads pass the layout id to ViewDataBinding, which returns the concrete
 * subclass for this layout.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Data binding of the product list for adding a camera by hand.
 */
public abstract class ActivityMonitorAddDeviceManuallyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Protected because instances are built through the subclass, which supplies views already found
   * in the inflated layout.
   */
  protected ActivityMonitorAddDeviceManuallyBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnScan, RecyclerView recyclerView, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  @NonNull
  public static ActivityMonitorAddDeviceManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorAddDeviceManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters to the inflated root.
    return ViewDataBinding.<ActivityMonitorAddDeviceManuallyBinding>inflateInternal(inflater, R.layout.activity_monitor_add_device_manually, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorAddDeviceManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorAddDeviceManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root.
    return ViewDataBinding.<ActivityMonitorAddDeviceManuallyBinding>inflateInternal(inflater, R.layout.activity_monitor_add_device_manually, null, false, component);
  }

  public static ActivityMonitorAddDeviceManuallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorAddDeviceManuallyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated activity_monitor_add_device_manually layout and casts the
    // result to this type.
    return (ActivityMonitorAddDeviceManuallyBinding)bind(component, view, R.layout.activity_monitor_add_device_manually);
  }
}
