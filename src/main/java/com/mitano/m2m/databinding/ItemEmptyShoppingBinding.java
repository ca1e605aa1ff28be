/*
 * Binds the item_empty_shopping layout: a LinearLayout root with a required MaterialButton and a
 * required TextView. bind looks the two children up in order and builds the binding only if both
 * are found; otherwise it reports the first missing id by its resource name. Inflation goes
 * through the same bind after the layout is inflated and optionally attached.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class ItemEmptyShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoShopping;

  @NonNull
  public final TextView text;

  private ItemEmptyShoppingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGoShopping, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnGoShopping = btnGoShopping;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the layout root,
    // while still giving it the parent's layout params.
    View root = inflater.inflate(R.layout.item_empty_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyShoppingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block is a single exit for every failed lookup: a break skips the constructor
    // and falls to the error below, with id still naming the view that was not found.
    missingId: {
      id = R.id.btn_go_shopping;
      MaterialButton btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemEmptyShoppingBinding((LinearLayout) rootView, btnGoShopping, text);
    }
    // For example, if the button is present but text is missing, id equals R.id.text here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
