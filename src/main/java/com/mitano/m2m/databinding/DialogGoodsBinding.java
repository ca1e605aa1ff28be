/*
 * Holds typed references into the LinearLayout tree inflated from R.layout.dialog_goods: a
 * MaterialButton, a TextView and three ImageViews. inflate builds the tree and passes its root to
 * bind, which finds each child by id in field order and throws at the first absent one. A returned
 * binding therefore has every public field non-null. Loading images and handling clicks are left
 * to callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImage;

  /**
   * Argument order mirrors the lookup order in bind and must stay in step with the call there.
   */
  private DialogGoodsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btn,
      @NonNull TextView goodsName, @NonNull ImageView imageView26, @NonNull ImageView ivCancel,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btn = btn;
    this.goodsName = goodsName;
    this.imageView26 = imageView26;
    this.ivCancel = ivCancel;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_goods, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run btn, goodsName, imageView26, iv_cancel, iv_image; if iv_cancel and iv_image are
    // both absent, id is R.id.iv_cancel when the block is left.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogGoodsBinding((LinearLayout) rootView, btn, goodsName, imageView26, ivCancel,
          ivImage);
    }
    // Converts the failing numeric id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
