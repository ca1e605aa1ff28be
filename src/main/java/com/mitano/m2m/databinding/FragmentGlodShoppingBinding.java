/*
 * Binds the fragment_glod_shopping layout to typed fields. inflate loads the layout and passes its
 * root to bind, which finds each required child by id and hands them all to the private
 * constructor. The root is a SmartRefreshLayout and also fills refreshLayout, so both names refer
 * to the same object. Any missing child stops binding with a NullPointerException naming its id,
 * so a caller never gets a partly filled instance.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentGlodShoppingBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; the same instance is also stored in the public
   * refreshLayout field.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CoordinatorLayout cdlView;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the root view itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only reached through bind, which has already checked every argument for null before calling
   * it.
   */
  private FragmentGlodShoppingBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull MaterialButton btnSearch, @NonNull CardView cardView,
      @NonNull CoordinatorLayout cdlView, @NonNull LinearLayout clSearch,
      @NonNull ImageView imageView2, @NonNull ImageView ivSign, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSearch = btnSearch;
    this.cardView = cardView;
    this.cdlView = cdlView;
    this.clSearch = clSearch;
    this.imageView2 = imageView2;
    this.ivSign = ivSign;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlodShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlodShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it. Attaching, if asked for, is done by hand in the next step, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_glod_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlodShoppingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // A failed lookup breaks past the return to the code after the block, with id still holding
    // the id just tried. For example, if banner and btnSearch are found but cardView is not, the
    // message names cardView and no later lookup runs.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cdlView;
      CoordinatorLayout cdlView = ViewBindings.findChildViewById(rootView, id);
      if (cdlView == null) {
        break missingId;
      }

      id = R.id.clSearch;
      LinearLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so it is cast rather than searched for among the
      // children. A root of another type throws ClassCastException here, before tabLayout and
      // viewPager are looked up.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentGlodShoppingBinding((SmartRefreshLayout) rootView, banner, btnSearch,
          cardView, cdlView, clSearch, imageView2, ivSign, recyclerView, refreshLayout, tabLayout,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
