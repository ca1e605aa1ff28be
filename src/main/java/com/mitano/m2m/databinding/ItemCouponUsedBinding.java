/*
 * Binds the item_coupon_used layout to the same set of fields as the plain coupon item:
 * couponCode, couponCopy, couponName, useData and view6 under a ConstraintLayout root. Callers
 * inflate through either overload, and both end in bind. bind alone resolves the children and
 * constructs the binding, and it does so only after all five are found. A returned binding
 * therefore has every field non-null and tied to one view tree.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemCouponUsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView couponCopy;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView useData;

  @NonNull
  public final View view6;

  private ItemCouponUsedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView couponCode,
      @NonNull TextView couponCopy, @NonNull TextView couponName, @NonNull TextView useData,
      @NonNull View view6) {
    this.rootView = rootView;
    this.couponCode = couponCode;
    this.couponCopy = couponCopy;
    this.couponName = couponName;
    this.useData = useData;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root is inflated without
    // parent layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, then added by hand below; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_coupon_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponUsedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before every lookup so that, after a break, it names exactly the child that
    // was not found.
    missingId: {
      id = R.id.couponCode;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.couponCopy;
      TextView couponCopy = ViewBindings.findChildViewById(rootView, id);
      if (couponCopy == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.useData;
      TextView useData = ViewBindings.findChildViewById(rootView, id);
      if (useData == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new ItemCouponUsedBinding((ConstraintLayout) rootView, couponCode, couponCopy,
          couponName, useData, view6);
    }
    // For example, with every view present except useData, the first three lookups pass, id equals
    // R.id.useData, and the exception text carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
