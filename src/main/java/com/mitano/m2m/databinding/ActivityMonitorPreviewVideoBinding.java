/*
 * Holds final, non-null references to the views of one activity layout, plus a bindable
 * MonitorPreviewVideoVM slot, and static factories that build a binding either by inflating that
 * layout or by binding a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding.bind, all with
 * the same integer layout constant. The overloads without a component use DataBindingUtil's
 * default component. ActivityMonitorPreviewVideoBindingImpl passes the views to the protected
 * constructor and implements setVm, so the view references are fixed once construction ends.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM;
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView;
import com.mitano.m2m.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMonitorPreviewVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clControlAll;

  @NonNull
  public final ConstraintLayout clsEvent;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout cslVideoBar;

  @NonNull
  public final ImageView iv2Control;

  @NonNull
  public final ImageView iv2ControlAll;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final ImageView ivControl1;

  @NonNull
  public final ImageView ivControl1All;

  @NonNull
  public final ImageView ivControl2;

  @NonNull
  public final ImageView ivControl2All;

  @NonNull
  public final ImageView ivControl3;

  @NonNull
  public final ImageView ivControl3All;

  @NonNull
  public final ImageView ivControl4;

  @NonNull
  public final ImageView ivControl4All;

  @NonNull
  public final ImageView ivControlAll;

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
  public final LinearLayout llCloseControlMove;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llControlMove;

  @NonNull
  public final LinearLayout llDefinition;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llPause;

  /**
   * Typed as ConstraintLayout rather than LinearLayout; the Impl fills it from bindings slot 17.
   */
  @NonNull
  public final ConstraintLayout llTitleBar;

  @NonNull
  public final TextView llTitleBarText;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Shows vm date, and the Impl's text listener copies edits typed here back into that LiveData.
   */
  @NonNull
  public final TextView textView75;

  /**
   * Shows vm tvCalendar one way only, because no listener copies its text back.
   */
  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvFailed;

  /**
   * A LinearLayout, not a TextView, so callers must treat it as a container.
   */
  @NonNull
  public final LinearLayout tvLoading;

  @NonNull
  public final TextView tvPlayBack;

  @NonNull
  public final TextView tvSay;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final VideoPlayerView vPreview;

  /**
   * The Impl's setVm assigns this field and also sets a dirty bit. Assigning the field alone
   * changes nothing on screen, because executeBindings reads it only when some dirty bit is set.
   */
  @Bindable
  protected MonitorPreviewVideoVM mVm;

  /**
   * Stores each view argument unchanged. _localFieldCount sizes the base class's observer slots,
   * and the Impl passes 3, one for each LiveData it observes.
   */
  protected ActivityMonitorPreviewVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clControlAll, ConstraintLayout clsEvent,
      ConstraintLayout constraintLayout5, ConstraintLayout cslVideoBar, ImageView iv2Control,
      ImageView iv2ControlAll, ImageView ivControl, ImageView ivControl1, ImageView ivControl1All,
      ImageView ivControl2, ImageView ivControl2All, ImageView ivControl3, ImageView ivControl3All,
      ImageView ivControl4, ImageView ivControl4All, ImageView ivControlAll, ImageView ivLeft,
      ImageView ivPlay, ImageView ivVoice, LinearLayout linearLayout20, LinearLayout llCalendar,
      LinearLayout llCloseControlMove, LinearLayout llControl, LinearLayout llControlMove,
      LinearLayout llDefinition, LinearLayout llFailed, LinearLayout llPause,
      ConstraintLayout llTitleBar, TextView llTitleBarText, LinearLayout llVoice,
      LinearLayout llZoom, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TitleBarView tbView, TextView textView75, TextView tvCalendar, TextView tvControl,
      TextView tvFailed, LinearLayout tvLoading, TextView tvPlayBack, TextView tvSay,
      TextView tvSetting, TextView tvVideoCall, VideoPlayerView vPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clControlAll = clControlAll;
    this.clsEvent = clsEvent;
    this.constraintLayout5 = constraintLayout5;
    this.cslVideoBar = cslVideoBar;
    this.iv2Control = iv2Control;
    this.iv2ControlAll = iv2ControlAll;
    this.ivControl = ivControl;
    this.ivControl1 = ivControl1;
    this.ivControl1All = ivControl1All;
    this.ivControl2 = ivControl2;
    this.ivControl2All = ivControl2All;
    this.ivControl3 = ivControl3;
    this.ivControl3All = ivControl3All;
    this.ivControl4 = ivControl4;
    this.ivControl4All = ivControl4All;
    this.ivControlAll = ivControlAll;
    this.ivLeft = ivLeft;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.linearLayout20 = linearLayout20;
    this.llCalendar = llCalendar;
    this.llCloseControlMove = llCloseControlMove;
    this.llControl = llControl;
    this.llControlMove = llControlMove;
    this.llDefinition = llDefinition;
    this.llFailed = llFailed;
    this.llPause = llPause;
    this.llTitleBar = llTitleBar;
    this.llTitleBarText = llTitleBarText;
    this.llVoice = llVoice;
    this.llZoom = llZoom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tbView = tbView;
    this.textView75 = textView75;
    this.tvCalendar = tvCalendar;
    this.tvControl = tvControl;
    this.tvFailed = tvFailed;
    this.tvLoading = tvLoading;
    this.tvPlayBack = tvPlayBack;
    this.tvSay = tvSay;
    this.tvSetting = tvSetting;
    this.tvVideoCall = tvVideoCall;
    this.vPreview = vPreview;
  }

  /**
   * The Impl stores the value, ORs in dirty bit 0x8, notifies property id 10 and requests a
   * rebind. Null is accepted, and the next rebind then clears the three bound texts.
   */
  public abstract void setVm(@Nullable MonitorPreviewVideoVM vm);

  @Nullable
  public MonitorPreviewVideoVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMonitorPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorPreviewVideoBinding>inflateInternal(inflater, 2131492994, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorPreviewVideoBinding>inflateInternal(inflater, 2131492994, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, instead of inflating a new one.
   */
  public static ActivityMonitorPreviewVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorPreviewVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, which is why the same constant is passed
    // here as in inflate.
    return (ActivityMonitorPreviewVideoBinding)bind(component, view, 2131492994);
  }
}
