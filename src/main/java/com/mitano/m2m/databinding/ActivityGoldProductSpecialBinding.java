/*
 * Declares the typed base class for binding the activity_gold_product_special layout: four views
 * and no binding variables. The concrete subclass fills main with the root ConstraintLayout itself
 * and fills the other fields with the title bar, refresh layout and list found by ID. Each static
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's ID. The overloads
 * without a component argument supply DataBindingUtil's default component, and the casts rely on
 * the library returning the subclass created for this layout.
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

import com.mitano.m2m.R;
import com.mitano.m2m.view.SmartSwipeRefreshLayout;
import com.mitano.m2m.view.TitleBarView;

public abstract class ActivityGoldProductSpecialBinding extends ViewDataBinding {
  /**
   * The layout's root, taken from slot 0 of the subclass's bindings array, not a child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Only subclasses construct it, after the views have been mapped; _localFieldCount is the number
   * of observable objects tracked.
   */
  protected ActivityGoldProductSpecialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout main, RecyclerView recyclerView,
      SmartSwipeRefreshLayout refreshLayout, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tbView = tbView;
  }

  @NonNull
  public static ActivityGoldProductSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoldProductSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoldProductSpecialBinding bind(@NonNull View view) {
    // Binds an already inflated view through DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldProductSpecialBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityGoldProductSpecialBinding)bind(bindingComponent, view, R.layout.activity_gold_product_special);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldProductSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes the layout ID so the library inflates this layout and creates the matching concrete
    // binding.
    return (ActivityGoldProductSpecialBinding)inflateInternal(inflater, R.layout.activity_gold_product_special, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldProductSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with no parent and no attaching.
    return (ActivityGoldProductSpecialBinding)inflateInternal(inflater, R.layout.activity_gold_product_special, null, false, bindingComponent);
  }
}
