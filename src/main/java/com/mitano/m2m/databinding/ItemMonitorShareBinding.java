/*
 * Holds the views of the item_monitor_share layout (the avatar, the row container, name, phone and
 * share text) plus two bindable variables: a click presenter from MonitorShareActivity and a
 * MonitorShareData item. The generated subclass turns the pair into click listeners on the row and
 * the share text, so both must be set before taps do anything. Static factories inflate the layout
 * or bind an existing view, and the overloads that lack a component delegate to deprecated ones
 * using DataBindingUtil's default component.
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
import com.mitano.m2m.activity.monitor.MonitorShareActivity;
import com.mitano.m2m.net.data.MonitorShareData;

/**
 * Data binding of a friend in the share list; the row opens the friend, the share text shares or unshares.
 */
public abstract class ItemMonitorShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShare;

  /**
   * Presenter whose btnClick and btnShare methods receive the item when the row or the share text
   * is tapped; while it is null, no listener is installed.
   */
  @Bindable
  protected MonitorShareActivity.OnClickPresenter mClick;

  /**
   * Friend shown by the row; it is also the argument passed to the presenter on each tap.
   */
  @Bindable
  protected MonitorShareData mItem;

  /**
   * The five views are passed in layout order from the subclass's bindings array slots 1 to 5.
   */
  protected ItemMonitorShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHeader, LinearLayout ll, TextView tvName, TextView tvPhone, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.ll = ll;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvShare = tvShare;
  }

  /**
   * Implementations store the presenter in mClick and request a rebind so the listeners are
   * rebuilt with it.
   */
  public abstract void setClick(@Nullable MonitorShareActivity.OnClickPresenter click);

  @Nullable
  public MonitorShareActivity.OnClickPresenter getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable MonitorShareData item);

  @Nullable
  public MonitorShareData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMonitorShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorShareBinding>inflateInternal(inflater, R.layout.item_monitor_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorShareBinding>inflateInternal(inflater, R.layout.item_monitor_share, null, false, component);
  }

  public static ItemMonitorShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_monitor_share, since that layout id decides which
    // binding is created.
    return (ItemMonitorShareBinding)bind(component, view, R.layout.item_monitor_share);
  }
}
