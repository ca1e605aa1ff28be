/*
 * Wraps the recommend player's top layout, exposing only its root LinearLayout. inflate builds it
 * from R.layout.layout_video_recommend_top and passes the root to bind, which checks for null and
 * casts.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

/**
 * Binds the (empty) top part of the recommend player. Only the root is kept.
 */
public final class LayoutVideoRecommendTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutVideoRecommendTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRecommendTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRecommendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, and that case requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_recommend_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRecommendTopBinding bind(@NonNull View rootView) {
    // Throws with the message rootView on null input; a root that is not a LinearLayout fails the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutVideoRecommendTopBinding((LinearLayout) rootView);
  }
}
