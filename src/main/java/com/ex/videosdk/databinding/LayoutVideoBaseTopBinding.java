/*
 * Binds the layout_video_base_top tree, a ConstraintLayout root with two ImageViews and three
 * TextViews, to final fields, and exposes the root again as layoutTop. inflate creates the tree
 * and passes it to bind. bind looks up five children by id in field order and throws a
 * NullPointerException naming the first one not found.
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

public final class LayoutVideoBaseTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivMiningMenu;

  /**
   * ivPlayWindow is typed TextView, so the layout must give that id a TextView or a subclass.
   * Otherwise bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivPlayWindow;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public static LayoutVideoBaseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and addView attaches it afterwards. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_base_top, parent, false);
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

  private LayoutVideoBaseTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivMiningMenu, @NonNull TextView ivPlayWindow,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView title, @NonNull TextView titleStatus) {
    this.rootView = rootView;
    this.back = back;
    this.ivMiningMenu = ivMiningMenu;
    this.ivPlayWindow = ivPlayWindow;
    this.layoutTop = layoutTop;
    this.title = title;
    this.titleStatus = titleStatus;
  }

  @NonNull
  public static LayoutVideoBaseTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivMiningMenu;
      ImageView ivMiningMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMiningMenu == null) {
        break missingId;
      }

      id = R.id.ivPlayWindow;
      TextView ivPlayWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWindow == null) {
        break missingId;
      }

      // layoutTop is the root itself, taken by cast and not looked up, so it and getRoot() are the
      // same view and no missing-id error comes from it. For a root that is not a
      // ConstraintLayout, the cast throws ClassCastException before title is searched.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleStatus;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      return new LayoutVideoBaseTopBinding((ConstraintLayout) rootView, back, ivMiningMenu,
          ivPlayWindow, layoutTop, title, titleStatus);
    }
    // id still holds the last id assigned. For example, it is R.id.title when back, ivMiningMenu
    // and ivPlayWindow were found but title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
