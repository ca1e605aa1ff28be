/*
 * Holds typed references to the views of the layout_item_chasing layout: a ConstraintLayout root
 * with a ShapeableImageView and four text views for a count, a tag, a title and a viewed count.
 * Both inflate overloads call bind. bind looks up each child by id in a fixed order and builds the
 * instance through the private constructor, so every public field is non-null. The first missing
 * child ends the lookup with a NullPointerException carrying its resource name.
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

public final class LayoutItemChasingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material ShapeableImageView, so its shape can be changed in addition to its image.
   */
  @NonNull
  public final ShapeableImageView ivItemCasingImg;

  @NonNull
  public final TextView tvItemCasingNum;

  @NonNull
  public final TextView tvItemCasingTag;

  @NonNull
  public final TextView tvItemCasingTitle;

  @NonNull
  public final TextView tvItemCasingViewedNum;

  /**
   * No parent is given, so the root is left unattached and has no container LayoutParams.
   */
  @NonNull
  public static LayoutItemChasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is told not to attach, so parent only supplies layout params. attachToRoot true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_chasing, parent, false);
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
   * Private, so an instance exists only after bind has found all five children.
   */
  private LayoutItemChasingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivItemCasingImg, @NonNull TextView tvItemCasingNum,
      @NonNull TextView tvItemCasingTag, @NonNull TextView tvItemCasingTitle,
      @NonNull TextView tvItemCasingViewedNum) {
    this.rootView = rootView;
    this.ivItemCasingImg = ivItemCasingImg;
    this.tvItemCasingNum = tvItemCasingNum;
    this.tvItemCasingTag = tvItemCasingTag;
    this.tvItemCasingTitle = tvItemCasingTitle;
    this.tvItemCasingViewedNum = tvItemCasingViewedNum;
  }


  @NonNull
  public static LayoutItemChasingBinding bind(@NonNull View rootView) {

    // id always holds the id being searched, so the throw can name the view that failed.
    int id = 0;
    ShapeableImageView ivItemCasingImg = null;
    TextView tvItemCasingNum = null;
    TextView tvItemCasingTag = null;
    TextView tvItemCasingTitle = null;
    TextView tvItemCasingViewedNum = null;
    // Order: ivItemCasingImg, tvItemCasingNum, tvItemCasingTag, tvItemCasingTitle,
    // tvItemCasingViewedNum. For example, if the first two are found but tvItemCasingTag is
    // absent, id stays at tvItemCasingTag and the last two are never searched.
    missingId: {
      id = R.id.ivItemCasingImg;
      ivItemCasingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCasingImg != null) {
        id = R.id.tvItemCasingNum;
        tvItemCasingNum = ViewBindings.findChildViewById(rootView, id);
        if (tvItemCasingNum != null) {
          id = R.id.tvItemCasingTag;
          tvItemCasingTag = ViewBindings.findChildViewById(rootView, id);
          if (tvItemCasingTag != null) {
            id = R.id.tvItemCasingTitle;
            tvItemCasingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCasingTitle != null) {
              id = R.id.tvItemCasingViewedNum;
              tvItemCasingViewedNum = ViewBindings.findChildViewById(rootView, id);
              if (tvItemCasingViewedNum != null) {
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

      // Reached only when all five lookups returned views. The root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new LayoutItemChasingBinding((ConstraintLayout) rootView, ivItemCasingImg,
          tvItemCasingNum, tvItemCasingTag, tvItemCasingTitle, tvItemCasingViewedNum);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
