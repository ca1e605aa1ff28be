/*
 * Connects the card invoice screen's layout to typed fields so callers can reach its views without
 * their own lookups. Both inflate overloads build the view tree from
 * R.layout.activity_card_invoice and pass its root to bind. bind finds the button, the five text
 * inputs, the title bar and the order-number text under that root, and it fails fast if any one is
 * absent. A binding object exists only when all eight children were found, which is why every
 * public field can be marked @NonNull.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, so every field is set once and refers to a view inside rootView's
 * tree.
 */
public final class ActivityCardInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etApplyEmail;

  @NonNull
  public final EditText etApplyName;

  @NonNull
  public final EditText etApplyPhone;

  @NonNull
  public final EditText etInvoiceCode;

  @NonNull
  public final EditText etInvoiceHead;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvOrderNo;

  private ActivityCardInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etApplyEmail,
      @NonNull EditText etApplyName, @NonNull EditText etApplyPhone,
      @NonNull EditText etInvoiceCode, @NonNull EditText etInvoiceHead,
      @NonNull TitleBarView tbView, @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etApplyEmail = etApplyEmail;
    this.etApplyName = etApplyName;
    this.etApplyPhone = etApplyPhone;
    this.etInvoiceCode = etInvoiceCode;
    this.etInvoiceHead = etInvoiceHead;
    this.tbView = tbView;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it, usually through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done separately below so that bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_card_invoice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view id that was not
    // found, which skips the return and falls through to the error path below.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_apply_email;
      EditText etApplyEmail = ViewBindings.findChildViewById(rootView, id);
      if (etApplyEmail == null) {
        break missingId;
      }

      id = R.id.et_apply_name;
      EditText etApplyName = ViewBindings.findChildViewById(rootView, id);
      if (etApplyName == null) {
        break missingId;
      }

      id = R.id.et_apply_phone;
      EditText etApplyPhone = ViewBindings.findChildViewById(rootView, id);
      if (etApplyPhone == null) {
        break missingId;
      }

      id = R.id.et_invoice_code;
      EditText etInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceCode == null) {
        break missingId;
      }

      id = R.id.et_invoice_head;
      EditText etInvoiceHead = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceHead == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCardInvoiceBinding((LinearLayout) rootView, btnSubmit, etApplyEmail,
          etApplyName, etApplyPhone, etInvoiceCode, etInvoiceHead, tbView, tvOrderNo);
    }
    // The int id becomes a readable "package:type/name" string, so the exception names the exact
    // view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
