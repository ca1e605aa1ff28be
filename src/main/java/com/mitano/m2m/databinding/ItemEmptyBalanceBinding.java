/*
 * View binding for a LinearLayout-rooted empty-state layout that holds one MaterialButton. inflate
 * inflates the layout and hands the root to bind. bind looks up the button and either wraps both
 * views in an instance or throws a NullPointerException naming the missing id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

/**
 * Holds the views of the item_empty_balance layout.
 */
public final class ItemEmptyBalanceBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnGoShopping;

  private ItemEmptyBalanceBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton btnGoShopping) {
    this.rootView = rootView;
    this.btnGoShopping = btnGoShopping;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply only layout params. When attachToParent is true the
    // view is added here instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_empty_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBalanceBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and reaches the throw, with id still naming the view that was
    // looked up.
    missingId: {
      id = R.id.btnGoShopping;
      com.google.android.material.button.MaterialButton btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      return new ItemEmptyBalanceBinding((android.widget.LinearLayout) rootView, btnGoShopping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
