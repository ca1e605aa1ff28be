/*
 * inflate creates activity_a_map and passes its root to bind, which looks up tbView and
 * recyclerView by ID and wraps them with the root; the binding holds only these references.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Views of R.layout.activity_a_map: title bar and the list of nearby network points.
 */
public final class ActivityAMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAMapBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView tbView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tbView = tbView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; attaching happens by hand
    // afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_a_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAMapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found, which
    // the exception below reports by resource name.
    missingId: {
      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails with
      // ClassCastException.
      return new ActivityAMapBinding((LinearLayout) rootView, tbView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
