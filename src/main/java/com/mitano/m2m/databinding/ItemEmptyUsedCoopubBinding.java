/*
 * Holds the RelativeLayout root of the item_empty_used_coopub layout and nothing else, since no
 * child view is looked up. inflate turns the layout into a view, optionally adds it to the given
 * parent, and ends in bind, which rejects null and casts.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitano.m2m.R;

public final class ItemEmptyUsedCoopubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemEmptyUsedCoopubBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyUsedCoopubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyUsedCoopubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_empty_used_coopub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyUsedCoopubBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would succeed and leave a null behind the @NonNull
    // getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyUsedCoopubBinding((RelativeLayout) rootView);
  }
}
