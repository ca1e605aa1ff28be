/*
 * Declares the data-binding handle for the item_wifi layout: the views it exposes and one bindable
 * WifiData variable. The static inflate and bind methods never construct this class themselves.
 * They go through ViewDataBinding with the default binding component, which builds the concrete
 * binding for item_wifi. Storing the value in setItem and scheduling a view refresh therefore live
 * in that subclass.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.net.data.WifiData;

public abstract class ItemWifiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final View view15;

  /**
   * The subclass's setItem writes this field and its binding pass reads it; getItem returns
   * whatever was last set, null until then.
   */
  @Bindable
  protected WifiData mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; ItemWifiBindingImpl
   * passes 0.
   */
  protected ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cslView, ImageView ivSelect, ImageView ivWifi, TextView textView94,
      View view15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslView = cslView;
    this.ivSelect = ivSelect;
    this.ivWifi = ivWifi;
    this.textView94 = textView94;
    this.view15 = view15;
  }

  public abstract void setItem(@Nullable WifiData item);

  @Nullable
  public WifiData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, producing a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wifi, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wifi, null, false, component);
  }

  /**
   * Expects a view already inflated from item_wifi and wraps it using the default component.
   */
  public static ItemWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWifiBinding)bind(component, view, R.layout.item_wifi);
  }
}
