/*
 * Turns the activity_pay_rmb layout into a holder of typed view references rooted at a
 * LinearLayout. The fields include a MaterialButton, a TextView, a plain View and paired ImageView
 * and LinearLayout fields. inflate builds the tree and hands it to bind, which finds eight
 * required children by ID in a fixed order. All eight must exist for a binding to be returned; the
 * first missing one produces a NullPointerException naming it.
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

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityPayRmbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as plain View, so the layout may use any view class for vHR without its lookup failing
   * on a cast.
   */
  @NonNull
  public final View vHR;

  @NonNull
  public final ImageView wxImg;

  @NonNull
  public final LinearLayout wxPay;

  @NonNull
  public final ImageView zhifubaoImg;

  @NonNull
  public final LinearLayout zhifubaoPay;

  private ActivityPayRmbBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull TitleBarView tbView, @NonNull TextView tvPrice, @NonNull View vHR,
      @NonNull ImageView wxImg, @NonNull LinearLayout wxPay, @NonNull ImageView zhifubaoImg,
      @NonNull LinearLayout zhifubaoPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tbView = tbView;
    this.tvPrice = tvPrice;
    this.vHR = vHR;
    this.wxImg = wxImg;
    this.wxPay = wxPay;
    this.zhifubaoImg = zhifubaoImg;
    this.zhifubaoPay = zhifubaoPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRmbBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false; the root is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRmbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_pay_rmb, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRmbBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read after the block, so the exception names the failing
    // view.
    int id;
    missingId: {
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vHR;
      View vHR = ViewBindings.findChildViewById(rootView, id);
      if (vHR == null) {
        break missingId;
      }

      id = R.id.wx_img;
      ImageView wxImg = ViewBindings.findChildViewById(rootView, id);
      if (wxImg == null) {
        break missingId;
      }

      id = R.id.wxPay;
      LinearLayout wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.zhifubao_img;
      ImageView zhifubaoImg = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoImg == null) {
        break missingId;
      }

      id = R.id.zhifubaoPay;
      LinearLayout zhifubaoPay = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoPay == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast needs the bound view to be
      // a LinearLayout.
      return new ActivityPayRmbBinding((LinearLayout) rootView, btnPay, tbView, tvPrice, vHR,
          wxImg, wxPay, zhifubaoImg, zhifubaoPay);
    }
    // Example: a layout that has btn_pay but no tb_view breaks out on the second lookup, so the
    // message names tb_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
