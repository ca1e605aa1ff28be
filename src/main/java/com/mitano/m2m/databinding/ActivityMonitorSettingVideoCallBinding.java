/*
 * Holds typed references to the twenty-two views of the video call settings layout and the static
 * entry points that produce them. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with one layout id, and both bind overloads go through ViewDataBinding.bind with that same id,
 * so every path yields a binding for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets each final field once.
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

import com.mitano.m2m.view.TitleBarView;

public abstract class ActivityMonitorSettingVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView19;

  @NonNull
  public final CardView cardView20;

  @NonNull
  public final CardView cardView21;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final CardView cvNotification2;

  @NonNull
  public final CardView cvStart;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView ivEditLeft;

  @NonNull
  public final ImageView ivEditRight;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView tvLeftKey;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvRightKey;

  /**
   * view18 and view19 are typed only as View, so callers get no widget-specific methods from them.
   */
  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  /**
   * The twenty-two views are passed by position, and there are seven CardViews, five ImageViews
   * and seven TextViews, so a swapped pair of the same type still compiles and binds the wrong
   * view without any error.
   */
  protected ActivityMonitorSettingVideoCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView19, CardView cardView20, CardView cardView21,
      CardView cvInfo, CardView cvNotification, CardView cvNotification2, CardView cvStart,
      ImageView imageView32, ImageView imageView37, ImageView imageView38, ImageView ivEditLeft,
      ImageView ivEditRight, TitleBarView tbView, TextView textView100, TextView textView106,
      TextView textView109, TextView textView110, TextView tvLeftKey, TextView tvNotification,
      TextView tvRightKey, View view18, View view19) {
    // Passes the count of observed fields to ViewDataBinding;
    // ActivityMonitorSettingVideoCallBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView19 = cardView19;
    this.cardView20 = cardView20;
    this.cardView21 = cardView21;
    this.cvInfo = cvInfo;
    this.cvNotification = cvNotification;
    this.cvNotification2 = cvNotification2;
    this.cvStart = cvStart;
    this.imageView32 = imageView32;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.ivEditLeft = ivEditLeft;
    this.ivEditRight = ivEditRight;
    this.tbView = tbView;
    this.textView100 = textView100;
    this.textView106 = textView106;
    this.textView109 = textView109;
    this.textView110 = textView110;
    this.tvLeftKey = tvLeftKey;
    this.tvNotification = tvNotification;
    this.tvRightKey = tvRightKey;
    this.view18 = view18;
    this.view19 = view19;
  }

  @NonNull
  public static ActivityMonitorSettingVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the component overload, which inflates with no parent and attachToRoot false, so the
    // caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorSettingVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorSettingVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityMonitorSettingVideoCallBinding>inflateInternal(inflater, 2131492997, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorSettingVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other overloads, and passing null and false leaves the new
    // view detached.
    return ViewDataBinding.<ActivityMonitorSettingVideoCallBinding>inflateInternal(inflater, 2131492997, null, false, component);
  }

  public static ActivityMonitorSettingVideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorSettingVideoCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind works on a view that is already inflated, using this layout's id, and the result is
    // cast to this type.
    return (ActivityMonitorSettingVideoCallBinding)bind(component, view, 2131492997);
  }
}
