/*
 * Holds typed references to the views of the dialog_pay_meal layout, so callers do not have to
 * look up each view themselves. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves twenty-two child views by id in a fixed order and builds the binding only when it
 * finds all of them. A missing view stops the lookup at that id and raises a NullPointerException
 * naming it. A layout edit that drops or renames an id therefore fails at bind time, not later
 * when a field is read. The fields are final and set once, so the binding keeps pointing at the
 * views of the tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPayMealBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so the layout's top element must
   * be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind calls the
   * constructor only after all lookups return a view.
   */
  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final CardView cardView13;

  @NonNull
  public final CardView cardView14;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCardStock;

  @NonNull
  public final LinearLayout llFlowSub;

  @NonNull
  public final LinearLayout llIvSelect;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCurrentTimeText;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFlowDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlansDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ImageView wxImg;

  @NonNull
  public final LinearLayout wxPay;

  @NonNull
  public final ImageView zhifubaoImg;

  @NonNull
  public final LinearLayout zhifubaoPay;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found beneath the root.
   */
  private DialogPayMealBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull CardView cardView13, @NonNull CardView cardView14, @NonNull CardView cardView6,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llCardStock,
      @NonNull LinearLayout llFlowSub, @NonNull LinearLayout llIvSelect,
      @NonNull LinearLayout llTime, @NonNull TextView tvAgree,
      @NonNull TextView tvCurrentTimeText, @NonNull TextView tvDays,
      @NonNull TextView tvDiscount, @NonNull TextView tvFlowDes, @NonNull TextView tvName,
      @NonNull TextView tvPlansDes, @NonNull TextView tvPrice, @NonNull TextView tvTotal,
      @NonNull ImageView wxImg, @NonNull LinearLayout wxPay, @NonNull ImageView zhifubaoImg,
      @NonNull LinearLayout zhifubaoPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardView13 = cardView13;
    this.cardView14 = cardView14;
    this.cardView6 = cardView6;
    this.ivSelect = ivSelect;
    this.llCardStock = llCardStock;
    this.llFlowSub = llFlowSub;
    this.llIvSelect = llIvSelect;
    this.llTime = llTime;
    this.tvAgree = tvAgree;
    this.tvCurrentTimeText = tvCurrentTimeText;
    this.tvDays = tvDays;
    this.tvDiscount = tvDiscount;
    this.tvFlowDes = tvFlowDes;
    this.tvName = tvName;
    this.tvPlansDes = tvPlansDes;
    this.tvPrice = tvPrice;
    this.tvTotal = tvTotal;
    this.wxImg = wxImg;
    this.wxPay = wxPay;
    this.zhifubaoImg = zhifubaoImg;
    this.zhifubaoPay = zhifubaoPay;
  }

  /**
   * Returns the root view that was given to bind, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached, so the root's layout attributes get no
   * parent to resolve against.
   */
  @NonNull
  public static DialogPayMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_pay_meal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree from any source, not only from inflate. rootView must be the top of a tree
   * that contains every id below.
   */
  @NonNull
  public static DialogPayMealBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every break jumps past the return to the error path, with id still holding the failing
    // lookup. For example, if tv_discount is absent, the lookups from btn_pay through tv_days
    // succeed and id is R.id.tv_discount when the break runs. The lookups from tv_flow_des onwards
    // are never made.
    missingId: {
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cardView13;
      CardView cardView13 = ViewBindings.findChildViewById(rootView, id);
      if (cardView13 == null) {
        break missingId;
      }

      id = R.id.cardView14;
      CardView cardView14 = ViewBindings.findChildViewById(rootView, id);
      if (cardView14 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_card_stock;
      LinearLayout llCardStock = ViewBindings.findChildViewById(rootView, id);
      if (llCardStock == null) {
        break missingId;
      }

      id = R.id.ll_flow_sub;
      LinearLayout llFlowSub = ViewBindings.findChildViewById(rootView, id);
      if (llFlowSub == null) {
        break missingId;
      }

      id = R.id.ll_iv_select;
      LinearLayout llIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (llIvSelect == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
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

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_flow_des;
      TextView tvFlowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plans_des;
      TextView tvPlansDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlansDes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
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

      // Reached only when all twenty-two lookups returned non-null.
      return new DialogPayMealBinding((LinearLayout) rootView, btnPay, cardView13, cardView14,
          cardView6, ivSelect, llCardStock, llFlowSub, llIvSelect, llTime, tvAgree,
          tvCurrentTimeText, tvDays, tvDiscount, tvFlowDes, tvName, tvPlansDes, tvPrice, tvTotal,
          wxImg, wxPay, zhifubaoImg, zhifubaoPay);
    }
    // Turns the numeric id into its resource name for the message; id here is the last value
    // assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
