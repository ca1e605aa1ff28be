/*
 * Binds the activity_gold_order layout to forty typed public fields plus a private root. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up each child id in a
 * fixed sequence and builds the binding only when all forty are present; otherwise it throws with
 * the resource name of the first one absent. The fields never change after construction, so they
 * always refer to the tree passed to bind, and callers reach it through getRoot.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityGoldOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as ConstraintLayout, the class bind casts it
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root; bind requires that class, or a subclass, at
   * ctlDiscount.
   */
  @NonNull
  public final ConstraintLayout ctlDiscount;

  @NonNull
  public final ImageView delete;

  /**
   * A plain EditText, unlike tiDiscountGold and tvPhone, which are TextInputEditText fields.
   */
  @NonNull
  public final EditText etIccid;

  @NonNull
  public final TextView goodsSpecs;

  @NonNull
  public final TextView inputCode;

  /**
   * Typed LinearLayout although named like an image view; the field type is what the layout must
   * provide under iv_add, and ivReduce is the same.
   */
  @NonNull
  public final LinearLayout ivAdd;

  /**
   * A separate ImageView from delete; the two are bound from different ids, delete and iv_delete.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout ivReduce;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final LinearLayout llAddPhone;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llIccid;

  @NonNull
  public final LinearLayout llService;

  /**
   * Holds the layout's TitleBarView, so the layout must declare that class or a subclass at
   * tb_view.
   */
  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextInputEditText tiDiscountGold;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDiscountRmb;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMyGold;

  /**
   * A MaterialButton despite the tv prefix, so text and click calls go to a button.
   */
  @NonNull
  public final MaterialButton tvOrderPay;

  @NonNull
  public final TextInputEditText tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecipient;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final ImageView url;

  /**
   * Typed as plain View, so any view class under vDiscount passes the lookup; it fails only when
   * the id is absent.
   */
  @NonNull
  public final View vDiscount;

  /**
   * Takes all forty views positionally. Many arguments share a type, so the order here must match
   * the call in bind. Swapping two TextView arguments would still compile and leave two fields
   * pointing at each other's views.
   */
  private ActivityGoldOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlDiscount, @NonNull ImageView delete, @NonNull EditText etIccid,
      @NonNull TextView goodsSpecs, @NonNull TextView inputCode, @NonNull LinearLayout ivAdd,
      @NonNull ImageView ivDelete, @NonNull LinearLayout ivReduce,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout24,
      @NonNull LinearLayout llAddAddress, @NonNull LinearLayout llAddPhone,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llCharge,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llIccid,
      @NonNull LinearLayout llService, @NonNull TitleBarView tbView, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView61,
      @NonNull TextView textView64, @NonNull TextView textView7,
      @NonNull TextInputEditText tiDiscountGold, @NonNull TextView tv1, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvDefault, @NonNull TextView tvDiscountRmb,
      @NonNull TextView tvGoodsName, @NonNull TextView tvMobile, @NonNull TextView tvMyGold,
      @NonNull MaterialButton tvOrderPay, @NonNull TextInputEditText tvPhone,
      @NonNull TextView tvPrice, @NonNull TextView tvRecipient, @NonNull TextView tvTotalPrice,
      @NonNull ImageView url, @NonNull View vDiscount) {
    this.rootView = rootView;
    this.ctlDiscount = ctlDiscount;
    this.delete = delete;
    this.etIccid = etIccid;
    this.goodsSpecs = goodsSpecs;
    this.inputCode = inputCode;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivReduce = ivReduce;
    this.linearLayout16 = linearLayout16;
    this.linearLayout24 = linearLayout24;
    this.llAddAddress = llAddAddress;
    this.llAddPhone = llAddPhone;
    this.llAddress = llAddress;
    this.llCharge = llCharge;
    this.llDelete = llDelete;
    this.llIccid = llIccid;
    this.llService = llService;
    this.tbView = tbView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView61 = textView61;
    this.textView64 = textView64;
    this.textView7 = textView7;
    this.tiDiscountGold = tiDiscountGold;
    this.tv1 = tv1;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvDefault = tvDefault;
    this.tvDiscountRmb = tvDiscountRmb;
    this.tvGoodsName = tvGoodsName;
    this.tvMobile = tvMobile;
    this.tvMyGold = tvMyGold;
    this.tvOrderPay = tvOrderPay;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvRecipient = tvRecipient;
    this.tvTotalPrice = tvTotalPrice;
    this.url = url;
    this.vDiscount = vDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false attaches nothing yet; a true attachToParent needs a
    // non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_gold_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id throws only after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGoldOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before every lookup, so whichever break fires leaves id set to the view
    // that was just not found.
    missingId: {
      // Lookups stop at the first absent view, so when several are missing only the earliest in
      // this sequence is reported.
      id = R.id.ctlDiscount;
      ConstraintLayout ctlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ctlDiscount == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.et_iccid;
      // Each typed assignment casts the found view, so a view of an unrelated class under et_iccid
      // raises ClassCastException rather than breaking out.
      EditText etIccid = ViewBindings.findChildViewById(rootView, id);
      if (etIccid == null) {
        break missingId;
      }

      id = R.id.goods_specs;
      TextView goodsSpecs = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecs == null) {
        break missingId;
      }

      id = R.id.inputCode;
      TextView inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.iv_add;
      // A LinearLayout is required here; an ImageView under iv_add would fail the cast, not this
      // null check.
      LinearLayout ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      LinearLayout ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout24;
      LinearLayout linearLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout24 == null) {
        break missingId;
      }

      id = R.id.llAddAddress;
      LinearLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.ll_add_phone;
      LinearLayout llAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhone == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_iccid;
      LinearLayout llIccid = ViewBindings.findChildViewById(rootView, id);
      if (llIccid == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.tb_view;
      // Fails with the id tb_view if the layout holds no view with that id under the root.
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.ti_discount_gold;
      // TextInputEditText is a subclass of EditText, so code reading text from it works the same
      // way as for etIccid.
      TextInputEditText tiDiscountGold = ViewBindings.findChildViewById(rootView, id);
      if (tiDiscountGold == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_discount_rmb;
      TextView tvDiscountRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRmb == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_my_gold;
      TextView tvMyGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGold == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      // Requires a MaterialButton at tv_order_pay; a plain Button there would fail the cast.
      MaterialButton tvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextInputEditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      TextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.url;
      ImageView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.vDiscount;
      // Last lookup in the sequence, so reaching the return below means all forty views were
      // found.
      View vDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vDiscount == null) {
        break missingId;
      }

      // The root cast here means bind accepts only a ConstraintLayout root, even when all forty
      // child views are present.
      return new ActivityGoldOrderBinding((ConstraintLayout) rootView, ctlDiscount, delete, etIccid,
          goodsSpecs, inputCode, ivAdd, ivDelete, ivReduce, linearLayout16, linearLayout24,
          llAddAddress, llAddPhone, llAddress, llCharge, llDelete, llIccid, llService, tbView,
          textView10, textView11, textView12, textView61, textView64, textView7, tiDiscountGold,
          tv1, tvAddress, tvArea, tvDefault, tvDiscountRmb, tvGoodsName, tvMobile, tvMyGold,
          tvOrderPay, tvPhone, tvPrice, tvRecipient, tvTotalPrice, url, vDiscount);
    }
    // getResourceName gives the package-qualified name, so a missing vDiscount yields a message
    // ending in id/vDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with a field left
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
