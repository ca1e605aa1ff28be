/*
 * Wraps the views of the dialog_medicine_input layout, a CardView tree with two text input fields,
 * etPhone and numberInput, alongside buttons, labels and containers. Either inflate builds the
 * tree and forwards it to bind, and bind can also take a tree inflated elsewhere. bind resolves
 * ten required children by id in field order. Only after that does it cast the root to CardView
 * and call the private constructor, so every field of a returned binding is non-null. Unlike
 * DialogMedicineBinding, no field besides rootView refers to the root.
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

public final class DialogMedicineInputBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ImageView ivDeletePhone;

  /**
   * Typed as ConstraintLayout here, while DialogMedicineBinding reads an id of the same name as a
   * LinearLayout; field types belong to each binding, not to the id.
   */
  @NonNull
  public final ConstraintLayout linearLayout13;

  @NonNull
  public final LinearLayout llDeletePhone;

  @NonNull
  public final TextInputEditText numberInput;

  @NonNull
  public final LinearLayout textInputLayout;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private, so bind is the only way to get an instance, and all eleven arguments have been
   * checked by then.
   */
  private DialogMedicineInputBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSure, @NonNull TextView content,
      @NonNull TextInputEditText etPhone, @NonNull ImageView ivDeletePhone,
      @NonNull ConstraintLayout linearLayout13, @NonNull LinearLayout llDeletePhone,
      @NonNull TextInputEditText numberInput, @NonNull LinearLayout textInputLayout,
      @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.content = content;
    this.etPhone = etPhone;
    this.ivDeletePhone = ivDeletePhone;
    this.linearLayout13 = linearLayout13;
    this.llDeletePhone = llDeletePhone;
    this.numberInput = numberInput;
    this.textInputLayout = textInputLayout;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still gives the root its
    // LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_medicine_input, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicineInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // The assignment casts to TextInputEditText, so a view with this id of another class throws
      // ClassCastException, not the missing-view error.
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_deletePhone;
      ImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      // Same cast rule: a view with this id that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.ll_deletePhone;
      LinearLayout llDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (llDeletePhone == null) {
        break missingId;
      }

      id = R.id.number_input;
      // Second TextInputEditText; bind fails unless both it and etPhone are present.
      TextInputEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      LinearLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups; a non-CardView root with every child
      // present throws ClassCastException at this point.
      return new DialogMedicineInputBinding((CardView) rootView, btnCancel, btnSure, content,
          etPhone, ivDeletePhone, linearLayout13, llDeletePhone, numberInput, textInputLayout,
          tvTittle);
    }
    // id holds the first failing lookup; if etPhone and number_input are both absent, only etPhone
    // is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
