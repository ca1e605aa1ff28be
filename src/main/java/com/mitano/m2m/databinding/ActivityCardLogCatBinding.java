/*
 * Connects the card log screen's layout, a ConstraintLayout root holding a RecyclerView and a
 * title bar, to typed fields. inflate builds R.layout.activity_card_log_cat and hands the root to
 * bind, which looks up both children and throws a NullPointerException that names the first id it
 * cannot find. getRoot returns the same root view that bind received.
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
import com.mitano.m2m.view.TitleBarView;

public final class ActivityCardLogCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  private ActivityCardLogCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView tbView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardLogCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardLogCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens separately below, so bind
    // always gets the layout root itself; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_card_log_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardLogCatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The recycler view is checked first, so when both children are missing the error names
    // recyclerView and not tb_view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      // Succeeds only when the inflated root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityCardLogCatBinding((ConstraintLayout) rootView, recyclerView, tbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
