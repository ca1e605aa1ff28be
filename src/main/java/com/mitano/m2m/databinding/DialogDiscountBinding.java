/*
 * Binds the LinearLayout tree inflated from R.layout.dialog_discount to a SlidingTabLayout from
 * the flyco tab layout library and a ViewPager. bind finds both children by id and throws if
 * either is missing, so a returned binding always holds both. Nothing here links the tab strip to
 * the pager or gives the pager an adapter; callers do that with the two fields.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class DialogDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout discountTab;

  @NonNull
  public final ViewPager viewPager;

  private DialogDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout discountTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.discountTab = discountTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // discount_tab is checked before view_pager, so it is the one reported when both are missing.
    missingId: {
      id = R.id.discount_tab;
      SlidingTabLayout discountTab = ViewBindings.findChildViewById(rootView, id);
      if (discountTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise ClassCastException.
      return new DialogDiscountBinding((LinearLayout) rootView, discountTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing id by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
