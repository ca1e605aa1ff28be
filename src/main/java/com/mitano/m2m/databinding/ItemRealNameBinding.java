/*
 * View binding for the item_real_name layout, whose LinearLayout root holds two MaterialButtons,
 * an ImageView and two TextViews. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order and returns a binding only when all five are found. Otherwise it throws with
 * the resource name of the first missing id.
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

public final class ItemRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final MaterialButton tvWaiting;

  private ItemRealNameBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSure,
      @NonNull ImageView ivImage, @NonNull TextView tvConfirm, @NonNull TextView tvText,
      @NonNull MaterialButton tvWaiting) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivImage = ivImage;
    this.tvConfirm = tvConfirm;
    this.tvText = tvText;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, with attaching left
    // false; adding the view is done separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the first view that was not found.
    missingId: {
      id = R.id.btnSure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvWaiting;
      MaterialButton tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with a
      // ClassCastException.
      return new ItemRealNameBinding((LinearLayout) rootView, btnSure, ivImage, tvConfirm, tvText,
          tvWaiting);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
