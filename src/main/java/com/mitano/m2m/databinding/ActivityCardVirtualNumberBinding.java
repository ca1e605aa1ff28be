/*
 * Declares the data-binding type for R.layout.activity_card_virtual_number: seventeen typed view
 * fields that a concrete subclass fills in. Every static factory goes through ViewDataBinding,
 * either inflateInternal for a new view tree or bind for an existing one. The factories without a
 * component argument pass DataBindingUtil's default component, and the overloads that take one are
 * deprecated. Callers get the type declared here, while the object returned is the subclass that
 * the data-binding mapper picks for this layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract because the lookups and the dirty-flag handling live in a subclass; this type only
 * holds the view references.
 */
public abstract class ActivityCardVirtualNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final MaterialButton goCharge;

  @NonNull
  public final MaterialButton goService;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView ivActivate;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final LinearLayout linearLayout32;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvFlow2;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityCardVirtualNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, MaterialButton goCharge, MaterialButton goService,
      ImageView imageView41, ImageView ivActivate, ImageView ivRealName,
      LinearLayout linearLayout32, LinearLayout main, CommonTabLayout tabLayout,
      TitleBarView tbView, TextView total, TextView tvActivate, TextView tvFlow, TextView tvFlow2,
      TextView tvNumber, TextView tvRealName, ViewPager2 viewPager) {
    // _localFieldCount is the number of observable fields the binding tracks; the superclass sizes
    // its listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.goCharge = goCharge;
    this.goService = goService;
    this.imageView41 = imageView41;
    this.ivActivate = ivActivate;
    this.ivRealName = ivRealName;
    this.linearLayout32 = linearLayout32;
    this.main = main;
    this.tabLayout = tabLayout;
    this.tbView = tbView;
    this.total = total;
    this.tvActivate = tvActivate;
    this.tvFlow = tvFlow;
    this.tvFlow2 = tvFlow2;
    this.tvNumber = tvNumber;
    this.tvRealName = tvRealName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCardVirtualNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload with the default component, so both paths
    // end in the same inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardVirtualNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps callers off the deprecated four-argument overload while still supplying
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardVirtualNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and casts the binding it builds to the requested
    // type, honouring attachToRoot as given.
    return ViewDataBinding.<ActivityCardVirtualNumberBinding>inflateInternal(inflater, R.layout.activity_card_virtual_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCardVirtualNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent, so the root has no layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityCardVirtualNumberBinding>inflateInternal(inflater, R.layout.activity_card_virtual_number, null, false, component);
  }

  public static ActivityCardVirtualNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardVirtualNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view; the cast
    // holds because that mapping returns the subclass of this type.
    return (ActivityCardVirtualNumberBinding)bind(component, view, R.layout.activity_card_virtual_number);
  }
}
