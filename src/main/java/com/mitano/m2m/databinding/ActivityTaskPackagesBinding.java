/*
 * Finds the title bar and recycler view of activity_task_packages by id and holds them with the
 * root. inflate creates the layout, adds it to a parent only on request, then calls bind. bind
 * builds the binding only when both views are found, and otherwise throws, naming the missing id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

/**
 * Holds the views of the activity_task_packages layout.
 */
public final class ActivityTaskPackagesBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.mitano.m2m.view.TitleBarView tbView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private ActivityTaskPackagesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.mitano.m2m.view.TitleBarView tbView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tbView = tbView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches here, so root is the layout
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_task_packages, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPackagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, tbView first. id keeps the id of the lookup that failed, for the error
    // below.
    missingId: {
      id = R.id.tbView;
      com.mitano.m2m.view.TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTaskPackagesBinding((android.widget.LinearLayout) rootView, tbView, recyclerView);
    }
    // The missing view is reported by its full resource name through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
