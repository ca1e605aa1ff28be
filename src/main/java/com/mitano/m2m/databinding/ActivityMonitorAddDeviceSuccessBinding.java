/*
 * Exposes six views of the success layout: two buttons, a text input, a LinearLayout, a list and
 * the title bar, each set once in the constructor and never reassigned. Instances come from three
 * pairs of static methods. The non-deprecated method of each pair fills in DataBindingUtil's
 * default component and calls its deprecated twin, which gives the layout id to ViewDataBinding so
 * the library builds the concrete subclass. No view model or other mutable state is held.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Data binding of the page that names a newly added camera.
 */
public abstract class ActivityMonitorAddDeviceSuccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final EditText input1;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Argument order must match the subclass's super call, which passes the views from mapBindings
   * slots 1 to 6 in this same order.
   */
  protected ActivityMonitorAddDeviceSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnFinish, MaterialButton btnSkip, EditText input1, LinearLayout llDel, RecyclerView recyclerView, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.btnSkip = btnSkip;
    this.input1 = input1;
    this.llDel = llDel;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  @NonNull
  public static ActivityMonitorAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorAddDeviceSuccessBinding>inflateInternal(inflater, R.layout.activity_monitor_add_device_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment, so the returned root sits in no container until the caller
    // adds it.
    return ViewDataBinding.<ActivityMonitorAddDeviceSuccessBinding>inflateInternal(inflater, R.layout.activity_monitor_add_device_success, null, false, component);
  }

  public static ActivityMonitorAddDeviceSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorAddDeviceSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated activity_monitor_add_device_success layout; the result is
    // cast to this type.
    return (ActivityMonitorAddDeviceSuccessBinding)bind(component, view, R.layout.activity_monitor_add_device_success);
  }
}
