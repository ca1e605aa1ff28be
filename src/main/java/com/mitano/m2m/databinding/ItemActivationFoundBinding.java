/*
 * Holds typed references to the views of the item_activation_found layout: a Banner, an EditText,
 * a MaterialButton, image views, layouts and text views. inflate builds
 * R.layout.item_activation_found and hands the root to bind. bind resolves twelve child IDs in
 * order and aborts with a NullPointerException naming the first absent one. The root
 * ConstraintLayout is stored twice, as rootView and as content, so getRoot() and content refer to
 * the same view.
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
import com.google.android.material.button.MaterialButton;
import com.youth.banner.Banner;

public final class ItemActivationFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field holds a Banner, the type the lookup of R.id.constraintLayout3 is
   * cast to in bind.
   */
  @NonNull
  public final Banner constraintLayout3;

  /**
   * This is the root view itself, not a child, so it is always present once bind succeeds.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final MaterialButton find;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vDelClose;

  @NonNull
  public final View view9;

  private ItemActivationFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner constraintLayout3, @NonNull ConstraintLayout content,
      @NonNull ImageView delete, @NonNull MaterialButton find, @NonNull EditText inputCode,
      @NonNull ImageView ivView, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout llTip,
      @NonNull ImageView scan, @NonNull TextView titleView, @NonNull TextView tvTip,
      @NonNull View vDelClose, @NonNull View view9) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.content = content;
    this.delete = delete;
    this.find = find;
    this.inputCode = inputCode;
    this.ivView = ivView;
    this.linearLayout4 = linearLayout4;
    this.llTip = llTip;
    this.scan = scan;
    this.titleView = titleView;
    this.tvTip = tvTip;
    this.vDelClose = vDelClose;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivationFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivationFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the new root, not the parent, is returned. The
    // parent only influences layout params.
    View root = inflater.inflate(R.layout.item_activation_found, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivationFoundBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out of this labeled block leaves id on the view that
    // was missing. The code after the block relies on that.
    missingId: {
      id = R.id.constraintLayout3;
      // The result is cast to Banner through the generic return type, so a view with this ID of
      // another class throws ClassCastException.
      Banner constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // content takes the root directly, with no lookup and no chance of breaking out of the
      // block.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.find;
      MaterialButton find = ViewBindings.findChildViewById(rootView, id);
      if (find == null) {
        break missingId;
      }

      id = R.id.input_code;
      // inputCode must be an EditText, and find, looked up above, a MaterialButton. A mismatched
      // view class fails with ClassCastException, not the missing-ID error.
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_del_close;
      View vDelClose = ViewBindings.findChildViewById(rootView, id);
      if (vDelClose == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The first argument and content are the
      // same root object.
      return new ItemActivationFoundBinding((ConstraintLayout) rootView, constraintLayout3, content,
          delete, find, inputCode, ivView, linearLayout4, llTip, scan, titleView, tvTip, vDelClose,
          view9);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
