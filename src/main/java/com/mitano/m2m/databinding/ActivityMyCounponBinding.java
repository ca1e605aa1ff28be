/*
 * Binds the coupon layout: a ConstraintLayout root that holds a SlidingTabLayout, an included
 * section and a ViewPager, all exposed as typed final fields. The included section is wrapped in
 * its own IncludeTitleBinding, so that binding, not this class, resolves the section's inner
 * views. Every lookup runs once in bind, in declaration order. A missing view stops construction
 * with an exception that names its resource.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMyCounponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout coupontTab;

  /**
   * Holds a nested binding rather than a View: bind first finds the include's root by ID and then
   * hands it to IncludeTitleBinding.bind.
   */
  @NonNull
  public final IncludeTitleBinding include8;

  @NonNull
  public final ViewPager viewPapger;

  @NonNull
  public static ActivityMyCounponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCounponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_counpon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityMyCounponBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout coupontTab, @NonNull IncludeTitleBinding include8,
      @NonNull ViewPager viewPapger) {
    this.rootView = rootView;
    this.coupontTab = coupontTab;
    this.include8 = include8;
    this.viewPapger = viewPapger;
  }

  @NonNull
  public static ActivityMyCounponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Any break out of this labeled block jumps to the throw after it, with id set to the last ID
    // tried.
    missingId: {
      id = R.id.coupont_tab;
      SlidingTabLayout coupontTab = ViewBindings.findChildViewById(rootView, id);
      if (coupontTab == null) {
        break missingId;
      }

      // The include's own ID is checked first, so an absent include is reported under include8
      // before any of its inner views are looked at.
      id = R.id.include8;
      View include8 = ViewBindings.findChildViewById(rootView, id);
      if (include8 == null) {
        break missingId;
      }
      // The nested binding is built before the ViewPager lookup, so it is created even when that
      // later lookup fails and the whole bind throws.
      IncludeTitleBinding binding_include8 = IncludeTitleBinding.bind(include8);

      id = R.id.view_papger;
      ViewPager viewPapger = ViewBindings.findChildViewById(rootView, id);
      if (viewPapger == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityMyCounponBinding((ConstraintLayout) rootView, coupontTab, binding_include8,
          viewPapger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
