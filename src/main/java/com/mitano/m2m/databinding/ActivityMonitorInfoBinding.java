/*
 * Declares the views and the two bindable variables of the activity_monitor_info layout. Seven
 * id'd views become final fields, while mInfo and mClick are protected @Bindable fields whose
 * abstract setters the generated subclass implements. The getters return whatever value is
 * currently in those fields, which is null before any assignment. Instances come from the static
 * factories, which inflate or bind that layout id with DataBindingUtil's default component unless
 * one is passed.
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
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.setting.MonitorInfoActivity;
import com.mitano.m2m.net.data.MonitorP2pInfo;
import com.mitano.m2m.view.TitleBarView;

/**
 * Data binding of the camera info page; info fills the name and device id, click copies the device id.
 */
public abstract class ActivityMonitorInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnReboot;

  @NonNull
  public final MaterialButton btnResetFactory;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIpcVersion;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected MonitorP2pInfo mInfo;

  /**
   * Null until a handler is stored through setClick.
   */
  @Bindable
  protected MonitorInfoActivity.OnClick mClick;

  /**
   * Only views are passed in. Both variables start null and are filled through the setters.
   */
  protected ActivityMonitorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnReboot, MaterialButton btnResetFactory, ImageView ivIcon, TitleBarView tbView, TextView tvEdit, TextView tvIpcVersion, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReboot = btnReboot;
    this.btnResetFactory = btnResetFactory;
    this.ivIcon = ivIcon;
    this.tbView = tbView;
    this.tvEdit = tvEdit;
    this.tvIpcVersion = tvIpcVersion;
    this.tvName = tvName;
  }

  /**
   * Abstract here. getInfo returns whatever is currently stored in mInfo.
   */
  public abstract void setInfo(@Nullable MonitorP2pInfo info);

  @Nullable
  public MonitorP2pInfo getInfo() {
    return mInfo;
  }

  /**
   * Abstract here. getClick reads mClick directly.
   */
  public abstract void setClick(@Nullable MonitorInfoActivity.OnClick click);

  @Nullable
  public MonitorInfoActivity.OnClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMonitorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the view tree and creates the matching binding for this layout id.
    return ViewDataBinding.<ActivityMonitorInfoBinding>inflateInternal(inflater, R.layout.activity_monitor_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorInfoBinding>inflateInternal(inflater, R.layout.activity_monitor_info, null, false, component);
  }

  public static ActivityMonitorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of activity_monitor_info.
    return (ActivityMonitorInfoBinding)bind(component, view, R.layout.activity_monitor_info);
  }
}
