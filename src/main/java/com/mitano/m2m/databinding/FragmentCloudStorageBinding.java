/*
 * Data-binding base class for the fragment_cloud_storage layout. It holds final, non-null
 * references to thirty laid-out views and one bindable view-model slot, and offers static
 * factories that produce a concrete binding. Each factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the fragment_cloud_storage layout id, and the data-binding library
 * then builds the subclass that fills these fields through the protected constructor. Callers
 * inflate or bind first and then pass a MonitorPlayBackVM to setVm. The subclass's setVm stores it
 * in mVm and schedules a rebind, while getVm only reads that field back. The shorter factory
 * overloads differ from the deprecated ones only in using DataBindingUtil.getDefaultComponent() as
 * the binding component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM;
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCloudStorageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clsEvent;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout cslSeekBar;

  @NonNull
  public final ConstraintLayout cslVideoBar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final ConstraintLayout llTitleBar;

  @NonNull
  public final TextView llTitleBarText;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final SeekBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final LinearLayout tvLoading;

  @NonNull
  public final TextView tvProStartTime;

  @NonNull
  public final TextView tvSeekBarMax;

  @NonNull
  public final View vEvent;

  @NonNull
  public final VideoPlayerView vPreview;

  @NonNull
  public final View vVideo;

  @Bindable
  protected MonitorPlayBackVM mVm;

  /**
   * Arguments are assigned by position, so a subclass must pass the views in exactly this
   * parameter order. _localFieldCount tells the base class how many observable slots the subclass
   * tracks; FragmentCloudStorageBindingImpl passes 1, for the calendar text LiveData.
   */
  protected FragmentCloudStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clsEvent, ConstraintLayout constraintLayout5, ConstraintLayout cslSeekBar,
      ConstraintLayout cslVideoBar, ImageView ivLeft, ImageView ivPlay, ImageView ivVoice,
      LinearLayout linearLayout20, LinearLayout llCalendar, LinearLayout llEvent,
      LinearLayout llFailed, LinearLayout llPause, ConstraintLayout llTitleBar, TextView llTitleBarText,
      LinearLayout llVideo, LinearLayout llVoice, LinearLayout llZoom, SeekBar progressbar,
      RecyclerView recyclerView, RecyclerView recyclerView2, SmartRefreshLayout refreshLayout,
      TextView textView75, TextView tvCalendar, TextView tvFailed, LinearLayout tvLoading,
      TextView tvProStartTime, TextView tvSeekBarMax, View vEvent, VideoPlayerView vPreview,
      View vVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clsEvent = clsEvent;
    this.constraintLayout5 = constraintLayout5;
    this.cslSeekBar = cslSeekBar;
    this.cslVideoBar = cslVideoBar;
    this.ivLeft = ivLeft;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.linearLayout20 = linearLayout20;
    this.llCalendar = llCalendar;
    this.llEvent = llEvent;
    this.llFailed = llFailed;
    this.llPause = llPause;
    this.llTitleBar = llTitleBar;
    this.llTitleBarText = llTitleBarText;
    this.llVideo = llVideo;
    this.llVoice = llVoice;
    this.llZoom = llZoom;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.textView75 = textView75;
    this.tvCalendar = tvCalendar;
    this.tvFailed = tvFailed;
    this.tvLoading = tvLoading;
    this.tvProStartTime = tvProStartTime;
    this.tvSeekBarMax = tvSeekBarMax;
    this.vEvent = vEvent;
    this.vPreview = vPreview;
    this.vVideo = vVideo;
  }

  /**
   * The subclass implementation also marks the binding dirty, so the next executeBindings rereads
   * the model. Null is accepted, and in FragmentCloudStorageBindingImpl it leads to tvCalendar
   * being set to null text.
   */
  public abstract void setVm(@Nullable MonitorPlayBackVM vm);

  @Nullable
  public MonitorPlayBackVM getVm() {
    return mVm;
  }

  /**
   * Inflates fragment_cloud_storage into root, attached or not according to attachToRoot, with the
   * default binding component.
   */
  @NonNull
  public static FragmentCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_cloud_storage instead of inflating a new one.
   */
  @NonNull
  public static FragmentCloudStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is the DataBindingComponent that supplies binding adapters to the new binding; the
   * non-deprecated overloads fill it with the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudStorageBinding>inflateInternal(inflater, R.layout.fragment_cloud_storage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudStorageBinding>inflateInternal(inflater, R.layout.fragment_cloud_storage, null, false, component);
  }

  /**
   * The cast holds only if view was inflated from fragment_cloud_storage, because the layout id
   * passed here selects which binding class is built.
   */
  @Deprecated
  public static FragmentCloudStorageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCloudStorageBinding)bind(component, view, R.layout.fragment_cloud_storage);
  }
}
