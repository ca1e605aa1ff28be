/*
 * Abstract data-binding class for a special-goods row. It exposes the name and price text views, a
 * progress bar and a MaterialButton. It holds two bindable values: the goods entry in mItem and
 * the click handler in mOnClick. The subclass implements both setters and the binding pass. The
 * static factories build the binding through ViewDataBinding with the default component, and the
 * one-argument inflate does so without a parent.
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

/**
 * Data-binding base for layout item_gold_special_goods; ItemGoldSpecialGoodsBindingImpl fills the views.
 */
public abstract class ItemGoldSpecialGoodsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvGoodsName;

  @NonNull
  public final android.widget.ProgressBar pb;

  @NonNull
  public final android.widget.TextView tvPriceLow;

  @NonNull
  public final android.widget.TextView tvPriceRmb;

  @NonNull
  public final com.google.android.material.button.MaterialButton btn;

  @Bindable
  protected com.mitano.m2m.net.data.GoldChangeData.GoodsList mItem;

  @Bindable
  protected com.mitano.m2m.adapter.GoldSpecialGoodsAdapter.OnClickSpecialGoods mOnClick;

  protected ItemGoldSpecialGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvGoodsName, android.widget.ProgressBar pb, android.widget.TextView tvPriceLow, android.widget.TextView tvPriceRmb, com.google.android.material.button.MaterialButton btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoodsName = tvGoodsName;
    this.pb = pb;
    this.tvPriceLow = tvPriceLow;
    this.tvPriceRmb = tvPriceRmb;
    this.btn = btn;
  }

  public abstract void setItem(@Nullable com.mitano.m2m.net.data.GoldChangeData.GoodsList item);

  @Nullable
  public com.mitano.m2m.net.data.GoldChangeData.GoodsList getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable com.mitano.m2m.adapter.GoldSpecialGoodsAdapter.OnClickSpecialGoods onClick);

  @Nullable
  public com.mitano.m2m.adapter.GoldSpecialGoodsAdapter.OnClickSpecialGoods getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemGoldSpecialGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params come from the layout alone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldSpecialGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemGoldSpecialGoodsBinding>inflateInternal(inflater, R.layout.item_gold_special_goods, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGoldSpecialGoodsBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of item_gold_special_goods.
    return (ItemGoldSpecialGoodsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_gold_special_goods);
  }
}
