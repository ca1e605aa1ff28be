/*
 * Turns the activity_pay_result layout into a holder of typed view references rooted at a
 * LinearLayout: a Banner, two ImageViews, two LinearLayouts and the title bar. inflate builds the
 * tree and calls bind, which checks six required IDs in order. bind returns a binding only when
 * every one is found; otherwise it throws a NullPointerException with the missing ID's name.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.youth.banner.Banner;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivPayGold;

  @NonNull
  public final ImageView ivPayGoldChange;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TitleBarView tbView;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivPayGold, @NonNull ImageView ivPayGoldChange,
      @NonNull LinearLayout llFailed, @NonNull LinearLayout llSuccess,
      @NonNull TitleBarView tbView) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivPayGold = ivPayGold;
    this.ivPayGoldChange = ivPayGoldChange;
    this.llFailed = llFailed;
    this.llSuccess = llSuccess;
    this.tbView = tbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container; the caller is responsible for placing getRoot in a
    // window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root, and any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      // The generic return type of findChildViewById lets each result be assigned straight to its
      // declared type; a view of a different class under this ID would fail with
      // ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_pay_gold;
      ImageView ivPayGold = ViewBindings.findChildViewById(rootView, id);
      if (ivPayGold == null) {
        break missingId;
      }

      id = R.id.iv_pay_gold_change;
      ImageView ivPayGoldChange = ViewBindings.findChildViewById(rootView, id);
      if (ivPayGoldChange == null) {
        break missingId;
      }

      id = R.id.ll_failed;
      LinearLayout llFailed = ViewBindings.findChildViewById(rootView, id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      return new ActivityPayResultBinding((LinearLayout) rootView, banner, ivPayGold,
          ivPayGoldChange, llFailed, llSuccess, tbView);
    }
    // Example: if banner, iv_pay_gold and iv_pay_gold_change are found but ll_failed is not, id
    // holds R.id.ll_failed when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
