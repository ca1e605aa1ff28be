/*
 * Binds the dialog_pay_member layout to typed fields for eight child views under a LinearLayout
 * root. inflate builds the tree and then calls bind. bind looks up each id in turn and constructs
 * the binding only when every one is present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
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

public final class DialogPayMemberBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPayMember;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final ImageView wxImg;

  @NonNull
  public final LinearLayout wxPay;

  @NonNull
  public final ImageView zhifubaoImg;

  @NonNull
  public final LinearLayout zhifubaoPay;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogPayMemberBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPayMember, @NonNull ImageView ivAgree,
      @NonNull LinearLayout llAgree, @NonNull TextView tvAgreement, @NonNull ImageView wxImg,
      @NonNull LinearLayout wxPay, @NonNull ImageView zhifubaoImg,
      @NonNull LinearLayout zhifubaoPay) {
    this.rootView = rootView;
    this.btnPayMember = btnPayMember;
    this.ivAgree = ivAgree;
    this.llAgree = llAgree;
    this.tvAgreement = tvAgreement;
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
  public static DialogPayMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_pay_member, parent, false);
    // attachToParent true with a null parent fails at addView, so callers pairing true with a
    // parent must pass a real one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written, and the first null ends the block. For example, if
    // ll_agree is missing, btn_pay_member and iv_agree resolve, id stays R.id.ll_agree at the
    // break, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.btn_pay_member;
      MaterialButton btnPayMember = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMember == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all eight
      // children were found.
      return new DialogPayMemberBinding((LinearLayout) rootView, btnPayMember, ivAgree, llAgree,
          tvAgreement, wxImg, wxPay, zhifubaoImg, zhifubaoPay);
    }
    // Resolves the failing id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
