/*
 * Binds the fragment_video_detail_list layout, a FrameLayout root with a single DetailVideoPlayer
 * child. inflate inflates the layout and defers to bind, which requires that child to exist before
 * it creates the binding.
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
import com.ex.videosdk.ui.view.videoplayer.DetailVideoPlayer;

public final class FragmentVideoDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only bound child, never null because bind throws before construction when the lookup
   * fails.
   */
  @NonNull
  public final DetailVideoPlayer playDetail;

  private FragmentVideoDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull DetailVideoPlayer playDetail) {
    this.rootView = rootView;
    this.playDetail = playDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_video_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailListBinding bind(@NonNull View rootView) {
    // With one required view no labelled block is used: a single null check throws directly with
    // the resource name of playDetail.
    int id = R.id.playDetail;
    DetailVideoPlayer playDetail = ViewBindings.findChildViewById(rootView, id);
    if (playDetail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new FragmentVideoDetailListBinding((FrameLayout) rootView, playDetail);
  }
}
