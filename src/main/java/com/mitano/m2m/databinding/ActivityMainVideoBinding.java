/*
 * Holds the activity_main_video FrameLayout root and its one child frame, flFrame. inflate builds
 * the layout, and bind checks that flFrame exists.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mitano.m2m.R;

/**
 * Binding for activity_main_video: the frame that holds the video SDK's home.
 */
public final class ActivityMainVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFrame;

  private ActivityMainVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFrame) {
    this.rootView = rootView;
    this.flFrame = flFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_main_video, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVideoBinding bind(@NonNull View rootView) {
    // Plain findViewById also tests the root itself, so a root carrying the flFrame id would pass
    // the check and fill both fields.
    FrameLayout flFrame = rootView.findViewById(R.id.flFrame);
    if (flFrame == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.flFrame));
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new ActivityMainVideoBinding((FrameLayout) rootView, flFrame);
  }
}
