/*
 * Declares the binding type for activity_monitor_play_back, holding a CommonTabLayout, a
 * TitleBarView and a ViewPager2 plus one bindable MonitorPlayBackVM. The subclass implements
 * setVm, and getVm returns whatever was last stored. The static factories send inflate and bind
 * calls to the data binding library with this layout id. The overloads without a component use the
 * default one.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.CommonTabLayout;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM;
import com.mitano.m2m.view.TitleBarView;

/**
 * Data binding of the playback page (cloud and SD card tabs).
 */
public abstract class ActivityMonitorPlayBackBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written only by setVm in the subclass. It can be null before the view model is set.
   */
  @Bindable
  protected MonitorPlayBackVM mVm;

  /**
   * Stores the three views the subclass found by id, in the same order as its binding slots.
   */
  protected ActivityMonitorPlayBackBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTabLayout tabLayout, TitleBarView tbView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tbView = tbView;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store vm, mark it dirty and notify observers; see the subclass for the flag
   * bit.
   */
  public abstract void setVm(@Nullable MonitorPlayBackVM vm);

  /**
   * Returns the stored view model with no lookup, or null if none has been set.
   */
  @Nullable
  public MonitorPlayBackVM getVm() {
    return mVm;
  }

  /**
   * Attaches to root only when attachToRoot is true, using the default component.
   */
  @NonNull
  public static ActivityMonitorPlayBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorPlayBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path and bind share the layout id, so they build the same binding type.
    return ViewDataBinding.<ActivityMonitorPlayBackBinding>inflateInternal(inflater, R.layout.activity_monitor_play_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorPlayBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<ActivityMonitorPlayBackBinding>inflateInternal(inflater, R.layout.activity_monitor_play_back, null, false, component);
  }

  public static ActivityMonitorPlayBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorPlayBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to view if present. The view must be this layout's
    // root.
    return (ActivityMonitorPlayBackBinding)bind(component, view, R.layout.activity_monitor_play_back);
  }
}
