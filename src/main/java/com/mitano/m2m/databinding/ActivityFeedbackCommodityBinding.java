/*
 * Abstract data binding for layout 2131492936 that exposes a RecyclerView and a TitleBarView as
 * public final fields. Every static factory resolves to ViewDataBinding's bind or inflateInternal
 * with that same layout id. The overloads that take no component fill in DataBindingUtil's default
 * component and then delegate to the component-taking forms. The concrete subclass finds the views
 * and passes them to the protected constructor, which only stores them.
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

import com.mitano.m2m.view.TitleBarView;

public abstract class ActivityFeedbackCommodityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Wraps a view tree that is already inflated from layout 2131492936 rather than building a new
   * one.
   */
  public static ActivityFeedbackCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When parent is given, the inflater can use its layout params; attachToParent decides whether
   * the new root is added to it.
   */
  @NonNull
  public static ActivityFeedbackCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackCommodityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFeedbackCommodityBinding)bind(component, view, 2131492936);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityFeedbackCommodityBinding)inflateInternal(inflater, 2131492936, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFeedbackCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root to a hierarchy
    // itself.
    return (ActivityFeedbackCommodityBinding)inflateInternal(inflater, 2131492936, null, false, component);
  }

  /**
   * localFieldCount tells ViewDataBinding how many observable slots to allocate; the subclass
   * passes 0.
   */
  protected ActivityFeedbackCommodityBinding(Object component, View root, int localFieldCount,
      RecyclerView recyclerView, TitleBarView tbView) {
    super(component, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }
}
