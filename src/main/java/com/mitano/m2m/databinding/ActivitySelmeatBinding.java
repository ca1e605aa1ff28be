/*
 * Binds the activity_selmeat layout, whose root is a CoordinatorLayout, and exposes nine child
 * views plus the root again as the public field rootview. The inflate overloads feed bind, which
 * looks up each child id in field order and throws a NullPointerException with the resource name
 * of the first one not found. The root needs no lookup because it is the view passed in, so a
 * missing root id can never cause that exception.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ActivitySelmeatBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootview but kept private.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView goCharge;

  @NonNull
  public final LinearLayout goService;

  @NonNull
  public final LinearLayout llCardStockBottom;

  @NonNull
  public final LinearLayout llStockTotalReduce2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, cast in bind, so callers can reach the root through a field
   * as well as through getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootview;

  @NonNull
  public final TextView tvCardStockMsg;

  @NonNull
  public final TextView tvStockTotal2;

  @NonNull
  public final TextView tvStockTotalReduce2;

  /**
   * Called only from bind once all nine child lookups have succeeded, with the root passed twice,
   * once for rootView and once for rootview.
   */
  private ActivitySelmeatBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView goCharge, @NonNull LinearLayout goService,
      @NonNull LinearLayout llCardStockBottom, @NonNull LinearLayout llStockTotalReduce2,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootview,
      @NonNull TextView tvCardStockMsg, @NonNull TextView tvStockTotal2,
      @NonNull TextView tvStockTotalReduce2) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.goCharge = goCharge;
    this.goService = goService;
    this.llCardStockBottom = llCardStockBottom;
    this.llStockTotalReduce2 = llStockTotalReduce2;
    this.recyclerView = recyclerView;
    this.rootview = rootview;
    this.tvCardStockMsg = tvCardStockMsg;
    this.tvStockTotal2 = tvStockTotal2;
    this.tvStockTotalReduce2 = tvStockTotalReduce2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelmeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached; addView runs only when attachToParent is true, and then
   * parent must be non-null.
   */
  @NonNull
  public static ActivitySelmeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selmeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from bottom to tv_stock_total_reduce2, with id updated before each one. If
   * go_service is missing, bottom and go_charge are found, the third lookup returns null, and the
   * exception names go_service while the later ids are never tried.
   */
  @NonNull
  public static ActivitySelmeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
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

      id = R.id.ll_card_stock_bottom;
      LinearLayout llCardStockBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCardStockBottom == null) {
        break missingId;
      }

      id = R.id.ll_stock_total_reduce2;
      LinearLayout llStockTotalReduce2 = ViewBindings.findChildViewById(rootView, id);
      if (llStockTotalReduce2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not searched for by id: the passed view is itself the root, so this cast sits
      // between lookups and never triggers a break.
      CoordinatorLayout rootview = (CoordinatorLayout) rootView;

      id = R.id.tv_card_stock_msg;
      TextView tvCardStockMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStockMsg == null) {
        break missingId;
      }

      id = R.id.tv_stock_total2;
      TextView tvStockTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTotal2 == null) {
        break missingId;
      }

      id = R.id.tv_stock_total_reduce2;
      TextView tvStockTotalReduce2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTotalReduce2 == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; both casts throw ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivitySelmeatBinding((CoordinatorLayout) rootView, bottom, goCharge, goService,
          llCardStockBottom, llStockTotalReduce2, recyclerView, rootview, tvCardStockMsg,
          tvStockTotal2, tvStockTotalReduce2);
    }
    // id still holds the lookup that returned null, so the message names exactly that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
