/*
 * Connects the card whitelist screen's layout to typed fields: a ConstraintLayout root with a
 * confirm button, a RecyclerView, a title bar and a text label. inflate builds
 * R.layout.activity_card_white and passes the root to bind. bind finds the four children in order
 * and returns a binding only when every one of them exists. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityCardWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView8;

  private ActivityCardWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSure, @NonNull RecyclerView recyclerView,
      @NonNull TitleBarView tbView, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept apart from inflation so the view handed to bind is always the layout
    // root; if attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_card_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardWhiteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Order of checks is btn_sure, recyclerView, tb_view, textView8; the first missing one in that
    // order is the one reported.
    missingId: {
      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root element in the layout makes this cast
      // throw ClassCastException.
      return new ActivityCardWhiteBinding((ConstraintLayout) rootView, btnSure, recyclerView,
          tbView, textView8);
    }
    // getResourceName gives the full resource name, so a wrong or stale layout shows up by the
    // name of the view it lacks and not by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
