/*
 * Holds the two text views of the dialog_jump layout, delete_cancel and delete_sure, together with
 * its LinearLayout root. inflate builds the tree and calls bind, which either returns a binding
 * with every field set or throws naming the missing id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class DialogJumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteCancel;

  @NonNull
  public final TextView deleteSure;

  private DialogJumpBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteCancel,
      @NonNull TextView deleteSure) {
    this.rootView = rootView;
    this.deleteCancel = deleteCancel;
    this.deleteSure = deleteSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by this inflate call; addView below does that only when asked,
    // and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJumpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_cancel;
      TextView deleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteCancel == null) {
        break missingId;
      }

      // Reached only when delete_cancel was found, so a missing delete_sure leaves id at
      // R.id.delete_sure and the thrown message names it, ending in id/delete_sure.
      id = R.id.delete_sure;
      TextView deleteSure = ViewBindings.findChildViewById(rootView, id);
      if (deleteSure == null) {
        break missingId;
      }

      return new DialogJumpBinding((LinearLayout) rootView, deleteCancel, deleteSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
