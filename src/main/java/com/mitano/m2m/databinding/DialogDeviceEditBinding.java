/*
 * Holds typed references into the CardView tree inflated from R.layout.dialog_device_edit: two
 * MaterialButtons, two EditTexts, two ImageViews, a LinearLayout and three TextViews. inflate
 * builds the tree and passes its root to bind. bind looks up ten children in a fixed order and
 * throws at the first one it cannot find, so every public field of a returned binding is non-null.
 * Adding listeners and reading the entered text are left to callers.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class DialogDeviceEditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView ivDelName;

  @NonNull
  public final ImageView ivDelPassword;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView42;

  /**
   * Typed as EditText despite its tv prefix, matching the view bind finds under R.id.tv_wifi_name.
   */
  @NonNull
  public final EditText tvWifiName;

  /**
   * The parameter order must match the call in bind, which passes the views in lookup order.
   */
  private DialogDeviceEditBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSure, @NonNull EditText etWifiPassword,
      @NonNull ImageView ivDelName, @NonNull ImageView ivDelPassword,
      @NonNull LinearLayout llShare, @NonNull TextView textView28, @NonNull TextView textView30,
      @NonNull TextView textView42, @NonNull EditText tvWifiName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etWifiPassword = etWifiPassword;
    this.ivDelName = ivDelName;
    this.ivDelPassword = ivDelPassword;
    this.llShare = llShare;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView42 = textView42;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides later where the CardView root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root, which bind needs; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_device_edit, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ten lookups run in the order below; with both iv_del_name and textView42 missing, the
    // error names iv_del_name because its check comes first.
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

      id = R.id.et_wifi_password;
      EditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.iv_del_name;
      ImageView ivDelName = ViewBindings.findChildViewById(rootView, id);
      if (ivDelName == null) {
        break missingId;
      }

      id = R.id.iv_del_password;
      ImageView ivDelPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPassword == null) {
        break missingId;
      }

      id = R.id.ll_share;
      // The view under ll_share is assigned as a LinearLayout, so any other type there throws
      // ClassCastException at this assignment instead of reaching the null check.
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      // Assigned as EditText, so a plain TextView under this id also fails with
      // ClassCastException.
      EditText tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new DialogDeviceEditBinding((CardView) rootView, btnCancel, btnSure, etWifiPassword,
          ivDelName, ivDelPassword, llShare, textView28, textView30, textView42, tvWifiName);
    }
    // Turns the failing numeric id into its package-qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
