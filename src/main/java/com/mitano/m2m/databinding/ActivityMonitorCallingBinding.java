/*
 * Declares the abstract binding for the activity_monitor_calling layout. It holds a final
 * reference to each view used by the calling screen, plus a bindable MonitorPreviewVideoVM. Its
 * static inflate and bind methods create a binding or attach one to an existing view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with the layout id. setVm is left
 * to a subclass.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM;
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView;

public abstract class ActivityMonitorCallingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtnWrap;

  @NonNull
  public final ConstraintLayout clCallIn;

  @NonNull
  public final ConstraintLayout clCallOut;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout cslVideoBar;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView iv2Control;

  @NonNull
  public final ImageView ivCallVoice;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final ImageView ivControl1;

  @NonNull
  public final ImageView ivControl2;

  @NonNull
  public final ImageView ivControl3;

  @NonNull
  public final ImageView ivControl4;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMonitorCallHand;

  @NonNull
  public final ImageView ivMonitorCallUp;

  @NonNull
  public final ImageView ivMonitorCallUp2;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSaying;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llDefinition;

  @NonNull
  public final LinearLayout llFailed;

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
  public final TextView textView101;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView tvCallFailed;

  @NonNull
  public final TextView tvCallWord;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final LinearLayout tvLoading;

  @NonNull
  public final TextView tvSaying;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final VideoPlayerView vPreview;

  @Bindable
  protected MonitorPreviewVideoVM mVm;

  /**
   * Parameters are assigned by position and their order differs from the field order: vPreview
   * comes before tvCallTime, so a caller must follow this signature exactly, not the field list.
   */
  protected ActivityMonitorCallingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBtnWrap, ConstraintLayout clCallIn,
      ConstraintLayout clCallOut, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8,
      ConstraintLayout constraintLayout9, ConstraintLayout cslVideoBar, Guideline guide,
      ImageView imageView27, ImageView imageView28, ImageView imageView33, ImageView imageView34,
      ImageView imageView35, ImageView imageView36, ImageView iv2Control, ImageView ivCallVoice,
      ImageView ivControl, ImageView ivControl1, ImageView ivControl2, ImageView ivControl3,
      ImageView ivControl4, ImageView ivLeft, ImageView ivMonitorCallHand, ImageView ivMonitorCallUp,
      ImageView ivMonitorCallUp2, ImageView ivPlay, ImageView ivSaying, ImageView ivVoice,
      LinearLayout llDefinition, LinearLayout llFailed, LinearLayout llPause,
      ConstraintLayout llTitleBar, TextView llTitleBarText, LinearLayout llVoice,
      LinearLayout llZoom, TextView textView101, TextView textView103, TextView textView104,
      TextView textView105, TextView textView107, TextView textView75, TextView tvCallFailed,
      TextView tvCallWord, TextView tvDeviceName, TextView tvFailed, LinearLayout tvLoading,
      TextView tvSaying, TextView tvTime, VideoPlayerView vPreview, TextView tvCallTime) {
    // _localFieldCount sizes the library's table of observed fields for the subclass; the view
    // references are stored afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtnWrap = clBtnWrap;
    this.clCallIn = clCallIn;
    this.clCallOut = clCallOut;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.cslVideoBar = cslVideoBar;
    this.guide = guide;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.iv2Control = iv2Control;
    this.ivCallVoice = ivCallVoice;
    this.ivControl = ivControl;
    this.ivControl1 = ivControl1;
    this.ivControl2 = ivControl2;
    this.ivControl3 = ivControl3;
    this.ivControl4 = ivControl4;
    this.ivLeft = ivLeft;
    this.ivMonitorCallHand = ivMonitorCallHand;
    this.ivMonitorCallUp = ivMonitorCallUp;
    this.ivMonitorCallUp2 = ivMonitorCallUp2;
    this.ivPlay = ivPlay;
    this.ivSaying = ivSaying;
    this.ivVoice = ivVoice;
    this.llDefinition = llDefinition;
    this.llFailed = llFailed;
    this.llPause = llPause;
    this.llTitleBar = llTitleBar;
    this.llTitleBarText = llTitleBarText;
    this.llVoice = llVoice;
    this.llZoom = llZoom;
    this.textView101 = textView101;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.textView105 = textView105;
    this.textView107 = textView107;
    this.textView75 = textView75;
    this.tvCallFailed = tvCallFailed;
    this.tvCallWord = tvCallWord;
    this.tvDeviceName = tvDeviceName;
    this.tvFailed = tvFailed;
    this.tvLoading = tvLoading;
    this.tvSaying = tvSaying;
    this.tvTime = tvTime;
    this.tvCallTime = tvCallTime;
    this.vPreview = vPreview;
  }

  /**
   * A subclass stores the model and schedules a rebind; passing null is allowed.
   */
  public abstract void setVm(@Nullable MonitorPreviewVideoVM vm);

  @Nullable
  public MonitorPreviewVideoVM getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static ActivityMonitorCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so any binding adapters it supplies are used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any view group,
    // and no parent layout parameters are applied.
    return ViewDataBinding.<ActivityMonitorCallingBinding>inflateInternal(inflater, R.layout.activity_monitor_calling, null, false, component);
  }

  @NonNull
  public static ActivityMonitorCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new root is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the library then builds and returns the
    // matching binding instance.
    return ViewDataBinding.<ActivityMonitorCallingBinding>inflateInternal(inflater, R.layout.activity_monitor_calling, root, attachToRoot, component);
  }

  /**
   * Use this for a view already inflated from activity_monitor_calling, with the default
   * component.
   */
  public static ActivityMonitorCallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorCallingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id; a view from another
    // layout does not yield this type.
    return (ActivityMonitorCallingBinding)bind(component, view, R.layout.activity_monitor_calling);
  }
}
