/*
 * Wraps an inflated fragment layout that holds a SmartRefreshLayout, a RecyclerView and an
 * included empty-state layout, and exposes them as final fields. Callers use inflate, which
 * inflates the layout and hands the root to bind, or call bind directly on an existing root. bind
 * looks up each required child in a fixed order and either builds the binding or throws, naming
 * the first child it could not find.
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

/**
 * Binds R.layout.fragment_bond_anchor_live_stream: the livestreams of the anchors an assistant is bound to.
 */
public final class FragmentBondAnchorLiveStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLiveStream;

  @NonNull
  public final EmptyLivestreamBinding emptyContainer;

  private FragmentBondAnchorLiveStreamBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLiveStream, @NonNull EmptyLivestreamBinding emptyContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvLiveStream = rvLiveStream;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBondAnchorLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBondAnchorLiveStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params. The view is
    // attached separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bond_anchor_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBondAnchorLiveStreamBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. For
    // example, a null rvLiveStream leaves id at R.id.rvLiveStream for the message below.
    missingId: {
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

      id = R.id.emptyContainer;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      EmptyLivestreamBinding binding_emptyContainer = EmptyLivestreamBinding.bind(emptyContainer);

      return new FragmentBondAnchorLiveStreamBinding((ConstraintLayout) rootView, refreshLayout, rvLiveStream, binding_emptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
