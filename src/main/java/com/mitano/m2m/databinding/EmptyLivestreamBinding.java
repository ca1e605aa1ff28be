/*
 * Wraps the empty_livestream layout without exposing any child views, so binding is only a cast of
 * the LinearLayout root. Both inflate overloads end in that cast.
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

/**
 * Binds R.layout.empty_livestream: shown when a livestream list is empty.
 */
public final class EmptyLivestreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyLivestreamBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLivestreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned, and attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_livestream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLivestreamBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID error; a root of another type fails with
    // ClassCastException.
    return new EmptyLivestreamBinding((LinearLayout) rootView);
  }
}
