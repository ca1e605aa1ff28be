/*
 * Gives typed access to the two id'd views of the activity_monitor_cloud_serve layout, a
 * RecyclerView and the title bar, both assigned once by the constructor. The static inflate and
 * bind factories all reach inflateInternal or bind with that layout id. They use DataBindingUtil's
 * default component unless a component is passed.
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
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Data binding of the cloud storage service page.
 */
public abstract class ActivityMonitorCloudServeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  /**
   * recyclerView and tbView come from slots 1 and 2 of the subclass's bindings array, in that
   * order.
   */
  protected ActivityMonitorCloudServeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  @NonNull
  public static ActivityMonitorCloudServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorCloudServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates both the view tree and the matching binding for this layout id.
    return ViewDataBinding.<ActivityMonitorCloudServeBinding>inflateInternal(inflater, R.layout.activity_monitor_cloud_serve, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorCloudServeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorCloudServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorCloudServeBinding>inflateInternal(inflater, R.layout.activity_monitor_cloud_serve, null, false, component);
  }

  public static ActivityMonitorCloudServeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorCloudServeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of activity_monitor_cloud_serve.
    return (ActivityMonitorCloudServeBinding)bind(component, view, R.layout.activity_monitor_cloud_serve);
  }
}
