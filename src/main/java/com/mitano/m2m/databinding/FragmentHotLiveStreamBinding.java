/*
 * Binds the fragment_hot_live_stream layout, whose root is a ConstraintLayout, to a refresh
 * layout, a RecyclerView and a nested binding for an included container. bind finds each child by
 * id, wraps the container view in EmptyLivestreamBinding, and builds the instance, or throws a
 * NullPointerException naming the first missing id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHotLiveStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a View: it is built by EmptyLivestreamBinding.bind from the child
   * found under emptyContainer.
   */
  @NonNull
  public final EmptyLivestreamBinding emptyContainer;

  /**
   * A child found by id, unlike the home and shopping bindings, where the refresh layout is the
   * root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLiveStream;

  private FragmentHotLiveStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLivestreamBinding emptyContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvLiveStream) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.refreshLayout = refreshLayout;
    this.rvLiveStream = rvLiveStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hot_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotLiveStreamBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.emptyContainer;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups, so anything the nested
      // bind throws is raised before refreshLayout and rvLiveStream are tried.
      EmptyLivestreamBinding binding_emptyContainer = EmptyLivestreamBinding.bind(emptyContainer);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvLiveStream;
      RecyclerView rvLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveStream == null) {
        break missingId;
      }

      return new FragmentHotLiveStreamBinding((ConstraintLayout) rootView,
          binding_emptyContainer, refreshLayout, rvLiveStream);
    }
    // Reached only through a break, so id names whichever of emptyContainer, refreshLayout or
    // rvLiveStream failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
