/*
 * Binds item_livestream_room_preview, whose whole layout is a single TextureView. Because the root
 * is the only view, bind skips child lookups. It exposes that one view twice: as the root and as
 * previewTexture. The inflate overloads route through bind just as they do for the other layouts.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitano.m2m.R;

public final class ItemLivestreamRoomPreviewBinding implements ViewBinding {
  @NonNull
  private final TextureView rootView;

  @NonNull
  public final TextureView previewTexture;

  @NonNull
  public static ItemLivestreamRoomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivestreamRoomPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only when attachToParent is true. A
    // null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.item_livestream_room_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextureView getRoot() {
    return rootView;
  }

  private ItemLivestreamRoomPreviewBinding(@NonNull TextureView rootView,
      @NonNull TextureView previewTexture) {
    this.rootView = rootView;
    this.previewTexture = previewTexture;
  }

  @NonNull
  public static ItemLivestreamRoomPreviewBinding bind(@NonNull View rootView) {
    // There is no id lookup here to fail first, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the preview, so both fields refer to the same TextureView object. A root
    // of any other type throws ClassCastException on this cast.
    TextureView previewTexture = (TextureView) rootView;

    return new ItemLivestreamRoomPreviewBinding((TextureView) rootView, previewTexture);
  }
}
