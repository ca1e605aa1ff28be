/*
 * Binds the dialog_medicine_tip layout to a holder with its LinearLayout root, one ImageView and
 * one TextView. Both inflate overloads lead into bind, which finds ivIcon and then tvTittle by ID
 * and throws a NullPointerException naming the first ID that is absent.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mitano.m2m.R;

/**
 * Views of R.layout.dialog_medicine_tip: icon and message of a short tip.
 */
public final class DialogMedicineTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTittle;

  /**
   * Only reached from bind, after both lookups have succeeded.
   */
  private DialogMedicineTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicineTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicineTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps parent-based layout parameters for the root,
    // while the explicit addView decides attachment.
    View root = inflater.inflate(R.layout.dialog_medicine_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicineTipBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure message after the block names it; e.g. if the icon
    // is found but the text is not, id is R.id.tvTittle.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      return new DialogMedicineTipBinding((LinearLayout) rootView, ivIcon, tvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
