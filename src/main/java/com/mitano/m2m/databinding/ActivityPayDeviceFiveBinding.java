/*
 * Gives typed access to the views of the activity_pay_device_five layout. Both inflate methods
 * inflate the layout and pass its root to bind, which callers may also use directly on an existing
 * root. bind looks up 25 required child views by id in a fixed order, then builds the binding
 * through the private constructor, so all public fields are final and non-null. The first id that
 * cannot be found stops binding with an exception naming that id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, so every field is already resolved when a caller receives one.
 */
public final class ActivityPayDeviceFiveBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final LinearLayout currentTime;

  @NonNull
  public final LinearLayout designBottomSheet1;

  /**
   * Found by R.id.discount_tab as the SlidingTabLayout class from the flyco tablayout library;
   * another view class under that id would fail the typed assignment in bind.
   */
  @NonNull
  public final SlidingTabLayout discountTab;

  @NonNull
  public final ImageView ivCurrentTime;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectTime;

  @NonNull
  public final LinearLayout llChooseDiscountDes;

  @NonNull
  public final LinearLayout llCurrentTimeText;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llIvSelect;

  @NonNull
  public final LinearLayout selectTimeLl;

  /**
   * Found by R.id.tb_view as the project's TitleBarView.
   */
  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCurrentTimeText;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountDes;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as View, so no particular view class is required under R.id.v_hideBottom.
   */
  @NonNull
  public final View vHideBottom;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView wxImg;

  @NonNull
  public final LinearLayout wxPay;

  @NonNull
  public final ImageView zhifubaoImg;

  @NonNull
  public final LinearLayout zhifubaoPay;

  /**
   * Called only from bind, with arguments in the same order as the fields. A view added to this
   * binding needs a matching parameter, assignment and lookup.
   */
  private ActivityPayDeviceFiveBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull MaterialButton btnSure, @NonNull LinearLayout currentTime,
      @NonNull LinearLayout designBottomSheet1, @NonNull SlidingTabLayout discountTab,
      @NonNull ImageView ivCurrentTime, @NonNull ImageView ivSelect,
      @NonNull ImageView ivSelectTime, @NonNull LinearLayout llChooseDiscountDes,
      @NonNull LinearLayout llCurrentTimeText, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llIvSelect, @NonNull LinearLayout selectTimeLl,
      @NonNull TitleBarView tbView, @NonNull TextView tvAgree,
      @NonNull TextView tvCurrentTimeText, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountDes, @NonNull TextView tvPrice, @NonNull View vHideBottom,
      @NonNull ViewPager viewPager, @NonNull ImageView wxImg, @NonNull LinearLayout wxPay,
      @NonNull ImageView zhifubaoImg, @NonNull LinearLayout zhifubaoPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnSure = btnSure;
    this.currentTime = currentTime;
    this.designBottomSheet1 = designBottomSheet1;
    this.discountTab = discountTab;
    this.ivCurrentTime = ivCurrentTime;
    this.ivSelect = ivSelect;
    this.ivSelectTime = ivSelectTime;
    this.llChooseDiscountDes = llChooseDiscountDes;
    this.llCurrentTimeText = llCurrentTimeText;
    this.llDate = llDate;
    this.llIvSelect = llIvSelect;
    this.selectTimeLl = selectTimeLl;
    this.tbView = tbView;
    this.tvAgree = tvAgree;
    this.tvCurrentTimeText = tvCurrentTimeText;
    this.tvDiscount = tvDiscount;
    this.tvDiscountDes = tvDiscountDes;
    this.tvPrice = tvPrice;
    this.vHideBottom = vHideBottom;
    this.viewPager = viewPager;
    this.wxImg = wxImg;
    this.wxPay = wxPay;
    this.zhifubaoImg = zhifubaoImg;
    this.zhifubaoPay = zhifubaoPay;
  }

  /**
   * Returns the stored root, with the narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller places getRoot() in the view hierarchy.
   */
  @NonNull
  public static ActivityPayDeviceFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityPayDeviceFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root, not parent. Parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_pay_device_five, parent, false);
    if (attachToParent) {
      // Manual attachment leaves root as the layout root that bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated root. Lookups search under rootView in field order and stop at the first
   * miss, so only that one id is reported.
   */
  @NonNull
  public static ActivityPayDeviceFiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With several views absent, for example both btn_sure and tv_agree, the error names
      // btn_sure, because it is checked first.
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.current_time;
      LinearLayout currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet1;
      LinearLayout designBottomSheet1 = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet1 == null) {
        break missingId;
      }

      id = R.id.discount_tab;
      SlidingTabLayout discountTab = ViewBindings.findChildViewById(rootView, id);
      if (discountTab == null) {
        break missingId;
      }

      id = R.id.iv_current_time;
      ImageView ivCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTime == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_select_time;
      ImageView ivSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_choose_discount_des;
      LinearLayout llChooseDiscountDes = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDiscountDes == null) {
        break missingId;
      }

      id = R.id.ll_current_time_text;
      LinearLayout llCurrentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentTimeText == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_iv_select;
      LinearLayout llIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (llIvSelect == null) {
        break missingId;
      }

      // Found by R.id.select_time_ll; the name keeps its layout-id order, with Ll at the end.
      id = R.id.select_time_ll;
      LinearLayout selectTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeLl == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_current_time_text;
      TextView tvCurrentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_des;
      TextView tvDiscountDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_hideBottom;
      View vHideBottom = ViewBindings.findChildViewById(rootView, id);
      if (vHideBottom == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wx_img;
      ImageView wxImg = ViewBindings.findChildViewById(rootView, id);
      if (wxImg == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      LinearLayout wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.zhifubao_img;
      ImageView zhifubaoImg = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoImg == null) {
        break missingId;
      }

      // This is the final lookup, so getting past it means all 25 views exist.
      id = R.id.zhifubao_pay;
      LinearLayout zhifubaoPay = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityPayDeviceFiveBinding((LinearLayout) rootView, btnPay, btnSure,
          currentTime, designBottomSheet1, discountTab, ivCurrentTime, ivSelect, ivSelectTime,
          llChooseDiscountDes, llCurrentTimeText, llDate, llIvSelect, selectTimeLl, tbView, tvAgree,
          tvCurrentTimeText, tvDiscount, tvDiscountDes, tvPrice, vHideBottom, viewPager, wxImg,
          wxPay, zhifubaoImg, zhifubaoPay);
    }
    // Only a break reaches this point, with id still holding the failed lookup. getResourceName
    // gives its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, with the id named, keeps a binding with a missing view from ever being
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
