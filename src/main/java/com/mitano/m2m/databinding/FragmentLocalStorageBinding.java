/*
 * Declares the data-binding contract for the local-storage playback screen: public final fields
 * for the layout's views, a bindable MonitorPlayBackVM variable, and static factories. The inflate
 * overloads all end in ViewDataBinding.inflateInternal, and the bind overloads in
 * ViewDataBinding.bind, each with the same layout ID and, unless the caller passes one,
 * DataBindingUtil's default component. Storing the view model and turning it into view updates is
 * left to a subclass through the abstract setVm; FragmentLocalStorageBindingImpl fills the fields
 * from its bindings array and implements that update logic.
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

import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM;
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView;

/**
 * Abstract, so the static factories return whatever concrete subclass the data-binding runtime
 * builds for this layout ID.
 */
public abstract class FragmentLocalStorageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clsEvent;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout cslSeekBar;

  @NonNull
  public final ConstraintLayout cslVideoBar;

  @NonNull
  public final ConstraintLayout cslVideoHistoryList;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ConstraintLayout linearLayout19;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llNotStorage;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final ConstraintLayout llTitleBar;

  @NonNull
  public final TextView llTitleBarText;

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
  public final TextView tvTitle;

  @NonNull
  public final VideoPlayerView vPreview;

  /**
   * Protected so the subclass's setVm can store into it; getVm reads it back. It stays null until
   * setVm is called.
   */
  @Bindable
  protected MonitorPlayBackVM mVm;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the subclass passes 1, matching the
   * single LiveData it observes. The view arguments are stored in this parameter order, so the
   * subclass's casts of bindings slots must follow the same order.
   */
  protected FragmentLocalStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clsEvent, ConstraintLayout constraintLayout5, ConstraintLayout cslSeekBar,
      ConstraintLayout cslVideoBar, ConstraintLayout cslVideoHistoryList, ImageView ivLeft,
      ImageView ivPlay, ImageView ivVoice, ConstraintLayout linearLayout19,
      LinearLayout linearLayout20, LinearLayout llCalendar, LinearLayout llCancel,
      LinearLayout llFailed, LinearLayout llNotStorage, LinearLayout llPause,
      ConstraintLayout llTitleBar, TextView llTitleBarText, LinearLayout llVoice,
      LinearLayout llZoom, SeekBar progressbar, RecyclerView recyclerView,
      RecyclerView recyclerView2, TextView textView75, TextView tvCalendar, TextView tvFailed,
      LinearLayout tvLoading, TextView tvProStartTime, TextView tvSeekBarMax, TextView tvTitle,
      VideoPlayerView vPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clsEvent = clsEvent;
    this.constraintLayout5 = constraintLayout5;
    this.cslSeekBar = cslSeekBar;
    this.cslVideoBar = cslVideoBar;
    this.cslVideoHistoryList = cslVideoHistoryList;
    this.ivLeft = ivLeft;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.linearLayout19 = linearLayout19;
    this.linearLayout20 = linearLayout20;
    this.llCalendar = llCalendar;
    this.llCancel = llCancel;
    this.llFailed = llFailed;
    this.llNotStorage = llNotStorage;
    this.llPause = llPause;
    this.llTitleBar = llTitleBar;
    this.llTitleBarText = llTitleBarText;
    this.llVoice = llVoice;
    this.llZoom = llZoom;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.textView75 = textView75;
    this.tvCalendar = tvCalendar;
    this.tvFailed = tvFailed;
    this.tvLoading = tvLoading;
    this.tvProStartTime = tvProStartTime;
    this.tvSeekBarMax = tvSeekBarMax;
    this.tvTitle = tvTitle;
    this.vPreview = vPreview;
  }

  /**
   * Implementations must store vm in mVm and schedule a rebind; this class only declares the
   * setter.
   */
  public abstract void setVm(@Nullable MonitorPlayBackVM vm);

  @Nullable
  public MonitorPlayBackVM getVm() {
    // Returns null before the first setVm call or after setVm(null).
    return mVm;
  }

  @NonNull
  public static FragmentLocalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in; root and
    // attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally attaches it to root, and returns the binding
    // the data-binding runtime creates for that layout ID; the type argument only fixes the return
    // type.
    return ViewDataBinding.<FragmentLocalStorageBinding>inflateInternal(inflater, 2131493191, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, the same as calling the four-argument overload with a
    // null root and false.
    return ViewDataBinding.<FragmentLocalStorageBinding>inflateInternal(inflater, 2131493191, null, false, component);
  }

  public static FragmentLocalStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind(component, view, layoutId) returns a ViewDataBinding, so the cast
    // is needed; a view that was not inflated from this layout ID would not yield this type.
    return (FragmentLocalStorageBinding)bind(component, view, 2131493191);
  }
}
