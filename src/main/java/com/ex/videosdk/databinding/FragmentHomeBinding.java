/*
 * Binds the search icon, the tab strip and the ViewPager2 of bc_fragment_home under a FrameLayout
 * root. Both inflate overloads lead to bind. bind resolves ivSearch, tabHome and vpHome in that
 * order and throws NullPointerException naming the first missing id. On success, all four views
 * are held in final fields.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.ex.videosdk.veiw.tablayout.SlidingTabLayoutEx;

/**
 * Binding for bc_fragment_home (the SDK's fragment_home; the app has its own): a search icon, a
 * SlidingTabLayoutEx and a ViewPager2 under a FrameLayout root.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SlidingTabLayoutEx tabHome;

  @NonNull
  public final ViewPager2 vpHome;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSearch,
      @NonNull SlidingTabLayoutEx tabHome, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tabHome = tabHome;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates bc_fragment_home with attachToRoot false, so the returned view is the layout's own
    // FrameLayout root.
    View root = inflater.inflate(R.layout.bc_fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides the report: if ivSearch is present and both tabHome and vpHome are
    // missing, the message names tabHome.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tabHome;
      // The assignment checks the type: the view under tabHome must be a SlidingTabLayoutEx, or
      // this throws ClassCastException instead of the missing-id exception.
      SlidingTabLayoutEx tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.vpHome;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, the same type that getRoot declares.
      return new FragmentHomeBinding((FrameLayout) rootView, ivSearch, tabHome, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
