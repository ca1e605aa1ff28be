/*
 * Holds typed references to the loading dialog's root LinearLayout, its image and its text. Both
 * inflate overloads inflate R.layout.dialog_loading and pass the root to bind. bind looks up each
 * child by id and throws before building the object if one is absent, so every public field is
 * non-null once an instance exists.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ex.videosdk.R;

/**
 * Binding for dialog_loading: the loading popup of the SDK screens.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogLoading;

  @NonNull
  public final TextView tvDialogLoading;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogLoading, @NonNull TextView tvDialogLoading) {
    this.rootView = rootView;
    this.ivDialogLoading = ivDialogLoading;
    this.tvDialogLoading = tvDialogLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // Inflating with attachToRoot false lets parent only supply layout params, and attaching is
    // done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    ImageView ivDialogLoading = rootView.findViewById(R.id.ivDialogLoading);
    if (ivDialogLoading == null) {
      // The message names the missing id's resource entry, so a layout that drops or renames a
      // view fails here, when the binding is built.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivDialogLoading));
    }
    TextView tvDialogLoading = rootView.findViewById(R.id.tvDialogLoading);
    if (tvDialogLoading == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvDialogLoading));
    }
    return new DialogLoadingBinding((LinearLayout) rootView, ivDialogLoading, tvDialogLoading);
  }
}
