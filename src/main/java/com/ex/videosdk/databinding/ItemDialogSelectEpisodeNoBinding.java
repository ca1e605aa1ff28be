/*
 * Binds the item_dialog_select_episode_no layout, whose root is a ConstraintLayout holding a lock
 * ImageView and a number TextView. inflate inflates the layout and hands the root to bind, which
 * requires both children and throws a NullPointerException naming the first missing id. Unlike the
 * fragment bindings, the root here is a ConstraintLayout, and getRoot returns that type.
 */
package com.ex.videosdk.databinding;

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

import com.ex.videosdk.R;

public final class ItemDialogSelectEpisodeNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEpisodeLockIcon;

  @NonNull
  public final TextView tvEpisodeNo;

  /**
   * Private: only bind creates instances, after both views are found.
   */
  private ItemDialogSelectEpisodeNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEpisodeLockIcon, @NonNull TextView tvEpisodeNo) {
    this.rootView = rootView;
    this.ivEpisodeLockIcon = ivEpisodeLockIcon;
    this.tvEpisodeNo = tvEpisodeNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectEpisodeNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectEpisodeNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it;
    // with attachToParent true, addView attaches it and the parent must be non-null.
    View root = inflater.inflate(R.layout.item_dialog_select_episode_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectEpisodeNoBinding bind(@NonNull View rootView) {
    int id;
    // ivEpisodeLockIcon is looked up before tvEpisodeNo, so a lookup failure reports the lock
    // icon's id first.
    missingId: {
      id = R.id.ivEpisodeLockIcon;
      ImageView ivEpisodeLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeLockIcon == null) {
        break missingId;
      }

      id = R.id.tvEpisodeNo;
      TextView tvEpisodeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNo == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemDialogSelectEpisodeNoBinding((ConstraintLayout) rootView, ivEpisodeLockIcon,
          tvEpisodeNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
