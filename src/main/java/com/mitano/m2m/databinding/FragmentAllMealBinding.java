/*
 * Binds fragment_all_meal to a holder of its LinearLayout root, a nested LinearLayout and a
 * RecyclerView. Both inflate overloads lead to bind, which finds llMealNew and then recyclerView.
 * If either is absent, bind throws with that ID's resource name.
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

/**
 * Views of R.layout.fragment_all_meal: the plan list of one plan category.
 */
public final class FragmentAllMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMealNew;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind creates instances, after both lookups have succeeded.
   */
  private FragmentAllMealBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMealNew, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llMealNew = llMealNew;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout parameters that the root declares in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attachment happens only through
    // the explicit addView.
    View root = inflater.inflate(R.layout.fragment_all_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMealBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; e.g. if llMealNew is found but recyclerView is not, the
    // block breaks with id set to R.id.recyclerView.
    int id;
    missingId: {
      id = R.id.llMealNew;
      LinearLayout llMealNew = ViewBindings.findChildViewById(rootView, id);
      if (llMealNew == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentAllMealBinding((LinearLayout) rootView, llMealNew, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
