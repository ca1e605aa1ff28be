/*
 * Binds the dialog_plan_red_packet layout, whose root is a CardView, to typed fields for four
 * child views, including a TextInputEditText. inflate builds the tree and calls bind. bind looks
 * up each id in order and builds the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogPlanRedPacketBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final MaterialButton ivCancel;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private DialogPlanRedPacketBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSure,
      @NonNull TextInputEditText input, @NonNull MaterialButton ivCancel,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.input = input;
    this.ivCancel = ivCancel;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root is returned; attaching, if requested, follows.
    View root = inflater.inflate(R.layout.dialog_plan_red_packet, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if input is missing, btn_sure resolves, id holds R.id.input at the break, and
    // iv_cancel and tv_total are never looked up.
    missingId: {
      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      // The iv_cancel element is read as a MaterialButton, so it must be a MaterialButton or a
      // subclass, or this assignment throws ClassCastException.
      MaterialButton ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The CardView cast fails if the root is some other view type.
      return new DialogPlanRedPacketBinding((CardView) rootView, btnSure, input, ivCancel,
          tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
