/*
 * Declares the data-binding contract for a screen whose root is a ConstraintLayout containing a
 * RecyclerView, a SmartSwipeRefreshLayout and a TitleBarView. The class is abstract, so inflate
 * and bind obtain the concrete instance from the data-binding library, keyed by the layout id. The
 * two-argument and one-argument forms fill in the library's default component and forward to the
 * deprecated overloads that take an explicit component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.view.SmartSwipeRefreshLayout;
import com.mitano.m2m.view.TitleBarView;

public abstract class ActivityGoldChangeDevBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView tbView;

  /**
   * The subclass supplies views it has already located. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActivityGoldChangeDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, RecyclerView recyclerView, SmartSwipeRefreshLayout refreshLayout,
      TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tbView = tbView;
  }

  @NonNull
  public static ActivityGoldChangeDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally registered default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoldChangeDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoldChangeDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates the layout id and creates the matching concrete binding. Attachment
    // follows attachToParent, unlike the ViewBinding classes that add the view manually.
    return ViewDataBinding.<ActivityGoldChangeDevBinding>inflateInternal(inflater, 2131492942, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldChangeDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldChangeDevBinding>inflateInternal(inflater, 2131492942, null, false, component);
  }

  public static ActivityGoldChangeDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldChangeDevBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the binding registered for this layout id. The cast assumes it is
    // this type.
    return (ActivityGoldChangeDevBinding)bind(component, view, 2131492942);
  }
}
