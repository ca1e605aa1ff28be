/*
 * Holds typed references into the LinearLayout tree inflated from R.layout.dialog_gold_order: two
 * MaterialButtons, an EditText, an ImageView and a TextView. inflate builds the tree and passes
 * its root to bind. bind finds the five children by id in field order and throws at the first
 * absent one, so no field of a returned binding is null. Reading inputCode and handling the two
 * buttons and ivGoldClose are left to callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGoldOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetMessage;

  @NonNull
  public final MaterialButton btnOrderPay;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final ImageView ivGoldClose;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private so that construction only happens in bind after all five views were found.
   */
  private DialogGoldOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetMessage, @NonNull MaterialButton btnOrderPay,
      @NonNull EditText inputCode, @NonNull ImageView ivGoldClose, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnGetMessage = btnGetMessage;
    this.btnOrderPay = btnOrderPay;
    this.inputCode = inputCode;
    this.ivGoldClose = ivGoldClose;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the result is the new root, not parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_gold_order, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run btn_get_message, btn_order_pay, input_code, iv_gold_close, tv_phone; with both
    // input_code and tv_phone absent, input_code is reported because it is checked first.
    missingId: {
      id = R.id.btn_get_message;
      MaterialButton btnGetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMessage == null) {
        break missingId;
      }

      id = R.id.btn_order_pay;
      MaterialButton btnOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPay == null) {
        break missingId;
      }

      id = R.id.input_code;
      // Assigned as EditText, so a non-EditText view under input_code throws ClassCastException
      // here rather than reaching the null check.
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.iv_gold_close;
      ImageView ivGoldClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldClose == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogGoldOrderBinding((LinearLayout) rootView, btnGetMessage, btnOrderPay,
          inputCode, ivGoldClose, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text carries the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
