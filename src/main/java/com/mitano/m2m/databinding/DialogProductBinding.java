/*
 * Declares the data-binding type for the dialog_product layout: an abstract ViewDataBinding with
 * six view fields. Its instances come from the data binding library rather than from a constructor
 * call here. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_product, and both bind overloads end in ViewDataBinding.bind. The non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogProductBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvSpecification;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStock;

  /**
   * Protected, so only a subclass can construct it. The first three arguments go to
   * ViewDataBinding, and the views are stored exactly as given, with no null checks here.
   */
  protected DialogProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPay, ImageView ivBg, RecyclerView rvSpecification,
      TextView tvOriginalPrice, TextView tvPrice, TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivBg = ivBg;
    this.rvSpecification = rvSpecification;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvStock = tvStock;
  }

  @NonNull
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component, keeping parent and
    // attachToParent as given.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated unattached.
    return ViewDataBinding.<DialogProductBinding>inflateInternal(inflater, R.layout.dialog_product, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are handed to inflateInternal unchanged; this class does not call
    // addView itself.
    return ViewDataBinding.<DialogProductBinding>inflateInternal(inflater, R.layout.dialog_product, parent, attachToParent, component);
  }

  public static DialogProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProductBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view under the dialog_product layout id,
    // and the result is cast to this type.
    return (DialogProductBinding)bind(component, view, R.layout.dialog_product);
  }
}
