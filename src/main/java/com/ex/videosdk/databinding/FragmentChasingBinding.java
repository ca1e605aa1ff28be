/*
 * Binds fragment_chasing, whose FrameLayout root holds one included layout that gets its own
 * LayoutBaseRecyclerviewBinding. bind finds the include by id, passes it to that nested binding's
 * bind, and stores the result. The included views are therefore reached through recBaseChasing
 * rather than through fields of this class.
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

public final class FragmentChasingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the view with id recBaseChasing, not the View itself.
   */
  @NonNull
  public final LayoutBaseRecyclerviewBinding recBaseChasing;

  private FragmentChasingBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBaseRecyclerviewBinding recBaseChasing) {
    this.rootView = rootView;
    this.recBaseChasing = recBaseChasing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chasing, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChasingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recBaseChasing;
      // Looked up as a plain View because only the binding built from it is stored.
      View recBaseChasing = ViewBindings.findChildViewById(rootView, id);
      if (recBaseChasing == null) {
        break missingId;
      }
      // Runs only after the include has been found, so the nested bind is never given a null view.
      LayoutBaseRecyclerviewBinding binding_recBaseChasing = LayoutBaseRecyclerviewBinding.bind(recBaseChasing);

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentChasingBinding((FrameLayout) rootView, binding_recBaseChasing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
