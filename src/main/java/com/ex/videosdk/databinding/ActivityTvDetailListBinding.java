/*
 * Ties the activity_tv_detail_list layout to typed fields. These are a CoordinatorLayout root with
 * an app bar, a collapsing toolbar, a ToolBarEx, a header image, and an included layout exposed as
 * its own binding. bind looks the views up one by one and stops at the first one missing, whose
 * resource name goes into a NullPointerException. The inflate overloads build the layout and
 * always end in bind.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.ToolBarEx;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityTvDetailListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarTvDetail;

  @NonNull
  public final LayoutBaseRecyclerviewBinding baseRecTvDetail;

  @NonNull
  public final CollapsingToolbarLayout tblTvDetail;

  @NonNull
  public final ToolBarEx toolbarTvDetail;

  @NonNull
  public final ImageView tvTvDetailHead;

  private ActivityTvDetailListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarTvDetail, @NonNull LayoutBaseRecyclerviewBinding baseRecTvDetail,
      @NonNull CollapsingToolbarLayout tblTvDetail, @NonNull ToolBarEx toolbarTvDetail,
      @NonNull ImageView tvTvDetailHead) {
    this.rootView = rootView;
    this.appBarTvDetail = appBarTvDetail;
    this.baseRecTvDetail = baseRecTvDetail;
    this.tblTvDetail = tblTvDetail;
    this.toolbarTvDetail = toolbarTvDetail;
    this.tvTvDetailHead = tvTvDetailHead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually, so the binding wraps the inflated root rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tv_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvDetailListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The lookups run in a fixed order, and only the first missing view is reported even if
      // several are absent.
      id = R.id.appBarTvDetail;
      AppBarLayout appBarTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (appBarTvDetail == null) {
        break missingId;
      }

      id = R.id.baseRecTvDetail;
      // The included layout is fetched as a plain View because its type depends on that layout's
      // own root.
      View baseRecTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (baseRecTvDetail == null) {
        break missingId;
      }
      // The nested bind makes its own lookups and throws its own NullPointerException if one of
      // its children is missing.
      LayoutBaseRecyclerviewBinding binding_baseRecTvDetail = LayoutBaseRecyclerviewBinding.bind(baseRecTvDetail);

      id = R.id.tblTvDetail;
      // The collapsing toolbar is looked up from the root, so it is found however deeply it sits
      // in the app bar.
      CollapsingToolbarLayout tblTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tblTvDetail == null) {
        break missingId;
      }

      id = R.id.toolbarTvDetail;
      ToolBarEx toolbarTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvDetail == null) {
        break missingId;
      }

      id = R.id.tvTvDetailHead;
      ImageView tvTvDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDetailHead == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new ActivityTvDetailListBinding((CoordinatorLayout) rootView, appBarTvDetail,
          binding_baseRecTvDetail, tblTvDetail, toolbarTvDetail, tvTvDetailHead);
    }
    // Uses the id of the failed lookup to build a readable message such as a package-qualified id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
