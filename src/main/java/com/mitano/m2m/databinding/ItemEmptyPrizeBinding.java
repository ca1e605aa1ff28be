/*
 * View binding for an empty-state layout with no id-bearing child views, so it holds only the root
 * LinearLayout. inflate inflates the layout and passes the root to bind, which wraps it without
 * any lookup.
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
 * Holds the views of the item_empty_prize layout.
 */
public final class ItemEmptyPrizeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private ItemEmptyPrizeBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The view is added separately when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyPrizeBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-view exception, but a root that is not a LinearLayout
    // fails this cast.
    return new ItemEmptyPrizeBinding((android.widget.LinearLayout) rootView);
  }
}
