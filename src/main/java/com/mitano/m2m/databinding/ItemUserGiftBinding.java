/*
 * Declares the data-bound holder for the item_user_gift layout: six named views plus two bindable
 * variables, a MemberGiftData item and a UserGiftsAdapter.OnClickPresenter click.
 * ItemUserGiftBindingImpl implements the abstract setters; they store the value, mark it changed
 * and schedule a rebind, while the getters here only return the stored fields. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind for this layout id, using the
 * default binding component when none is given.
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
import com.mitano.m2m.adapter.UserGiftsAdapter;
import com.mitano.m2m.net.data.MemberGiftData;
import com.google.android.material.button.MaterialButton;

public abstract class ItemUserGiftBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView tvDate;

  /**
   * This is null until setItem is called. The implementation reads it both when bindings run and
   * again at click time.
   */
  @Bindable
  protected MemberGiftData mItem;

  /**
   * When the button is clicked, the presenter receives the current item. If it is null, the click
   * does nothing.
   */
  @Bindable
  protected UserGiftsAdapter.OnClickPresenter mClick;

  protected ItemUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, LinearLayout content, LinearLayout llBtn, TextView textView55,
      TextView textView57, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.content = content;
    this.llBtn = llBtn;
    this.textView55 = textView55;
    this.textView57 = textView57;
    this.tvDate = tvDate;
  }

  /**
   * Implementations also flag the item as changed, so the texts, colors, button background and row
   * visibility are recomputed on the next binding pass.
   */
  public abstract void setItem(@Nullable MemberGiftData item);

  @Nullable
  public MemberGiftData getItem() {
    return mItem;
  }

  /**
   * Changing only the presenter does not redraw any view; the new value is picked up on the next
   * click.
   */
  public abstract void setClick(@Nullable UserGiftsAdapter.OnClickPresenter click);

  @Nullable
  public UserGiftsAdapter.OnClickPresenter getClick() {
    return mClick;
  }

  @NonNull
  public static ItemUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id passed here ties the result to item_user_gift, and attaching follows
    // LayoutInflater rules for parent and attachToParent.
    return ViewDataBinding.<ItemUserGiftBinding>inflateInternal(inflater, R.layout.item_user_gift, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserGiftBinding>inflateInternal(inflater, R.layout.item_user_gift, null, false, component);
  }

  public static ItemUserGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding for the item_user_gift layout
    // id given here.
    return (ItemUserGiftBinding)bind(component, view, R.layout.item_user_gift);
  }
}
