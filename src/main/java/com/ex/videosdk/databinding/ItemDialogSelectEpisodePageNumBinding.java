/*
 * Binds the item_dialog_select_episode_page_num layout, a LinearLayout root with one TextView,
 * tvPageNum. inflate inflates the layout and passes the root to bind, which throws a
 * NullPointerException naming tvPageNum's resource if that view is absent.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class ItemDialogSelectEpisodePageNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once the binding exists, because bind checks it before construction.
   */
  @NonNull
  public final TextView tvPageNum;

  private ItemDialogSelectEpisodePageNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectEpisodePageNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectEpisodePageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching with attachToParent true goes through
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_select_episode_page_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectEpisodePageNumBinding bind(@NonNull View rootView) {
    // One required view, so one direct check replaces the labelled block used by the larger
    // bindings.
    int id = R.id.tvPageNum;
    TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
    if (tvPageNum == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the root is not a LinearLayout.
    return new ItemDialogSelectEpisodePageNumBinding((LinearLayout) rootView, tvPageNum);
  }
}
