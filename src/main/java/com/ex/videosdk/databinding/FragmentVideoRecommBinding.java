/*
 * Binds the fragment_video_recomm layout, a FrameLayout root holding a cover ImageView and a
 * RecommendVideoPlayer named playerRecommend. inflate inflates the layout and passes the root to
 * bind. bind finds both children before constructing the object and otherwise throws a
 * NullPointerException naming the missing id. Each of the two fields is non-null once the binding
 * exists.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer;

public final class FragmentVideoRecommBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecommendVideoPlayer playerRecommend;

  private FragmentVideoRecommBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull RecommendVideoPlayer playerRecommend) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerRecommend = playerRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView attaches the root when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecommBinding bind(@NonNull View rootView) {
    int id;
    // ivCover is checked first, so if both views are missing only ivCover's resource name appears
    // in the exception.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.playerRecommend;
      RecommendVideoPlayer playerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (playerRecommend == null) {
        break missingId;
      }

      // The FrameLayout cast fails with a ClassCastException for a root of another type.
      return new FragmentVideoRecommBinding((FrameLayout) rootView, ivCover, playerRecommend);
    }
    // Reached only after a break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
