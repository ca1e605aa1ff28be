/*
 * Gives typed access to the failure page's button, title bar and two text views, each set once in
 * the constructor. The six static methods form three pairs. In each pair the non-deprecated method
 * fills in DataBindingUtil's default component and calls its deprecated twin, which hands the
 * layout id to ViewDataBinding so the library builds the concrete subclass.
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
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Data binding of the failed camera set-up page.
 */
public abstract class ActivityMonitorAddDeviceFailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView tvMsg;

  protected ActivityMonitorAddDeviceFailBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btn, TitleBarView tbView, TextView textView72, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.tbView = tbView;
    this.textView72 = textView72;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static ActivityMonitorAddDeviceFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorAddDeviceFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id, parent and attach flag to ViewDataBinding, which inflates the layout
    // and returns the subclass for it.
    return ViewDataBinding.<ActivityMonitorAddDeviceFailBinding>inflateInternal(inflater, R.layout.activity_monitor_add_device_fail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorAddDeviceFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorAddDeviceFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<ActivityMonitorAddDeviceFailBinding>inflateInternal(inflater, R.layout.activity_monitor_add_device_fail, null, false, component);
  }

  public static ActivityMonitorAddDeviceFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorAddDeviceFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_monitor_add_device_fail layout; the result is
    // cast to this type.
    return (ActivityMonitorAddDeviceFailBinding)bind(component, view, R.layout.activity_monitor_add_device_fail);
  }
}
