/*
 * Gives typed access to the views of the item_monitor_video_history layout (a text container,
 * three text views and a MonitorVideoHistoryView) without any bindable variables, so callers fill
 * the views directly. Static factories inflate the layout or bind an already inflated view. The
 * overloads that lack a component delegate to deprecated ones, which pass the layout id to
 * ViewDataBinding.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;
import com.mitano.m2m.view.MonitorVideoHistoryView;

/**
 * Data binding of an hour of SD card recordings.
 */
public abstract class ItemMonitorVideoHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final MonitorVideoHistoryView videoHis;

  /**
   * The five views arrive in the order llTv, textView89, tv1, tv2, videoHis, so the subclass must
   * pass its bindings array slots 1 to 5 in that order.
   */
  protected ItemMonitorVideoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTv, TextView textView89, TextView tv1, TextView tv2, MonitorVideoHistoryView videoHis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTv = llTv;
    this.textView89 = textView89;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.videoHis = videoHis;
  }

  @NonNull
  public static ItemMonitorVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemMonitorVideoHistoryBinding>inflateInternal(inflater, R.layout.item_monitor_video_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root to a container itself.
    return ViewDataBinding.<ItemMonitorVideoHistoryBinding>inflateInternal(inflater, R.layout.item_monitor_video_history, null, false, component);
  }

  public static ItemMonitorVideoHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorVideoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_monitor_video_history, since that layout id
    // decides which binding is created.
    return (ItemMonitorVideoHistoryBinding)bind(component, view, R.layout.item_monitor_video_history);
  }
}
