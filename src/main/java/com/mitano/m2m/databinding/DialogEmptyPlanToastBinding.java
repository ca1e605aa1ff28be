/*
 * Wraps the LinearLayout root inflated from R.layout.dialog_empty_plan_toast and exposes nothing
 * else, because the binding declares no child views. bind does no id lookups; it only null-checks
 * the root and casts it.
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

public final class DialogEmptyPlanToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogEmptyPlanToastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyPlanToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptyPlanToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root; a null parent with attachToParent true fails on
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_empty_plan_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptyPlanToastBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new DialogEmptyPlanToastBinding((LinearLayout) rootView);
  }
}
