/*
 * Binds the item_livestream_room_member layout, exposing its ConstraintLayout root, a member
 * avatar ImageView and a member-count TextView. The inflate overloads inflate the layout and pass
 * the root to bind. Callers that already hold a view call bind directly. bind checks that both
 * children exist before building the binding, so a layout edit that removes or renames either id
 * fails at bind time instead of leaving a null field.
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

public final class ItemLivestreamRoomMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberAvatar;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public static ItemLivestreamRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivestreamRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the layout pick up parent's layout params. Attaching happens
    // afterwards only when asked. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_livestream_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemLivestreamRoomMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberAvatar, @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvMemberCount = tvMemberCount;
  }

  @NonNull
  public static ItemLivestreamRoomMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order: avatar first, then count. If both are missing, id still holds
    // iv_member_avatar when the block exits, so only that id is reported.
    missingId: {
      id = R.id.iv_member_avatar;
      ImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // The casts assume the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ItemLivestreamRoomMemberBinding((ConstraintLayout) rootView, ivMemberAvatar,
          tvMemberCount);
    }
    // Resolves the failing id to its resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
