/*
 * Turns the activity_pay_mifi layout into a holder of typed view references rooted at a
 * LinearLayout. inflate produces the view tree and delegates to bind, which looks up nine required
 * children by ID in a fixed order. bind builds the binding only if all nine exist. The first
 * lookup that returns null ends binding with a NullPointerException naming that ID.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityPayMifiBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout confirmName;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final TextView goCharge;

  @NonNull
  public final LinearLayout goService;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPayMifiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull LinearLayout confirmName, @NonNull CoordinatorLayout content,
      @NonNull TextView goCharge, @NonNull LinearLayout goService, @NonNull ImageView img,
      @NonNull SlidingTabLayout tabLayout, @NonNull TitleBarView tbView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.confirmName = confirmName;
    this.content = content;
    this.goCharge = goCharge;
    this.goService = goService;
    this.img = img;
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
  public static ActivityPayMifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true, inflate would return the
    // parent instead, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_pay_mifi, parent, false);
    // Requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMifiBinding bind(@NonNull View rootView) {
    // Kept outside the block so the code after it can report which lookup failed.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.confirm_name;
      // When several views are missing, only the first in this order is reported; for example,
      // with both confirm_name and img absent, the message names confirm_name.
      LinearLayout confirmName = ViewBindings.findChildViewById(rootView, id);
      if (confirmName == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.go_charge;
      TextView goCharge = ViewBindings.findChildViewById(rootView, id);
      if (goCharge == null) {
        break missingId;
      }

      id = R.id.go_service;
      LinearLayout goService = ViewBindings.findChildViewById(rootView, id);
      if (goService == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; the cast fails with ClassCastException if the
      // bound view is not a LinearLayout.
      return new ActivityPayMifiBinding((LinearLayout) rootView, bottom, confirmName, content,
          goCharge, goService, img, tabLayout, tbView, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
