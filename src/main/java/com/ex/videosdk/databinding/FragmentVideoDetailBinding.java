/*
 * Binds the fragment_video_detail layout, a FrameLayout root holding a cover ImageView, a
 * DetailVideoPlayer and a FragmentContainerView. inflate inflates the layout and passes the root
 * to bind. bind finds all three children by id before constructing the object and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.DetailVideoPlayer;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final DetailVideoPlayer playerDetail;

  /**
   * A FragmentContainerView hosts a fragment instead of drawing content itself; this binding only
   * holds the container.
   */
  @NonNull
  public final FragmentContainerView videoAdvMask;

  private FragmentVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull DetailVideoPlayer playerDetail, @NonNull FragmentContainerView videoAdvMask) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerDetail = playerDetail;
    this.videoAdvMask = videoAdvMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params; with
    // attachToParent true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ivCover, playerDetail, videoAdvMask; the first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.playerDetail;
      DetailVideoPlayer playerDetail = ViewBindings.findChildViewById(rootView, id);
      if (playerDetail == null) {
        break missingId;
      }

      id = R.id.videoAdvMask;
      FragmentContainerView videoAdvMask = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvMask == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout.
      return new FragmentVideoDetailBinding((FrameLayout) rootView, ivCover, playerDetail,
          videoAdvMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
