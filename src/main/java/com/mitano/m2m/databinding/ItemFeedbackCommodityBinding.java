/*
 * Declares the data-binding class for the item_feedback_commodity layout. It carries two bindable
 * variables: a click presenter from FeedbackCommodityAdapter and a FeedbackCommodityItemData item.
 * The class is abstract, so the setters are left to a subclass, while the getters simply return
 * the protected fields that subclass fills. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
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

import com.mitano.m2m.R;
import com.mitano.m2m.adapter.FeedbackCommodityAdapter;
import com.mitano.m2m.net.data.FeedbackCommodityItemData;

public abstract class ItemFeedbackCommodityBinding extends ViewDataBinding {
  @Bindable
  protected FeedbackCommodityAdapter.OnClickPresenter mClick;

  @Bindable
  protected FeedbackCommodityItemData mItem;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ItemFeedbackCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable FeedbackCommodityAdapter.OnClickPresenter click);

  @Nullable
  public FeedbackCommodityAdapter.OnClickPresenter getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable FeedbackCommodityItemData item);

  @Nullable
  public FeedbackCommodityItemData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFeedbackCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for that view.
    return ViewDataBinding.<ItemFeedbackCommodityBinding>inflateInternal(inflater, R.layout.item_feedback_commodity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackCommodityBinding>inflateInternal(inflater, R.layout.item_feedback_commodity, null, false, component);
  }

  /**
   * The non-deprecated entry point; it forwards the default component to the deprecated overload.
   */
  public static ItemFeedbackCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns the base type for the given layout id, hence the
    // cast to this class.
    return (ItemFeedbackCommodityBinding)bind(component, view, R.layout.item_feedback_commodity);
  }
}
