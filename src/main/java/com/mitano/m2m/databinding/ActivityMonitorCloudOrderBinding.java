/*
 * Declares the binding for the activity_monitor_cloud_order layout: public references to its
 * cards, cover image, copy row, title bar and text views, plus a bindable CloudOrderDetailData
 * item. setItem is abstract and left to a concrete subclass. The static inflate and bind methods
 * create or attach an instance, and the shorter overloads fill in DataBindingUtil's default
 * component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.net.data.CloudOrderDetailData;
import com.mitano.m2m.view.TitleBarView;

public abstract class ActivityMonitorCloudOrderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ImageView ivCoverImg;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvSource;

  /**
   * Read by getItem and written only by the concrete setItem, which also schedules the rebind.
   */
  @Bindable
  protected CloudOrderDetailData mItem;

  /**
   * _localFieldCount is the number of observer slots the subclass needs; each view reference is
   * set once here and never reassigned.
   */
  protected ActivityMonitorCloudOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, CardView cardView3, CardView cardView5,
      ImageView ivCoverImg, LinearLayout llCopy, TitleBarView tbView, TextView textView18,
      TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardView3 = cardView3;
    this.cardView5 = cardView5;
    this.ivCoverImg = ivCoverImg;
    this.llCopy = llCopy;
    this.tbView = tbView;
    this.textView18 = textView18;
    this.tvSource = tvSource;
  }

  public abstract void setItem(@Nullable CloudOrderDetailData item);

  @Nullable
  public CloudOrderDetailData getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityMonitorCloudOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorCloudOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorCloudOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<ActivityMonitorCloudOrderBinding>inflateInternal(inflater, R.layout.activity_monitor_cloud_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorCloudOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without being attached to any
    // container.
    return ViewDataBinding.<ActivityMonitorCloudOrderBinding>inflateInternal(inflater, R.layout.activity_monitor_cloud_order, null, false, component);
  }

  public static ActivityMonitorCloudOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorCloudOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout; the cast assumes it was
    // inflated from activity_monitor_cloud_order.
    return (ActivityMonitorCloudOrderBinding)bind(component, view, R.layout.activity_monitor_cloud_order);
  }
}
