/*
 * Binds fragment_recommend: a FrameLayout root with a refresh container and a ViewPager2. Both
 * inflate overloads end in bind. bind looks up refreshRecommend and then vpRecommend, and throws
 * NullPointerException with the resource name of the first id that is absent. On success, the root
 * and both views are kept in final fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_recommend, where refreshRecommend is typed SmartRefreshLayout.
 * FragmentRecommendNewBinding uses the same ids with a SwipeRefreshLayout.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshRecommend;

  @NonNull
  public final ViewPager2 vpRecommend;

  private FragmentRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshRecommend, @NonNull ViewPager2 vpRecommend) {
    this.rootView = rootView;
    this.refreshRecommend = refreshRecommend;
    this.vpRecommend = vpRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always names the view being looked up, so a break reports refreshRecommend before
    // vpRecommend is ever checked.
    missingId: {
      id = R.id.refreshRecommend;
      // Typed SmartRefreshLayout: the view under this id in the layout must be of that type, or
      // the assignment throws ClassCastException.
      SmartRefreshLayout refreshRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshRecommend == null) {
        break missingId;
      }

      id = R.id.vpRecommend;
      ViewPager2 vpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpRecommend == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new FragmentRecommendBinding((FrameLayout) rootView, refreshRecommend, vpRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
