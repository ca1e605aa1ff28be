/*
 * Binds fragment_tv_list: a FrameLayout root around one included layout, which is exposed as a
 * nested LayoutBaseRecyclerviewBinding. bind locates the include by id, passes it to the nested
 * bind, and wraps the nested binding and the root in this binding. The included views are reached
 * through recBaseTvList.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class FragmentTvListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the view with id recBaseTvList, not that View itself.
   */
  @NonNull
  public final LayoutBaseRecyclerviewBinding recBaseTvList;

  private FragmentTvListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBaseRecyclerviewBinding recBaseTvList) {
    this.rootView = rootView;
    this.recBaseTvList = recBaseTvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tv_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is only one id to check, so any failure names recBaseTvList.
    missingId: {
      id = R.id.recBaseTvList;
      View recBaseTvList = ViewBindings.findChildViewById(rootView, id);
      if (recBaseTvList == null) {
        break missingId;
      }
      // Runs only after the include has been found, so the nested bind never receives null.
      LayoutBaseRecyclerviewBinding binding_recBaseTvList = LayoutBaseRecyclerviewBinding.bind(recBaseTvList);

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentTvListBinding((FrameLayout) rootView, binding_recBaseTvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
