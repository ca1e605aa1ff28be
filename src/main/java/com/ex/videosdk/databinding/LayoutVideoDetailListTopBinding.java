/*
 * Binds the layout_video_detail_list_top tree, a ConstraintLayout root holding the back ImageView
 * and the tvFastGo TextView, to final fields, and exposes the root again as layoutTop. inflate
 * creates the tree and passes it to bind. bind looks up the two children by id and throws a
 * NullPointerException naming the first one missing.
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

public final class LayoutVideoDetailListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvFastGo;

  @NonNull
  public static LayoutVideoDetailListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDetailListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params to the root, and addView does the attaching. So
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_video_detail_list_top, parent, false);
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

  private LayoutVideoDetailListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout layoutTop, @NonNull TextView tvFastGo) {
    this.rootView = rootView;
    this.back = back;
    this.layoutTop = layoutTop;
    this.tvFastGo = tvFastGo;
  }

  @NonNull
  public static LayoutVideoDetailListTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // layoutTop is the root by cast, so it and getRoot() return the same view. A root that is
      // not a ConstraintLayout throws ClassCastException here, before tvFastGo is searched.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.tvFastGo;
      TextView tvFastGo = ViewBindings.findChildViewById(rootView, id);
      if (tvFastGo == null) {
        break missingId;
      }

      return new LayoutVideoDetailListTopBinding((ConstraintLayout) rootView, back, layoutTop,
          tvFastGo);
    }
    // If back is missing, id is R.id.back. Otherwise only a missing tvFastGo reaches this point,
    // and id is R.id.tvFastGo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
