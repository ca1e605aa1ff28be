/*
 * Declares the data-binding base for the red pack plan layout. It holds a CommonTabLayout, the
 * title bar and a ViewPager2, and declares no bindable variables. Its static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.activity_plan_red_pack. Overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.flyco.tablayout.CommonTabLayout;

public abstract class ActivityPlanRedPackBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three views arrive already located by the subclass. The remaining arguments pass straight
   * to ViewDataBinding.
   */
  protected ActivityPlanRedPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout, TitleBarView tbView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tbView = tbView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPlanRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true receives the inflated layout as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlanRedPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this binding type, so the layout id must be the one this class was
    // built for.
    return ViewDataBinding.<ActivityPlanRedPackBinding>inflateInternal(inflater, R.layout.activity_plan_red_pack, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPlanRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlanRedPackBinding>inflateInternal(inflater, R.layout.activity_plan_red_pack, null, false, component);
  }

  public static ActivityPlanRedPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlanRedPackBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_plan_red_pack. A view from another
    // layout fails the cast.
    return (ActivityPlanRedPackBinding)bind(component, view, R.layout.activity_plan_red_pack);
  }
}
