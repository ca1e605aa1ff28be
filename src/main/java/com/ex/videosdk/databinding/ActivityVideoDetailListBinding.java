/*
 * Ties the activity_video_detail_list layout to typed fields under a ConstraintLayout root. These
 * are a cover image, a ViewPage2Nested container, a FrameLayout with a tip TextView, and a
 * ViewPager2. inflate creates the view tree and passes it to bind, which finds each child by id in
 * a fixed order. The first child it cannot find has its resource name reported in a
 * NullPointerException.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.ViewPage2Nested;

public final class ActivityVideoDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ViewPage2Nested layoutVideoDetail;

  @NonNull
  public final FrameLayout layoutVideoDetailAdv;

  @NonNull
  public final TextView tvVideoDetailAdvTip;

  @NonNull
  public final ViewPager2 vpVideoDetail;

  private ActivityVideoDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ViewPage2Nested layoutVideoDetail,
      @NonNull FrameLayout layoutVideoDetailAdv, @NonNull TextView tvVideoDetailAdvTip,
      @NonNull ViewPager2 vpVideoDetail) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutVideoDetail = layoutVideoDetail;
    this.layoutVideoDetailAdv = layoutVideoDetailAdv;
    this.tvVideoDetailAdvTip = tvVideoDetailAdvTip;
    this.vpVideoDetail = vpVideoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attachment is done afterwards so the binding still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_video_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Each id is written to id before its lookup, so a failure anywhere leaves id pointing at
      // the missing view.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutVideoDetail;
      // The lookup is typed by the field, so a view of another class under this id fails with
      // ClassCastException rather than a missing-view error.
      ViewPage2Nested layoutVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDetail == null) {
        break missingId;
      }

      id = R.id.layoutVideoDetailAdv;
      FrameLayout layoutVideoDetailAdv = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDetailAdv == null) {
        break missingId;
      }

      id = R.id.tvVideoDetailAdvTip;
      TextView tvVideoDetailAdvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailAdvTip == null) {
        break missingId;
      }

      id = R.id.vpVideoDetail;
      // vpVideoDetail is the last required view. Only after it is found can the binding be built.
      ViewPager2 vpVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoDetail == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; the found children are passed in the same order
      // as the constructor parameters.
      return new ActivityVideoDetailListBinding((ConstraintLayout) rootView, ivCover,
          layoutVideoDetail, layoutVideoDetailAdv, tvVideoDetailAdvTip, vpVideoDetail);
    }
    // Reached only through a break, which means id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
