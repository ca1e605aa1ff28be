/*
 * Holds the wave icon, background layout and text views of one cloud recording row, plus three
 * bindable variables: the click callback, the recording data and the row's position. The setters
 * are left to the concrete class, which flags each change and schedules a rebind. That rebind puts
 * a click listener on llBg that calls the callback with the item and position. Getters return the
 * stored values. The static methods inflate or wrap a row of the
 * item_monitor_cloud_video_history_list layout with the default or a passed binding component.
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
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.playback.segment.CloudStorageFragment;
import com.mitano.m2m.net.data.MonitorVideoListData;

/**
 * Data binding of a cloud recording in the playback list; a tap plays it.
 */
public abstract class ItemMonitorCloudVideoHistoryListBinding extends ViewDataBinding {
  /**
   * The rebind writes neither ivWave nor tvText; callers set them directly.
   */
  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvText;

  /**
   * Null leaves llBg with no click listener after the next rebind.
   */
  @Bindable
  protected CloudStorageFragment.OnClickVideoHistoryList mClick;

  /**
   * Null also removes the listener, since a tap needs both the callback and the item.
   */
  @Bindable
  protected MonitorVideoListData.MonitorVideoData mItem;

  /**
   * Boxed so it can be null; the listener then passes 0 instead.
   */
  @Bindable
  protected Integer mPosition;

  protected ItemMonitorCloudVideoHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWave, LinearLayout llBg, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWave = ivWave;
    this.llBg = llBg;
    this.tvText = tvText;
  }

  public abstract void setClick(@Nullable CloudStorageFragment.OnClickVideoHistoryList click);

  @Nullable
  public CloudStorageFragment.OnClickVideoHistoryList getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable MonitorVideoListData.MonitorVideoData item);

  @Nullable
  public MonitorVideoListData.MonitorVideoData getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemMonitorCloudVideoHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorCloudVideoHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false root only lends layout
    // parameters.
    return ViewDataBinding.<ItemMonitorCloudVideoHistoryListBinding>inflateInternal(inflater, R.layout.item_monitor_cloud_video_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorCloudVideoHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorCloudVideoHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the row gets layout parameters only once a parent adds it.
    return ViewDataBinding.<ItemMonitorCloudVideoHistoryListBinding>inflateInternal(inflater, R.layout.item_monitor_cloud_video_history_list, null, false, component);
  }

  public static ItemMonitorCloudVideoHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorCloudVideoHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id and this view.
    return (ItemMonitorCloudVideoHistoryListBinding)bind(component, view, R.layout.item_monitor_cloud_video_history_list);
  }
}
