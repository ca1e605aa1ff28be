/*
 * Binds the dialog_mc_open layout: three ImageViews, ivBtn, ivCancel and ivMcOpen, under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which looks up each id in
 * order. bind returns a holder with every field set, or throws naming the first id not found.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class DialogMcOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMcOpen;

  private DialogMcOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtn,
      @NonNull ImageView ivCancel, @NonNull ImageView ivMcOpen) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivCancel = ivCancel;
    this.ivMcOpen = ivMcOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMcOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the returned root has no parent until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMcOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mc_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in this order, so if both iv_btn and iv_mc_open are absent, only
      // iv_btn appears in the message.
      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_mc_open;
      ImageView ivMcOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMcOpen == null) {
        break missingId;
      }

      return new DialogMcOpenBinding((LinearLayout) rootView, ivBtn, ivCancel, ivMcOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; the NullPointerException carries text like Missing required
    // view with ID: com.mitano.m2m:id/iv_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
