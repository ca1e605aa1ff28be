/*
 * Holds typed references to the views of the item_video_search_video_list layout: a
 * ConstraintLayout root with a ShapeableImageView and four text views for a video's author,
 * description, label and title. inflate builds the view tree and forwards it to bind. bind checks
 * that each child exists before calling the private constructor, so all five public fields are
 * non-null in any instance. The first absent child ends the lookup with a NullPointerException
 * carrying its resource name.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoSearchVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material ShapeableImageView, so callers can reshape its corners or outline as well as set an
   * image.
   */
  @NonNull
  public final ShapeableImageView ivVideoImage;

  @NonNull
  public final TextView tvVideoAuthor;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoLabel;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Delegates with a null parent and no attaching, which leaves the root without container
   * LayoutParams.
   */
  @NonNull
  public static ItemVideoSearchVideoListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSearchVideoListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // false is always passed here, so any attaching is done by addView below. A non-null parent is
    // required when attachToRoot is true.
    View root = inflater.inflate(R.layout.item_video_search_video_list, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private ItemVideoSearchVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivVideoImage, @NonNull TextView tvVideoAuthor,
      @NonNull TextView tvVideoDesc, @NonNull TextView tvVideoLabel,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivVideoImage = ivVideoImage;
    this.tvVideoAuthor = tvVideoAuthor;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoLabel = tvVideoLabel;
    this.tvVideoTitle = tvVideoTitle;
  }


  @NonNull
  public static ItemVideoSearchVideoListBinding bind(
      @NonNull View rootView) {

    // id tracks the view currently being looked up, so the throw at the end can name it.
    int id = 0;
    ShapeableImageView ivVideoImage = null;
    TextView tvVideoAuthor = null;
    TextView tvVideoDesc = null;
    TextView tvVideoLabel = null;
    TextView tvVideoTitle = null;
    // The order is ivVideoImage, tvVideoAuthor, tvVideoDesc, tvVideoLabel, tvVideoTitle. For
    // example, if tvVideoDesc is absent, the break leaves id at tvVideoDesc and the last two views
    // are never searched.
    missingId: {
      id = R.id.ivVideoImage;
      ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage != null) {
        id = R.id.tvVideoAuthor;
        tvVideoAuthor = ViewBindings.findChildViewById(rootView, id);
        if (tvVideoAuthor != null) {
          id = R.id.tvVideoDesc;
          tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
          if (tvVideoDesc != null) {
            id = R.id.tvVideoLabel;
            tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLabel != null) {
              id = R.id.tvVideoTitle;
              tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
              if (tvVideoTitle != null) {
              } else {
                break missingId;
              }
            } else {
              break missingId;
            }
          } else {
            break missingId;
          }
        } else {
          break missingId;
        }
      } else {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout causes a
      // ClassCastException here.
      return new ItemVideoSearchVideoListBinding((ConstraintLayout) rootView, ivVideoImage,
          tvVideoAuthor, tvVideoDesc, tvVideoLabel, tvVideoTitle);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
