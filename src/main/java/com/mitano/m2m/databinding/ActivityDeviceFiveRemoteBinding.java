/*
 * Gives typed access to the activity_device_five_remote layout: a TitleBarView and three TextViews
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks the
 * four views in field order and only then calls the private constructor, so an instance always
 * holds all four, none null.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public final class ActivityDeviceFiveRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvReturnFactory;

  @NonNull
  public final TextView tvShutdown;

  private ActivityDeviceFiveRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarView tbView, @NonNull TextView tvRestart,
      @NonNull TextView tvReturnFactory, @NonNull TextView tvShutdown) {
    this.rootView = rootView;
    this.tbView = tbView;
    this.tvRestart = tvRestart;
    this.tvReturnFactory = tvReturnFactory;
    this.tvShutdown = tvShutdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFiveRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFiveRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root. Attaching is done afterwards by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_five_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFiveRemoteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call and
    // landing on the throw with id still set to that view's ID. For example, a layout lacking
    // tvShutdown passes three checks and fails with R.id.tvShutdown.
    missingId: {
      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvReturnFactory;
      TextView tvReturnFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnFactory == null) {
        break missingId;
      }

      id = R.id.tvShutdown;
      TextView tvShutdown = ViewBindings.findChildViewById(rootView, id);
      if (tvShutdown == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even when all four views are found.
      return new ActivityDeviceFiveRemoteBinding((ConstraintLayout) rootView, tbView, tvRestart,
          tvReturnFactory, tvShutdown);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name, looked up
    // through the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
