/*
 * Binds the dialog_white_del layout, whose CardView root uses the same five child ids as
 * dialog_white but holds et_phone as a plain TextView. inflate loads the layout and delegates to
 * bind. bind checks the children in order and builds the holder only when all are found; otherwise
 * it throws, naming the first missing id.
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

public final class DialogWhiteDelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSure;

  /**
   * Declared as TextView, so code written against the TextInputEditText field of
   * DialogWhiteBinding does not compile against this one.
   */
  @NonNull
  public final TextView etPhone;

  @NonNull
  public final MaterialButton ivCancel;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final LinearLayout llDeletePhone;

  private DialogWhiteDelBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSure,
      @NonNull TextView etPhone, @NonNull MaterialButton ivCancel, @NonNull ImageView ivDeletePhone,
      @NonNull LinearLayout llDeletePhone) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etPhone = etPhone;
    this.ivCancel = ivCancel;
    this.ivDeletePhone = ivDeletePhone;
    this.llDeletePhone = llDeletePhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteDelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_white_del, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteDelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // Any TextView subclass satisfies this lookup, since the result is only assigned to a
      // TextView.
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      MaterialButton ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.ll_delete_phone;
      LinearLayout llDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (llDeletePhone == null) {
        break missingId;
      }

      // The cast requires a CardView root.
      return new DialogWhiteDelBinding((CardView) rootView, btnSure, etPhone, ivCancel,
          ivDeletePhone, llDeletePhone);
    }
    // id holds the last id assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
