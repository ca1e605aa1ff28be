/*
 * Abstract data-binding holder for the fragment_plan layout, keeping the RecyclerView and
 * SmartSwipeRefreshLayout of that layout as final fields. Its static factories either inflate the
 * layout or bind an existing view tree. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which hand R.layout.fragment_plan to
 * ViewDataBinding's bind or inflateInternal. A concrete subclass supplies the two views through
 * the protected constructor.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.view.SmartSwipeRefreshLayout;

public abstract class FragmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartSwipeRefreshLayout refreshLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding; FragmentPlanBindingImpl passes 0, so no
   * observable fields are tracked.
   */
  protected FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding returns for R.layout.fragment_plan is a
    // FragmentPlanBinding.
    return (FragmentPlanBinding)bind(component, view, R.layout.fragment_plan);
  }

  @Deprecated
  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root detached, with no parent to supply
    // its layout params.
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, null, false, component);
  }
}
