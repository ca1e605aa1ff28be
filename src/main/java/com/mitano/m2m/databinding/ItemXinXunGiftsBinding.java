/*
 * Declares the data-binding handle for the item_xin_xun_gifts layout: eight views plus three
 * bindable variables. These are a click presenter from XinXunGiftsAdapter, a MemberGiftData item
 * and a position kept as a String. The setters are abstract, so storing a value and scheduling a
 * view refresh fall to the subclass the binding library builds for this layout; the getters here
 * just return the stored field. Instances come from the static inflate and bind methods, which
 * route through ViewDataBinding with the default component rather than calling a constructor.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.adapter.XinXunGiftsAdapter;
import com.mitano.m2m.net.data.MemberGiftData;
import com.google.android.material.button.MaterialButton;

public abstract class ItemXinXunGiftsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CardView content;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  /**
   * Null until setClick is called; getClick returns whatever was last set.
   */
  @Bindable
  protected XinXunGiftsAdapter.OnClickPresenter mClick;

  @Bindable
  protected MemberGiftData mItem;

  /**
   * Held as text, not a number, so callers must pass the position as a String to setPosition.
   */
  @Bindable
  protected String mPosition;

  /**
   * The view arguments are stored as final fields, so each binding keeps the same view instances
   * for its whole life.
   */
  protected ItemXinXunGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, CardView content, ImageView imageView10, ImageView imageView11,
      TextView textView17, TextView textView53, TextView textView54, TextView textView56) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.content = content;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.textView17 = textView17;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView56 = textView56;
  }

  public abstract void setClick(@Nullable XinXunGiftsAdapter.OnClickPresenter Click);

  @Nullable
  public XinXunGiftsAdapter.OnClickPresenter getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable MemberGiftData Item);

  @Nullable
  public MemberGiftData getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable String Position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemXinXunGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemXinXunGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXinXunGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and the attach flag go straight to the library, which inflates item_xin_xun_gifts and
    // returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_xin_xun_gifts, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemXinXunGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_xin_xun_gifts, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_xin_xun_gifts, using the default component.
   */
  public static ItemXinXunGiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXinXunGiftsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXinXunGiftsBinding)bind(component, view, R.layout.item_xin_xun_gifts);
  }
}
