/*
 * View binding for layout 2131492939, whose root is a LinearLayout and which holds eight child
 * views as public final fields. Unlike the data bindings beside it, it keeps no dirty state and no
 * component. inflate builds the tree, bind looks up each child by id, and the private constructor
 * only stores the results. bind checks the views in a fixed order and stops at the first missing
 * one, throwing an exception that names that view's resource.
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
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.gongwen.marqueen.SimpleMarqueeView;

public final class ActivityFiveMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final LinearLayout llMv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleMarqueeView simpleMarqueeView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFiveMealBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFragment,
      @NonNull LinearLayout llMv, @NonNull RecyclerView recyclerView,
      @NonNull SimpleMarqueeView simpleMarqueeView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TitleBarView tbView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llFragment = llFragment;
    this.llMv = llMv;
    this.recyclerView = recyclerView;
    this.simpleMarqueeView = simpleMarqueeView;
    this.tabLayout = tabLayout;
    this.tbView = tbView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFiveMealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiveMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent; bind needs that root to cast it to LinearLayout.
    View view = inflater.inflate(2131492939, parent, false);
    // Adding the view by hand afterwards gives the same tree while keeping a reference to the
    // root; parent must be non-null when attachToParent is true.
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityFiveMealBinding bind(@NonNull View rootView) {
    // i always holds the id being looked up, so when a lookup returns null the message below names
    // that exact view. For example, if the first three views are found and the RecyclerView is
    // missing, i is 2131297675.
    int i = 2131297338;
    LinearLayout llEmpty = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297338);
    if (llEmpty != null) {
      i = 2131297343;
      LinearLayout llFragment = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297343);
      if (llFragment != null) {
        i = 2131297370;
        LinearLayout llMv = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297370);
        if (llMv != null) {
          i = 2131297675;
          RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131297675);
          if (recyclerView != null) {
            i = 2131297777;
            SimpleMarqueeView simpleMarqueeView = (SimpleMarqueeView)ViewBindings.findChildViewById(rootView, 2131297777);
            if (simpleMarqueeView != null) {
              i = 2131297855;
              SlidingTabLayout slidingTabLayout = (SlidingTabLayout)ViewBindings.findChildViewById(rootView, 2131297855);
              if (slidingTabLayout != null) {
                i = 2131297870;
                TitleBarView titleBarView = (TitleBarView)ViewBindings.findChildViewById(rootView, 2131297870);
                if (titleBarView != null) {
                  i = 2131298572;
                  ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(rootView, 2131298572);
                  // The binding is built only when all eight lookups succeed; rootView is cast to
                  // LinearLayout, so a root of any other type throws a ClassCastException.
                  if (viewPager != null)
                    return new ActivityFiveMealBinding((LinearLayout)rootView, llEmpty, llFragment, llMv, recyclerView, simpleMarqueeView, slidingTabLayout, titleBarView, viewPager);
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached from any failed lookup; getResourceName turns the id held in i into its resource
    // name for the exception message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
