/*
 * Wraps the views of the item_empty_search layout: a LinearLayout root holding one required
 * TextView found by id. Callers either inflate the layout through the two inflate overloads, which
 * both end in bind, or pass an existing view straight to bind. The result exposes the root and the
 * text view as final fields that are set once and never null.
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

public final class ItemEmptySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptySearch;

  @NonNull
  public final TextView text;

  private ItemEmptySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptySearch, @NonNull TextView text) {
    this.rootView = rootView;
    this.llEmptySearch = llEmptySearch;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // because inflating with attach set to true would return the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.item_empty_search, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but it must be non-null whenever attachToParent is
      // true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySearchBinding bind(@NonNull View rootView) {
    // The root itself doubles as llEmptySearch, so both fields hold the same object. A root that
    // is not a LinearLayout fails here with ClassCastException.
    LinearLayout llEmptySearch = (LinearLayout) rootView;

    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemEmptySearchBinding((LinearLayout) rootView, llEmptySearch, text);
  }
}
