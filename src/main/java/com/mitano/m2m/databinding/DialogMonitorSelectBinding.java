/*
 * Holds the views of the dialog_monitor_select layout: cancel and confirm buttons plus two more
 * MaterialButtons and two ImageViews. bind resolves all six children in declaration order and
 * returns a holder only if none is missing. The inflate overloads inflate the layout unattached,
 * optionally add it to parent, and then delegate to bind. The fields are final, so the holder
 * reflects the view tree as it was at bind time.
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
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;

/**
 * Binds R.layout.dialog_monitor_select: wired or Wi-Fi set-up.
 */
public final class DialogMonitorSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final MaterialButton btnWifi1;

  @NonNull
  public final MaterialButton btnWifi2;

  @NonNull
  public final ImageView ivWifi1;

  @NonNull
  public final ImageView ivWifi2;

  /**
   * Argument order matches the field order and the lookup order in bind; swapping two arguments of
   * the same type would still compile but would bind the wrong views.
   */
  private DialogMonitorSelectBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSure, @NonNull MaterialButton btnWifi1, @NonNull MaterialButton btnWifi2, @NonNull ImageView ivWifi1, @NonNull ImageView ivWifi2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.btnWifi1 = btnWifi1;
    this.btnWifi2 = btnWifi2;
    this.ivWifi1 = ivWifi1;
    this.ivWifi2 = ivWifi2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root; addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_monitor_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorSelectBinding bind(@NonNull View rootView) {
    // The six lookups run in sequence; if, say, btnWifi2 is absent, the block breaks with id still
    // set to R.id.btnWifi2, so ivWifi1 and ivWifi2 are never searched and the message names
    // btnWifi2.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.btnWifi1;
      MaterialButton btnWifi1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWifi1 == null) {
        break missingId;
      }

      id = R.id.btnWifi2;
      MaterialButton btnWifi2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWifi2 == null) {
        break missingId;
      }

      id = R.id.ivWifi1;
      ImageView ivWifi1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi1 == null) {
        break missingId;
      }

      id = R.id.ivWifi2;
      ImageView ivWifi2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi2 == null) {
        break missingId;
      }

      // Reached only when all six views are non-null; the cast needs the layout root to be a
      // LinearLayout.
      return new DialogMonitorSelectBinding((LinearLayout) rootView, btnCancel, btnSure, btnWifi1, btnWifi2, ivWifi1, ivWifi2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
