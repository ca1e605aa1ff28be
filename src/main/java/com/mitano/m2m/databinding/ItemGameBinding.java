/*
 * Holds typed references to the five child views of the item_game layout under a LinearLayout
 * root. The static inflate methods build the view and pass it to bind. bind resolves the two
 * buttons, the image and the two text views by id, in that order. If any of them is absent, bind
 * stops at the first missing one and throws instead of returning a partial binding.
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
import com.google.android.material.button.MaterialButton;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bGameLeft;

  @NonNull
  public final MaterialButton bGameRight;

  @NonNull
  public final ImageView ivGameImg;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameRemarks;

  private ItemGameBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bGameLeft,
      @NonNull MaterialButton bGameRight, @NonNull ImageView ivGameImg,
      @NonNull TextView tvGameName, @NonNull TextView tvGameRemarks) {
    this.rootView = rootView;
    this.bGameLeft = bGameLeft;
    this.bGameRight = bGameRight;
    this.ivGameImg = ivGameImg;
    this.tvGameName = tvGameName;
    this.tvGameRemarks = tvGameRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so the root's layout params come from parent, and the
    // view is added by hand only when attachToParent is true; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so views are resolved in one place.
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break from any step carries that step's id to the
    // throw after the block; if tvGameName is missing, the error names tv_game_name.
    missingId: {
      id = R.id.b_game_left;
      MaterialButton bGameLeft = ViewBindings.findChildViewById(rootView, id);
      if (bGameLeft == null) {
        break missingId;
      }

      id = R.id.b_game_right;
      MaterialButton bGameRight = ViewBindings.findChildViewById(rootView, id);
      if (bGameRight == null) {
        break missingId;
      }

      id = R.id.iv_game_img;
      ImageView ivGameImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGameImg == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_remarks;
      TextView tvGameRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRemarks == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type fails with ClassCastException once all five
      // children are found.
      return new ItemGameBinding((LinearLayout) rootView, bGameLeft, bGameRight, ivGameImg,
          tvGameName, tvGameRemarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its full resource name and throws NullPointerException, so no
    // binding object with null fields is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
