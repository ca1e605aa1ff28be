/*
 * Wraps the item_apply layout, whose only referenced view is its root LinearLayout. inflate builds
 * R.layout.item_apply, adds it to a parent if asked, and passes the root to bind. bind only
 * null-checks and casts the root, because no child views are looked up.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitano.m2m.R;

public final class ItemApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemApplyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyBinding bind(@NonNull View rootView) {
    // With no children to find, the only required-view check is on the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemApplyBinding((LinearLayout) rootView);
  }
}
