/*
 * Holds typed references into the CardView tree inflated from R.layout.dialog_gold_given: a
 * MaterialButton, an ImageView and three TextViews. inflate builds the tree and passes its root to
 * bind. bind finds the five children in a fixed order and throws at the first absent one, so every
 * field of a returned binding is non-null. Filling in the texts and handling clicks on btnSure and
 * ivCancel are left to callers.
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

public final class DialogGoldGivenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvGivenRateGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTargetUserPhone;

  /**
   * Parameters follow the lookup order in bind; reordering them here requires the same change at
   * the call below.
   */
  private DialogGoldGivenBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSure,
      @NonNull ImageView ivCancel, @NonNull TextView tvGivenRateGold, @NonNull TextView tvGold,
      @NonNull TextView tvTargetUserPhone) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivCancel = ivCancel;
    this.tvGivenRateGold = tvGivenRateGold;
    this.tvGold = tvGold;
    this.tvTargetUserPhone = tvTargetUserPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldGivenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the CardView root stays detached until the caller places it, for example as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldGivenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root for bind; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_gold_given, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldGivenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is btn_sure, iv_cancel, tv_given_rate_gold, tv_gold, tv_target_user_phone; if
    // only tv_gold and the last view are missing, the error names tv_gold.
    missingId: {
      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_given_rate_gold;
      TextView tvGivenRateGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGivenRateGold == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_target_user_phone;
      TextView tvTargetUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUserPhone == null) {
        break missingId;
      }

      // The root itself must be a CardView or this cast throws ClassCastException.
      return new DialogGoldGivenBinding((CardView) rootView, btnSure, ivCancel, tvGivenRateGold,
          tvGold, tvTargetUserPhone);
    }
    // Converts the failing numeric id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
