/*
 * Holds the views of the gold search item layout: two buttons, an image and two text views under a
 * LinearLayout root. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each child by id and builds the binding only when all five exist. Otherwise it throws,
 * naming the first id it did not find.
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

public final class ItemGoldSearchBinding implements ViewBinding {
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

  private ItemGoldSearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bGameLeft,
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
  public static ItemGoldSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no layout params from any container; the caller is
    // responsible for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that bind receives the item root and not the parent; the
    // optional attach is then done with addView.
    View root = inflater.inflate(R.layout.item_gold_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id always holds the one just tried, so the exception
    // reports the earliest missing view, for example bGameRight when bGameLeft exists but it does
    // not.
    missingId: {
      id = R.id.bGameLeft;
      MaterialButton bGameLeft = ViewBindings.findChildViewById(rootView, id);
      if (bGameLeft == null) {
        break missingId;
      }

      id = R.id.bGameRight;
      MaterialButton bGameRight = ViewBindings.findChildViewById(rootView, id);
      if (bGameRight == null) {
        break missingId;
      }

      id = R.id.ivGameImg;
      ImageView ivGameImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGameImg == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameRemarks;
      TextView tvGameRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRemarks == null) {
        break missingId;
      }

      // The root view itself is not checked by id; it only has to be a LinearLayout for the cast
      // to succeed.
      return new ItemGoldSearchBinding((LinearLayout) rootView, bGameLeft, bGameRight, ivGameImg,
          tvGameName, tvGameRemarks);
    }
    // The numeric id is resolved to its resource name, so the message reads as a layout id instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
