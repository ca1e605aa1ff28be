/*
 * Binds the item_empty_search_watch layout, whose ConstraintLayout root has no child views to look
 * up, so the binding holds only that root. The inflate overloads inflate the layout, optionally
 * add it to a parent, and hand it to bind.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitano.m2m.R;

public final class ItemEmptySearchWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemEmptySearchWatchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptySearchWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptySearchWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_search_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySearchWatchBinding bind(@NonNull View rootView) {
    // The explicit check matters because casting null succeeds in Java; without it a null would
    // pass the cast below and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemEmptySearchWatchBinding((ConstraintLayout) rootView);
  }
}
