/*
 * Turns the dialog_mc_sign_in_reward layout into one object holding its views. inflate builds the
 * tree, and bind checks in a fixed order that a MaterialButton, two LinearLayouts and the
 * TextViews tvReward and tvTitle exist under the root. Only when all are found does bind return
 * the binding; otherwise it throws a NullPointerException naming the first missing id.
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
import com.google.android.material.button.MaterialButton;

public final class DialogMcSignInRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  private DialogMcSignInRewardBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btn,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llCancel, @NonNull TextView tvReward,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.llBg = llBg;
    this.llCancel = llCancel;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogMcSignInRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMcSignInRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mc_sign_in_reward, parent, false);
    // Attaching happens here, after inflation, so bind still works on the inflated root when
    // attachToParent is true; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcSignInRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Lookups run in declaration order and stop at the first null, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is set from a non-null lookup result; the root itself is cast, so it must be a
      // LinearLayout.
      return new DialogMcSignInRewardBinding((LinearLayout) rootView, btn, llBg, llCancel, tvReward,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
