/*
 * Turns the dialog_mc_sign_in layout into one object holding its views. inflate builds the view
 * tree and passes its root to bind, which finds five required children by id. It either wraps them
 * with the root or throws, naming the first missing one. Callers then reach the views through the
 * public final fields and hand getRoot() to whatever shows the dialog.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMcSignInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to LinearLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvText;

  private DialogMcSignInBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btn,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llCancel,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btn = btn;
    this.llBg = llBg;
    this.llCancel = llCancel;
    this.recyclerView = recyclerView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMcSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters during inflation; passing true for
   * attachToParent needs a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static DialogMcSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_mc_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new DialogMcSignInBinding((LinearLayout) rootView, btn, llBg, llCancel, recyclerView,
          tvText);
    }
    // For example, if btn and ll_bg are found but ll_cancel is not, id still holds R.id.ll_cancel
    // here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
