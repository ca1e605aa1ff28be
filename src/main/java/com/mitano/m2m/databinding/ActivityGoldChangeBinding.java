/*
 * Gives typed access to a screen whose top view is a LinearLayout holding a Banner, a
 * ConstraintLayout, an ImageView, a SlidingTabLayout, a TitleBarView and a ViewPager. The inflate
 * overloads create the tree and hand its root to bind, which resolves each child by id. If every
 * lookup succeeds, bind constructs the wrapper. Otherwise it throws with the resource name of the
 * first absent view, so a layout and this class that disagree fail at bind time rather than later.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public final class ActivityGoldChangeBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot for use as the activity content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGoldChangeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clSearch, @NonNull ImageView imageView2,
      @NonNull SlidingTabLayout tabLayout, @NonNull TitleBarView tbView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.clSearch = clSearch;
    this.imageView2 = imageView2;
    this.tabLayout = tabLayout;
    this.tbView = tbView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no container, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params.
    // The add happens only if asked, and then needs a non-null parent.
    View root = inflater.inflate(2131492941, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldChangeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path while id keeps the
    // failing value.
    missingId: {
      id = 2131296409;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131296623;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = 2131296931;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297855;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131297870;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = 2131298572;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityGoldChangeBinding((LinearLayout) rootView, banner, clSearch, imageView2,
          tabLayout, tbView, viewPager);
    }
    // Only reached by a break, so id here is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
