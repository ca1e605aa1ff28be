/*
 * Declares the typed surface of the data binding for the special goods item layout: seven named
 * views, plus two bindable variables, the goods entry and a click handler. The setters are
 * abstract; a concrete subclass stores the values and schedules a rebind. The getters only return
 * the stored fields. Every inflate and bind overload ends in the library's inflateInternal or bind
 * for the item_gold_change_dev layout. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.adapter.GoldChangeDevAdapter;
import com.mitano.m2m.net.data.GoldChangeData;

public abstract class ItemGoldChangeDevBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView22;

  @NonNull
  public final CardView cardView23;

  @NonNull
  public final LinearLayout linearLayout30;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView tvPriceLow;

  @NonNull
  public final TextView tvPriceRmb;

  /**
   * Goods entry shown by the item; written only through setItem in the subclass and read back by
   * getItem and at bind time, and it may be null.
   */
  @Bindable
  protected GoldChangeData.GoodsList mItem;

  /**
   * Handler called when the item is clicked; it may be null, and the click path then does nothing.
   */
  @Bindable
  protected GoldChangeDevAdapter.OnClickSpecialGoods mOnClick;

  protected ItemGoldChangeDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView22, CardView cardView23, LinearLayout linearLayout30, TextView textView111,
      TextView textView112, TextView tvPriceLow, TextView tvPriceRmb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView22 = cardView22;
    this.cardView23 = cardView23;
    this.linearLayout30 = linearLayout30;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.tvPriceLow = tvPriceLow;
    this.tvPriceRmb = tvPriceRmb;
  }

  /**
   * The implementation must store the value, mark it dirty and request a rebind; a plain field
   * write would not update the views.
   */
  public abstract void setItem(@Nullable GoldChangeData.GoodsList item);

  @Nullable
  public GoldChangeData.GoodsList getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable GoldChangeDevAdapter.OnClickSpecialGoods onClick);

  @Nullable
  public GoldChangeDevAdapter.OnClickSpecialGoods getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemGoldChangeDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the deprecated overload so that the default component is fetched in one
    // place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoldChangeDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldChangeDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; the library creates the concrete binding that matches
    // the layout id.
    return ViewDataBinding.<ItemGoldChangeDevBinding>inflateInternal(inflater, R.layout.item_gold_change_dev, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoldChangeDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoldChangeDevBinding>inflateInternal(inflater, R.layout.item_gold_change_dev, root, attachToRoot, component);
  }

  public static ItemGoldChangeDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldChangeDevBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from item_gold_change_dev; the library picks
    // the binding class from the layout id.
    return (ItemGoldChangeDevBinding)bind(component, view, R.layout.item_gold_change_dev);
  }
}
