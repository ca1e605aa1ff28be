/*
 * Wraps the item_video_search_history layout, whose ConstraintLayout root holds the single text
 * view tvHistoryData. Both inflate overloads hand the inflated view to bind. bind finds
 * tvHistoryData below the root and builds the binding, or throws a NullPointerException naming the
 * missing id.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class ItemVideoSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHistoryData;

  /**
   * Inflates without a parent, so the returned root has no container LayoutParams and is not
   * attached.
   */
  @NonNull
  public static ItemVideoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params.
    // attachToRoot true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_video_search_history, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemVideoSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHistoryData) {
    this.rootView = rootView;
    this.tvHistoryData = tvHistoryData;
  }


  @NonNull
  public static ItemVideoSearchHistoryBinding bind(@NonNull View rootView) {

    int id = 0;
    TextView tvHistoryData = null;
    missingId: {
      // Setting id first lets the throw below report this id if the lookup returns null.
      id = R.id.tvHistoryData;
      tvHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryData != null) {
      } else {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new ItemVideoSearchHistoryBinding((ConstraintLayout) rootView, tvHistoryData);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
