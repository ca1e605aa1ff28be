/*
 * Binds the dialog_white layout, a CardView root with a TextInputEditText, two MaterialButtons, an
 * ImageView and a LinearLayout. Both inflate paths load the layout and pass its root to bind. bind
 * resolves every child by id and builds the holder only if all of them are present.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogWhiteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSure;

  /**
   * Typed as TextInputEditText, so callers can read and change the entered text directly through
   * this field.
   */
  @NonNull
  public final TextInputEditText etPhone;

  /**
   * Declared as a MaterialButton in this layout, so it offers button methods, not ImageView ones.
   */
  @NonNull
  public final MaterialButton ivCancel;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final LinearLayout llDeletePhone;

  private DialogWhiteBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSure,
      @NonNull TextInputEditText etPhone, @NonNull MaterialButton ivCancel,
      @NonNull ImageView ivDeletePhone, @NonNull LinearLayout llDeletePhone) {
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
  public static DialogWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the CardView root that bind expects.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_white, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // If the view with id et_phone exists but is not a TextInputEditText, this assignment throws
      // ClassCastException rather than the missing-view exception.
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the layout root is not a CardView.
      return new DialogWhiteBinding((CardView) rootView, btnSure, etPhone, ivCancel, ivDeletePhone,
          llDeletePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
