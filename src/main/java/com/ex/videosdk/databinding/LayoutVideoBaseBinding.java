/*
 * Binds the layout_video_base tree, a ConstraintLayout root holding the ivPause ImageView, three
 * FrameLayouts, the tvProgressTime TextView and a TXCloudVideoView, to final fields. The three
 * FrameLayouts are layoutVideoBaseTop, layoutVideoBaseContent and layoutVideoBaseBottom. inflate
 * creates the tree and hands it to bind. bind resolves all six children by id in field order and
 * only then builds the object, so a returned binding has every child it names.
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

import com.ex.videosdk.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutVideoBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final FrameLayout layoutVideoBaseBottom;

  @NonNull
  public final FrameLayout layoutVideoBaseContent;

  @NonNull
  public final FrameLayout layoutVideoBaseTop;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TXCloudVideoView txCloudView;

  @NonNull
  public static LayoutVideoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and addView below does the
    // attaching. So attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_video_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutVideoBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPause,
      @NonNull FrameLayout layoutVideoBaseBottom, @NonNull FrameLayout layoutVideoBaseContent,
      @NonNull FrameLayout layoutVideoBaseTop, @NonNull TextView tvProgressTime,
      @NonNull TXCloudVideoView txCloudView) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.layoutVideoBaseBottom = layoutVideoBaseBottom;
    this.layoutVideoBaseContent = layoutVideoBaseContent;
    this.layoutVideoBaseTop = layoutVideoBaseTop;
    this.tvProgressTime = tvProgressTime;
    this.txCloudView = txCloudView;
  }

  @NonNull
  public static LayoutVideoBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that was
    // not found. For example, if layoutVideoBaseContent is absent, ivPause and
    // layoutVideoBaseBottom were found, and layoutVideoBaseTop, tvProgressTime and txCloudView are
    // never searched. The message then ends with layoutVideoBaseContent's resource name.
    missingId: {
      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseBottom;
      FrameLayout layoutVideoBaseBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseBottom == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseContent;
      FrameLayout layoutVideoBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseContent == null) {
        break missingId;
      }

      id = R.id.layoutVideoBaseTop;
      FrameLayout layoutVideoBaseTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseTop == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      // findChildViewById returns its result typed to the variable it is assigned to. A view with
      // this id that is not a TXCloudVideoView therefore throws ClassCastException here rather
      // than taking the missing-id path, and the same holds for every lookup above.
      id = R.id.txCloudView;
      TXCloudVideoView txCloudView = ViewBindings.findChildViewById(rootView, id);
      if (txCloudView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all six lookups succeed.
      return new LayoutVideoBaseBinding((ConstraintLayout) rootView, ivPause,
          layoutVideoBaseBottom, layoutVideoBaseContent, layoutVideoBaseTop, tvProgressTime,
          txCloudView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
