/*
 * Wraps the activity_gold_to_cash layout in one object: a ConstraintLayout root holding two
 * MaterialButtons, an ImageView, a TitleBarView and a TextView, each stored as a final typed
 * field. Both inflate overloads end in bind. bind checks the five ids in order and throws a
 * NullPointerException naming the first missing one, so any returned object has every field set.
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

public final class ActivityGoldToCashBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to ConstraintLayout, so
   * any other root type fails with a ClassCastException.
   */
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

  /**
   * Called only from bind, after all five views have been found.
   */
  private ActivityGoldToCashBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityGoldToCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldToCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root instead of the parent.
    // Attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_gold_to_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree lacking R.id.tbView passes the btn_go, btn_open_mc and imageView9 lookups,
   * then breaks out with id set to R.id.tbView, and tvText is never looked up.
   */
  @NonNull
  public static ActivityGoldToCashBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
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

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityGoldToCashBinding((ConstraintLayout) rootView, btnGo, btnOpenMc,
          imageView9, tbView, tvText);
    }
    // Each id is assigned before its lookup, so id here is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
