/*
 * Holds the views and bound variables for one row of the video history list layout, and provides
 * factories that inflate that layout or attach to a view already inflated from it. The row exposes
 * an image, a background container and a text view, plus a click handler, a playback file and a
 * position that a subclass stores and reacts to. Every inflate or bind overload without a
 * component argument passes the default binding component and ends in the matching overload that
 * takes one.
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
import com.mitano.m2m.activity.monitor.playback.segment.LocalStorageFragment;
import com.mitano.m2m.net.data.PlaybackFile;

public abstract class ItemMonitorVideoHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvText;

  /**
   * The click handler, item and position start null and change only through the abstract setters;
   * the getters return whatever was last stored.
   */
  @Bindable
  protected LocalStorageFragment.OnClickVideoHistoryList mClick;

  @Bindable
  protected PlaybackFile mItem;

  @Bindable
  protected Integer mPosition;

  protected ItemMonitorVideoHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWave, LinearLayout llBg, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWave = ivWave;
    this.llBg = llBg;
    this.tvText = tvText;
  }

  /**
   * Implemented by the subclass, which stores the value in mClick, marks it dirty and schedules a
   * rebind; setItem and setPosition follow the same pattern.
   */
  public abstract void setClick(@Nullable LocalStorageFragment.OnClickVideoHistoryList click);

  @Nullable
  public LocalStorageFragment.OnClickVideoHistoryList getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable PlaybackFile item);

  @Nullable
  public PlaybackFile getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemMonitorVideoHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorVideoHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemMonitorVideoHistoryListBinding>inflateInternal(inflater, R.layout.item_monitor_video_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorVideoHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorVideoHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorVideoHistoryListBinding>inflateInternal(inflater, R.layout.item_monitor_video_history_list, null, false, component);
  }

  public static ItemMonitorVideoHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorVideoHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_monitor_video_history_list, since that
    // layout id selects which binding class is built.
    return (ItemMonitorVideoHistoryListBinding)bind(component, view, R.layout.item_monitor_video_history_list);
  }
}
