/*
 * Holds typed references to the views of the item_address layout: an edit icon and five TextViews
 * inside a root LinearLayout. inflate builds R.layout.item_address and passes the root to bind.
 * bind looks up each child by ID and throws a NullPointerException naming the first one not found.
 * The root is stored both as rootView and as llAddress.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRecipient;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llAddress, @NonNull TextView tvAddress, @NonNull TextView tvArea,
      @NonNull TextView tvDefault, @NonNull TextView tvMobile, @NonNull TextView tvRecipient) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvDefault = tvDefault;
    this.tvMobile = tvMobile;
    this.tvRecipient = tvRecipient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row itself. The addView below attaches
    // it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the missing view's ID for the
    // error below.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // llAddress is the root cast to LinearLayout, not a looked-up child. A root of another type
      // throws ClassCastException here.
      LinearLayout llAddress = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_recipient;
      TextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llAddress.
      return new ItemAddressBinding((LinearLayout) rootView, ivEdit, llAddress, tvAddress, tvArea,
          tvDefault, tvMobile, tvRecipient);
    }
    // Reached only when a lookup returned null. The resource name of id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
