/*
 * Declares the image and goods-name views of the item_special_goods layout and two bindable
 * variables, the goods entry and a click handler from SpecialGoodsAdapter, leaving their setters
 * to the generated subclass. The static factories always use DataBindingUtil's default component.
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
 * Data-binding base for layout item_special_goods; ItemSpecialGoodsBindingImpl fills the views.
 */
public abstract class ItemSpecialGoodsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.TextView tvGoodsName;

  /**
   * Goods entry whose goods_name the subclass writes into tvGoodsName, and which is passed to the
   * click handler on a tap.
   */
  @Bindable
  protected com.mitano.m2m.net.data.GoldChangeData.GoodsList mItem;

  /**
   * Handler read at tap time rather than at bind time, so replacing it takes effect on the next
   * click.
   */
  @Bindable
  protected com.mitano.m2m.adapter.SpecialGoodsAdapter.OnClickSpecialGoods mOnClick;

  protected ItemSpecialGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImg, android.widget.TextView tvGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvGoodsName = tvGoodsName;
  }

  public abstract void setItem(@Nullable com.mitano.m2m.net.data.GoldChangeData.GoodsList item);

  @Nullable
  public com.mitano.m2m.net.data.GoldChangeData.GoodsList getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable com.mitano.m2m.adapter.SpecialGoodsAdapter.OnClickSpecialGoods onClick);

  @Nullable
  public com.mitano.m2m.adapter.SpecialGoodsAdapter.OnClickSpecialGoods getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemSpecialGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemSpecialGoodsBinding>inflateInternal(inflater, R.layout.item_special_goods, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSpecialGoodsBinding bind(@NonNull View view) {
    return (ItemSpecialGoodsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_special_goods);
  }
}
