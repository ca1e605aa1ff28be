/*
 * Binds the dialog_pay_monitor layout to typed fields for six child views under a LinearLayout
 * root. Either inflate overload creates the tree and passes it to bind. bind resolves the ids in
 * order and returns a binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.google.android.material.button.MaterialButton;

public final class DialogPayMonitorBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind's cast requires the layout's top element to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView wxImg;

  @NonNull
  public final LinearLayout wxPay;

  @NonNull
  public final ImageView zhifubaoImg;

  @NonNull
  public final LinearLayout zhifubaoPay;

  private DialogPayMonitorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull TextView tvPrice, @NonNull ImageView wxImg, @NonNull LinearLayout wxPay,
      @NonNull ImageView zhifubaoImg, @NonNull LinearLayout zhifubaoPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tvPrice = tvPrice;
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
  public static DialogPayMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind then needs.
    View root = inflater.inflate(R.layout.dialog_pay_monitor, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayMonitorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup. If wx_pay is absent, btn_pay, tv_price and wx_img resolve
    // first, then the break leaves id as R.id.wx_pay and skips the last two lookups.
    missingId: {
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.zhifubao_pay;
      LinearLayout zhifubaoPay = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoPay == null) {
        break missingId;
      }

      // Only reached when all six views are found; the cast fails if the root is not a
      // LinearLayout.
      return new DialogPayMonitorBinding((LinearLayout) rootView, btnPay, tvPrice, wxImg, wxPay,
          zhifubaoImg, zhifubaoPay);
    }
    // The exception names the first missing view by resource name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
