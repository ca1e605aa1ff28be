/*
 * Binds the layout_video_base_bottom tree, a LinearLayout root holding the bottomProgress SeekBar,
 * to final fields. inflate creates the tree and hands it to bind. bind looks up the one child and
 * reuses the root for the other field.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class LayoutVideoBaseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar bottomProgress;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public static LayoutVideoBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params here, and attaching is done by addView. So
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_video_base_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutVideoBaseBottomBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar bottomProgress, @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.layoutBottom = layoutBottom;
  }

  @NonNull
  public static LayoutVideoBaseBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottomProgress;
      SeekBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      // layoutBottom is the root itself, taken by cast instead of lookup. So the field and
      // getRoot() return the same LinearLayout, and no missing-id error can come from it.
      LinearLayout layoutBottom = (LinearLayout) rootView;

      return new LayoutVideoBaseBottomBinding((LinearLayout) rootView, bottomProgress,
          layoutBottom);
    }
    // Only a missing bottomProgress can reach this point, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
