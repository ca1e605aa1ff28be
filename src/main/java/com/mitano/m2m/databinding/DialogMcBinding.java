/*
 * Binds the dialog_mc layout: a MaterialButton btnSure, an ImageView ivCancel and a content
 * TextView under a CardView root. inflate builds the tree and hands the root to bind. bind looks
 * up the three ids in order and returns a holder only when all exist; otherwise it throws for the
 * first one missing.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMcBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvContent;

  private DialogMcBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSure,
      @NonNull ImageView ivCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivCancel = ivCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so parent only provides LayoutParams here and the
    // view is added at most once; true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_mc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // Reached only when btn_sure exists; if iv_cancel is absent, the break leaves id equal to
      // R.id.iv_cancel and the message names it.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires a CardView root, otherwise ClassCastException.
      return new DialogMcBinding((CardView) rootView, btnSure, ivCancel, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
