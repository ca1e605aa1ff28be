/*
 * Binds the dialog_medicine_sos layout, a CardView tree with three parallel view groups. For each
 * suffix (none, 2, 3) there is a TextInputEditText, an ImageView and a LinearLayout, plus
 * containers linearLayout13 to linearLayout15 and labels textView117 to textView119. inflate
 * produces the tree, and bind resolves all eighteen required children by id, then casts the root
 * and hands everything to the private constructor. The first missing id ends bind with a
 * NullPointerException, so every field of a returned binding refers to a view that was found.
 * Fields are public and final, so callers read them directly but cannot reassign them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogMedicineSosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  /**
   * etPhone, etPhone2 and etPhone3 are separate views, and bind requires all three, so a layout
   * with fewer input rows cannot be bound.
   */
  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPhone2;

  @NonNull
  public final TextInputEditText etPhone3;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivDeletePhone2;

  @NonNull
  public final ImageView ivDeletePhone3;

  /**
   * Typed as ConstraintLayout, as are linearLayout14 and linearLayout15.
   */
  @NonNull
  public final ConstraintLayout linearLayout13;

  @NonNull
  public final ConstraintLayout linearLayout14;

  @NonNull
  public final ConstraintLayout linearLayout15;

  @NonNull
  public final LinearLayout llDeletePhone;

  @NonNull
  public final LinearLayout llDeletePhone2;

  @NonNull
  public final LinearLayout llDeletePhone3;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView tvTittle;

  /**
   * Parameter order must match the call in bind. Several parameters share a type, as the three
   * etPhone fields do, so swapping two of them would still compile but wire the wrong views.
   */
  private DialogMedicineSosBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSure, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPhone2, @NonNull TextInputEditText etPhone3,
      @NonNull ImageView ivDeletePhone, @NonNull ImageView ivDeletePhone2,
      @NonNull ImageView ivDeletePhone3, @NonNull ConstraintLayout linearLayout13,
      @NonNull ConstraintLayout linearLayout14, @NonNull ConstraintLayout linearLayout15,
      @NonNull LinearLayout llDeletePhone, @NonNull LinearLayout llDeletePhone2,
      @NonNull LinearLayout llDeletePhone3, @NonNull TextView textView117,
      @NonNull TextView textView118, @NonNull TextView textView119, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etPhone = etPhone;
    this.etPhone2 = etPhone2;
    this.etPhone3 = etPhone3;
    this.ivDeletePhone = ivDeletePhone;
    this.ivDeletePhone2 = ivDeletePhone2;
    this.ivDeletePhone3 = ivDeletePhone3;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.llDeletePhone = llDeletePhone;
    this.llDeletePhone2 = llDeletePhone2;
    this.llDeletePhone3 = llDeletePhone3;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.textView119 = textView119;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicineSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicineSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, while a non-null parent still supplies the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_medicine_sos, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicineSosBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, so for a layout missing both etPhone3 and textView119, the error
    // names etPhone3.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhone2;
      // Each suffixed field has its own id, so a failure here reports etPhone2, not etPhone.
      TextInputEditText etPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (etPhone2 == null) {
        break missingId;
      }

      id = R.id.etPhone3;
      TextInputEditText etPhone3 = ViewBindings.findChildViewById(rootView, id);
      if (etPhone3 == null) {
        break missingId;
      }

      id = R.id.iv_deletePhone;
      ImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.iv_deletePhone2;
      ImageView ivDeletePhone2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone2 == null) {
        break missingId;
      }

      id = R.id.iv_deletePhone3;
      ImageView ivDeletePhone3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone3 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      // The assignment casts to ConstraintLayout; a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      ConstraintLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      ConstraintLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.ll_deletePhone;
      LinearLayout llDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (llDeletePhone == null) {
        break missingId;
      }

      id = R.id.ll_deletePhone2;
      LinearLayout llDeletePhone2 = ViewBindings.findChildViewById(rootView, id);
      if (llDeletePhone2 == null) {
        break missingId;
      }

      id = R.id.ll_deletePhone3;
      LinearLayout llDeletePhone3 = ViewBindings.findChildViewById(rootView, id);
      if (llDeletePhone3 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all eighteen lookups have returned non-null.
      return new DialogMedicineSosBinding((CardView) rootView, btnCancel, btnSure, etPhone, etPhone2,
          etPhone3, ivDeletePhone, ivDeletePhone2, ivDeletePhone3, linearLayout13, linearLayout14,
          linearLayout15, llDeletePhone, llDeletePhone2, llDeletePhone3, textView117, textView118,
          textView119, tvTittle);
    }
    // Only a break reaches here. getResourceName turns the failed id back into a name such as
    // package:id/tv_tittle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
