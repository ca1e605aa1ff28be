/*
 * Abstract data-binding base for the item_red_pack_balance layout, exposing the time and title
 * TextViews and a bindable RedPackBalanceData item. Subclasses supply setItem and the code that
 * moves item values into the views. The inflate and bind overloads that take no component fall
 * back to DataBindingUtil's default component and delegate to the deprecated overloads that take
 * one.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.net.data.RedPackBalanceData;

public abstract class ItemRedPackBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value passed to the subclass's setItem; getItem reads it back, and it is null
   * until set.
   */
  @Bindable
  protected RedPackBalanceData mItem;

  protected ItemRedPackBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
    this.title = title;
  }

  public abstract void setItem(@Nullable RedPackBalanceData item);

  @Nullable
  public RedPackBalanceData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRedPackBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedPackBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPackBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; the cast to this abstract
    // type works because the concrete class extends it.
    return ViewDataBinding.<ItemRedPackBalanceBinding>inflateInternal(inflater, R.layout.item_red_pack_balance, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemRedPackBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ItemRedPackBalanceBinding>inflateInternal(inflater, R.layout.item_red_pack_balance, null, false, component);
  }

  public static ItemRedPackBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPackBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemRedPackBalanceBinding)bind(component, view, R.layout.item_red_pack_balance);
  }
}
