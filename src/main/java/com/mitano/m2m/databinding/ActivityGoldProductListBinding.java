/*
 * Declares the typed base class for binding the activity_gold_product_list layout: three views
 * found by ID and one bindable GoldProductListVM variable. Every static inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind, called with this layout's ID. The overloads
 * without a component argument supply DataBindingUtil's default component. The returned object is
 * the concrete subclass that the data binding library creates for this layout; that subclass fills
 * the view fields and implements setViewModal, and the casts here rely on this.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.gold.viewModel.GoldProductListVM;
import com.mitano.m2m.view.SmartSwipeRefreshLayout;
import com.mitano.m2m.view.TitleBarView;

public abstract class ActivityGoldProductListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView tbView;

  @Bindable
  protected GoldProductListVM mViewModal;

  /**
   * Only subclasses construct it. _localFieldCount is the number of observable objects the binding
   * tracks. The views arrive already found by the subclass.
   */
  protected ActivityGoldProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartSwipeRefreshLayout refreshLayout, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tbView = tbView;
  }

  public abstract void setViewModal(@Nullable GoldProductListVM viewModal);

  @Nullable
  public GoldProductListVM getViewModal() {
    return mViewModal;
  }

  @NonNull
  public static ActivityGoldProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoldProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoldProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldProductListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityGoldProductListBinding)bind(bindingComponent, view, R.layout.activity_gold_product_list);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityGoldProductListBinding)inflateInternal(inflater, R.layout.activity_gold_product_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with no parent and no attaching, so the root's XML layout
    // attributes are not turned into LayoutParams.
    return (ActivityGoldProductListBinding)inflateInternal(inflater, R.layout.activity_gold_product_list, null, false, bindingComponent);
  }
}
