/*
 * Finds the recycler view and title bar of activity_user_msg and keeps them with the root. inflate
 * creates the layout, adds it to a parent only when asked, then calls bind. bind returns a binding
 * only if both lookups succeed, and otherwise throws, naming the id that failed.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.mitano.m2m.view.TitleBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

/**
 * Holds the views of activity_user_msg.
 */
public final class ActivityUserMsgBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ActivityUserMsgBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TitleBarView tbView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout itself, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_user_msg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMsgBinding bind(@NonNull View rootView) {
    int id;
    // Looks up recyclerView first, then tbView. On the first null, id holds that view's id for the
    // error message.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityUserMsgBinding((LinearLayout) rootView, recyclerView, tbView);
    }
    // A missing view becomes a NullPointerException carrying the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
