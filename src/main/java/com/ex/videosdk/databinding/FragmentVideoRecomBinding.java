/*
 * Binds the fragment_video_recom layout, a FrameLayout root with one RecommendVideoPlayer named
 * playRecommend. This is a different layout and field from FragmentVideoRecommBinding, which binds
 * fragment_video_recomm and playerRecommend. inflate defers to bind, which throws a
 * NullPointerException if the player is missing.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer;

public final class FragmentVideoRecomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for the life of the binding, since construction happens only after the lookup
   * succeeds.
   */
  @NonNull
  public final RecommendVideoPlayer playRecommend;

  private FragmentVideoRecomBinding(@NonNull FrameLayout rootView,
      @NonNull RecommendVideoPlayer playRecommend) {
    this.rootView = rootView;
    this.playRecommend = playRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecomBinding bind(@NonNull View rootView) {
    // Only one view is required, so one check is enough and the message names playRecommend's
    // resource.
    int id = R.id.playRecommend;
    RecommendVideoPlayer playRecommend = ViewBindings.findChildViewById(rootView, id);
    if (playRecommend == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException if the root is not a FrameLayout.
    return new FragmentVideoRecomBinding((FrameLayout) rootView, playRecommend);
  }
}
