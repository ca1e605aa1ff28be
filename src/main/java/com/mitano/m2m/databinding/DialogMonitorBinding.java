/*
 * Turns the dialog_monitor layout, rooted in a CardView, into one object holding its eight child
 * views. inflate creates the tree and passes the root to bind, which checks eight ids one after
 * another. If every lookup succeeds, bind builds the binding with the root and all eight views.
 * The first failed lookup instead ends in a NullPointerException that names that id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMonitorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Required like every other field: bind fails if no view with id linearLayout13 is present.
   */
  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView tvTittle;

  /**
   * view1 and view2 are declared as plain View, so bind accepts any widget type for those two ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DialogMonitorBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSure, @NonNull TextView content, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linearLayout13, @NonNull TextView tvTittle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.content = content;
    this.ivIcon = ivIcon;
    this.linearLayout13 = linearLayout13;
    this.tvTittle = tvTittle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so its layout parameters apply to the root, while the
    // root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.dialog_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Ids are checked in the order btn_cancel, btn_sure, content, ivIcon, linearLayout13,
    // tvTittle, view1, view2; id is reassigned before each lookup so the error path names the one
    // that failed.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null; the cast requires the root to be a
      // CardView.
      return new DialogMonitorBinding((CardView) rootView, btnCancel, btnSure, content, ivIcon,
          linearLayout13, tvTittle, view1, view2);
    }
    // For example, if only view2 is absent, the first seven lookups pass, id holds R.id.view2 and
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
