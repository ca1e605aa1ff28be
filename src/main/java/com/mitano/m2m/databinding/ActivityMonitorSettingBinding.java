/*
 * Declares typed references to the settings layout's views and the static ways to obtain them.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with one layout id, and bind goes
 * through ViewDataBinding.bind with that same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one. A
 * subclass supplies the views through the protected constructor, which stores each in a final
 * field.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMonitorSettingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final CardView cvNet;

  @NonNull
  public final CardView cvShare;

  @NonNull
  public final CardView cvUp;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSetting2;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Parameters arrive in field order, and several CardViews and TextViews share a type, so a
   * subclass passing two of them swapped still compiles and assigns the wrong views.
   */
  protected ActivityMonitorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, CardView cvInfo, CardView cvNet, CardView cvShare, CardView cvUp,
      CardView cvVideo, ImageView ivPoint, RecyclerView recyclerView, TitleBarView tbView,
      TextView tvSetting, TextView tvSetting2, TextView tvVersion, TextView tvWifiName) {
    // _localFieldCount is the number of observable fields the binding watches;
    // ActivityMonitorSettingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cvInfo = cvInfo;
    this.cvNet = cvNet;
    this.cvShare = cvShare;
    this.cvUp = cvUp;
    this.cvVideo = cvVideo;
    this.ivPoint = ivPoint;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
    this.tvSetting = tvSetting;
    this.tvSetting2 = tvSetting2;
    this.tvVersion = tvVersion;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static ActivityMonitorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through inflate(inflater, component), which inflates with no parent and attachToRoot
    // false, so the caller adds the root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityMonitorSettingBinding>inflateInternal(inflater, 2131492996, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorSettingBinding>inflateInternal(inflater, 2131492996, null, false, component);
  }

  public static ActivityMonitorSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, which this cast narrows to this type.
    return (ActivityMonitorSettingBinding)bind(component, view, 2131492996);
  }
}
