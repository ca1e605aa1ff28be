/*
 * Connects the change-new screen's layout to typed fields: two buttons, an image, a title bar and
 * a text view under a ConstraintLayout root. inflate builds R.layout.activity_change_new and
 * passes the root to bind, which performs five child lookups in a fixed order. A binding is
 * returned only when all five views exist. Otherwise a NullPointerException reports the resource
 * name of the first id that was not found.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityChangeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final MaterialButton btnOpenMc;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvText;

  private ActivityChangeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGo, @NonNull MaterialButton btnOpenMc,
      @NonNull ImageView imageView9, @NonNull TitleBarView tbView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnOpenMc = btnOpenMc;
    this.imageView9 = imageView9;
    this.tbView = tbView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; a non-null parent only shapes its layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_change_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // With both btn_go and btn_open_mc absent, the error names btn_go, because lookups stop at the
    // first null.
    missingId: {
      id = R.id.btn_go;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_open_mc;
      MaterialButton btnOpenMc = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMc == null) {
        break missingId;
      }

      // Every lookup is required, so even a purely decorative image that is missing from the
      // layout aborts the whole bind.
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; the child views were already type-checked by the
      // generic return of findChildViewById at each assignment.
      return new ActivityChangeNewBinding((ConstraintLayout) rootView, btnGo, btnOpenMc, imageView9,
          tbView, tvText);
    }
    // The message puts the resolved resource name after the fixed prefix, so it reads as that
    // prefix followed by the name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
