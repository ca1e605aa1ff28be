/*
 * Holds the views and bound variables for one entry of the phone bill gift list: a button, two
 * containers and a date text, plus a click presenter and a gift data item. The setters are
 * abstract, so a concrete subclass stores the values and decides how the views respond. The
 * inflate and bind overloads without a component pass the default binding component and end in the
 * versions that take one, all tied to the item_phone_bill_gift layout.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.adapter.PhoneBillGiftAdapter;
import com.mitano.m2m.net.data.MemberGiftData;
import com.google.android.material.button.MaterialButton;

public abstract class ItemPhoneBillGiftBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvDate;

  /**
   * mClick and mItem start null and change only through the subclass setters; the getters return
   * whatever was last stored.
   */
  @Bindable
  protected PhoneBillGiftAdapter.OnClickPresenter mClick;

  @Bindable
  protected MemberGiftData mItem;

  /**
   * The subclass passes in the four views after mapping the layout; _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected ItemPhoneBillGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, LinearLayout content, LinearLayout llBtn, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.content = content;
    this.llBtn = llBtn;
    this.tvDate = tvDate;
  }

  /**
   * Abstract, so whether a new presenter or item changes any view depends entirely on the
   * subclass's rebind logic.
   */
  public abstract void setClick(@Nullable PhoneBillGiftAdapter.OnClickPresenter click);

  @Nullable
  public PhoneBillGiftAdapter.OnClickPresenter getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable MemberGiftData item);

  @Nullable
  public MemberGiftData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPhoneBillGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneBillGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemPhoneBillGiftBinding>inflateInternal(inflater, R.layout.item_phone_bill_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneBillGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneBillGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout attributes that depend on a container are not
    // applied.
    return ViewDataBinding.<ItemPhoneBillGiftBinding>inflateInternal(inflater, R.layout.item_phone_bill_gift, null, false, component);
  }

  public static ItemPhoneBillGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhoneBillGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_phone_bill_gift, the layout id used to
    // choose the binding class.
    return (ItemPhoneBillGiftBinding)bind(component, view, R.layout.item_phone_bill_gift);
  }
}
