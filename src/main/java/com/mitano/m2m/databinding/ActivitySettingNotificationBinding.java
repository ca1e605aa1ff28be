/*
 * Declares the data-binding form of the activity_setting_notification layout as an abstract
 * ViewDataBinding. It has fields for the root ConstraintLayout, a LinearLayout and a TitleBarView.
 * Every static factory leads into ViewDataBinding.inflateInternal or the inherited bind(component,
 * view, layoutId), which select the concrete binding class for this layout. The overloads that
 * take no component use DataBindingUtil.getDefaultComponent(), and subclasses fill the fields
 * through the protected constructor.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public abstract class ActivitySettingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBarView tbView;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the binding
   * tracks. The view arguments are stored unchanged.
   */
  protected ActivitySettingNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMsg, ConstraintLayout main, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMsg = llMsg;
    this.main = main;
    this.tbView = tbView;
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id chooses what is inflated. The caller's attachToParent flag passes straight
    // through to inflateInternal, which handles the attaching.
    return ViewDataBinding.<ActivitySettingNotificationBinding>inflateInternal(inflater, R.layout.activity_setting_notification, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent, so the view is never attached and only the component differs
    // from the plain inflate.
    return ViewDataBinding.<ActivitySettingNotificationBinding>inflateInternal(inflater, R.layout.activity_setting_notification, null, false, component);
  }

  public static ActivitySettingNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (ActivitySettingNotificationBinding)bind(component, view, R.layout.activity_setting_notification);
  }
}
