/*
 * Holds typed references to the views of the dialog_medicine layout, whose root is a CardView.
 * inflate builds the tree and passes it to bind, which finds seven required children by id. bind
 * keeps the root both as rootView and as medicine, then builds the instance through the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * id, so a returned binding has every field set.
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

public final class DialogMedicineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Same object as getRoot(); bind sets it from the root, not by lookup.
   */
  @NonNull
  public final CardView medicine;

  @NonNull
  public final TextView tvTittle;

  /**
   * Called only from bind, after every lookup has passed.
   */
  private DialogMedicineBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSure, @NonNull TextView content, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linearLayout13, @NonNull LinearLayout llBtn,
      @NonNull CardView medicine, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.content = content;
    this.ivIcon = ivIcon;
    this.linearLayout13 = linearLayout13;
    this.llBtn = llBtn;
    this.medicine = medicine;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, while a non-null parent still supplies the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_medicine, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The assignment casts the result, so a view with this id but another class throws
      // ClassCastException.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // Because this cast comes before the tv_tittle lookup, a non-CardView root throws
      // ClassCastException even when tv_tittle is also absent.
      CardView medicine = (CardView) rootView;

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      return new DialogMedicineBinding((CardView) rootView, btnCancel, btnSure, content, ivIcon,
          linearLayout13, llBtn, medicine, tvTittle);
    }
    // Reached only via break. id names the first failed lookup in field order: for example
    // btn_sure, when btn_cancel was found but btn_sure was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
