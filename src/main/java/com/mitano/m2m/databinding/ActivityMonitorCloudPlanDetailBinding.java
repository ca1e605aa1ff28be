/*
 * Declares the binding for the activity_monitor_cloud_plan_detail layout: a pay button, a card, a
 * circular header image, a tab layout, a title bar, two text views, a ViewPager2 and a bindable
 * CloudServeData item. setItem is abstract and left to a concrete subclass. The static inflate and
 * bind methods create or attach an instance, and the shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mitano.m2m.R;
import com.mitano.m2m.net.data.CloudServeData;
import com.mitano.m2m.view.TitleBarView;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMonitorCloudPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read by getItem; only the concrete setItem assigns it and schedules the rebind.
   */
  @Bindable
  protected CloudServeData mItem;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observer slots; each view reference
   * is set once here.
   */
  protected ActivityMonitorCloudPlanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnPay, CardView cardView1, CircleImageView ivHeader,
      CommonTabLayout tabLayout, TitleBarView tbView, TextView textView84, TextView textView85,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.cardView1 = cardView1;
    this.ivHeader = ivHeader;
    this.tabLayout = tabLayout;
    this.tbView = tbView;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.viewPager = viewPager;
  }

  public abstract void setItem(@Nullable CloudServeData item);

  @Nullable
  public CloudServeData getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityMonitorCloudPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorCloudPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorCloudPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<ActivityMonitorCloudPlanDetailBinding>inflateInternal(inflater, R.layout.activity_monitor_cloud_plan_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorCloudPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without being attached to any
    // container.
    return ViewDataBinding.<ActivityMonitorCloudPlanDetailBinding>inflateInternal(inflater, R.layout.activity_monitor_cloud_plan_detail, null, false, component);
  }

  public static ActivityMonitorCloudPlanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorCloudPlanDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an already inflated view; the cast assumes the view came from
    // activity_monitor_cloud_plan_detail.
    return (ActivityMonitorCloudPlanDetailBinding)bind(component, view, R.layout.activity_monitor_cloud_plan_detail);
  }
}
