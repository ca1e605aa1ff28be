/*
 * Declares the data binding for the gold shop label item: three named views and no bindable
 * variables, so it only supplies typed view access. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads call the library's inflateInternal or bind with the item_gold_shop_label layout,
 * and the library creates the concrete binding object.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public abstract class ItemGoldShopLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout content;

  /**
   * _localFieldCount is passed straight to the library; it sizes the tracking of observable fields
   * for the subclass.
   */
  protected ItemGoldShopLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, CardView cardView, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cardView = cardView;
    this.content = content;
  }

  @NonNull
  public static ItemGoldShopLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the returned root has no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoldShopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoldShopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating through the library, not LayoutInflater alone, is what creates the concrete
    // binding object for this layout.
    return ViewDataBinding.<ItemGoldShopLabelBinding>inflateInternal(inflater, R.layout.item_gold_shop_label, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoldShopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoldShopLabelBinding>inflateInternal(inflater, R.layout.item_gold_shop_label, root, attachToRoot, component);
  }

  public static ItemGoldShopLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldShopLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_gold_shop_label, because the library
    // chooses the binding class from that layout id.
    return (ItemGoldShopLabelBinding)bind(component, view, R.layout.item_gold_shop_label);
  }
}
