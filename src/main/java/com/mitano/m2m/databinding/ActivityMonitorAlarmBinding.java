/*
 * Gives typed access to the activity_monitor_alarm layout, whose only exposed view is the title
 * bar held in tbView and assigned once by the constructor. Every static factory ends in the
 * library's inflateInternal or bind with that layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Data binding of the camera alarm page.
 */
public abstract class ActivityMonitorAlarmBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView tbView;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the generated
   * subclass passes 0.
   */
  protected ActivityMonitorAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbView = tbView;
  }

  @NonNull
  public static ActivityMonitorAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is null, attachToRoot has no effect and the view is
    // not added anywhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorAlarmBinding>inflateInternal(inflater, R.layout.activity_monitor_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorAlarmBinding>inflateInternal(inflater, R.layout.activity_monitor_alarm, null, false, component);
  }

  public static ActivityMonitorAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_monitor_alarm layout.
    return (ActivityMonitorAlarmBinding)bind(component, view, R.layout.activity_monitor_alarm);
  }
}
