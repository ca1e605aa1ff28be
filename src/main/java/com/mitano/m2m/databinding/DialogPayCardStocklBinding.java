/*
 * Collects the views of the dialog_pay_card_stockl layout: a LinearLayout root holding a
 * MaterialButton btnSure, a CommonTabLayout discountTab, a LinearLayout llChooseDiscountDes, a
 * TextView tvDiscountDes and a ViewPager2 viewPager. inflate builds the tree, and bind looks up
 * the five children by id in a fixed order and throws on the first one it cannot find. The class
 * only exposes these views and sets no adapter or listeners, so nothing here connects discountTab
 * with viewPager.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mitano.m2m.R;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;

public final class DialogPayCardStocklBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final CommonTabLayout discountTab;

  @NonNull
  public final LinearLayout llChooseDiscountDes;

  @NonNull
  public final TextView tvDiscountDes;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView and llChooseDiscountDes are both LinearLayout, so only argument position keeps them
   * apart, and swapping them in bind would still compile.
   */
  private DialogPayCardStocklBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSure, @NonNull CommonTabLayout discountTab,
      @NonNull LinearLayout llChooseDiscountDes, @NonNull TextView tvDiscountDes,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.discountTab = discountTab;
    this.llChooseDiscountDes = llChooseDiscountDes;
    this.tvDiscountDes = tvDiscountDes;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCardStocklBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCardStocklBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attachToParent true it must be non-null, since
    // addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_pay_card_stockl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCardStocklBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.discount_tab;
      // The lookup's type comes from this variable, so a view with id discount_tab that is not a
      // CommonTabLayout throws ClassCastException here.
      CommonTabLayout discountTab = ViewBindings.findChildViewById(rootView, id);
      if (discountTab == null) {
        break missingId;
      }

      id = R.id.ll_choose_discount_des;
      LinearLayout llChooseDiscountDes = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDiscountDes == null) {
        break missingId;
      }

      id = R.id.tv_discount_des;
      TextView tvDiscountDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDes == null) {
        break missingId;
      }

      // If the first four children are present but viewPager is absent, the exception names
      // viewPager.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPayCardStocklBinding((LinearLayout) rootView, btnSure, discountTab,
          llChooseDiscountDes, tvDiscountDes, viewPager);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
