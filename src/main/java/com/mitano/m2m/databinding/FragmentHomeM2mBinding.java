/*
 * Binds the fragment_home_m2m layout, whose root is a SmartRefreshLayout, to twenty-six typed
 * fields, among them a banner, three RecyclerViews, a NestedScrollView and a set of text, image
 * and layout views. inflate loads the layout and passes the root to bind. bind looks up
 * twenty-five children by id in a fixed order, takes refreshLayout from the root itself, and
 * passes everything to the private constructor. The first missing child aborts binding with a
 * NullPointerException that names its id, so every public field of a returned instance is
 * non-null.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeM2mBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Looked up with R.id.cl_bar. The layout ids here mix snake_case and camelCase, so the field
   * name is not always the id to search for in the layout.
   */
  @NonNull
  public final LinearLayout clBar;

  @NonNull
  public final ImageView homeSignTop;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUserMsg;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlUserMsg;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvXinXun;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHelp;

  /**
   * Typed as LinearLayout, so the view with id tv_live must be a LinearLayout or a subclass. A
   * TextView there would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvLive;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvXinXun;

  /**
   * Declared as plain View, so any view type under id view2 binds without a cast failure; only its
   * absence can fail.
   */
  @NonNull
  public final View view2;

  /**
   * Arguments arrive in the same order in which bind looks them up. Many share a type, so swapping
   * two of the same type would still compile but would store the wrong views.
   */
  private FragmentHomeM2mBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout clBar, @NonNull ImageView homeSignTop, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBell, @NonNull ImageView ivDialogBg,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llUserMsg,
      @NonNull NestedScrollView nsView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlUserMsg,
      @NonNull RecyclerView rvActivity, @NonNull RecyclerView rvXinXun, @NonNull TextView textMsg,
      @NonNull TextView tvActivity, @NonNull TextView tvCustomerService,
      @NonNull TextView tvDevice, @NonNull TextView tvHelp, @NonNull LinearLayout tvLive,
      @NonNull TextView tvRecharge, @NonNull TextView tvSign, @NonNull TextView tvXinXun,
      @NonNull View view2) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBar = clBar;
    this.homeSignTop = homeSignTop;
    this.ivAdd = ivAdd;
    this.ivBell = ivBell;
    this.ivDialogBg = ivDialogBg;
    this.linearLayout6 = linearLayout6;
    this.llAdd = llAdd;
    this.llSetting = llSetting;
    this.llUserMsg = llUserMsg;
    this.nsView = nsView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlUserMsg = rlUserMsg;
    this.rvActivity = rvActivity;
    this.rvXinXun = rvXinXun;
    this.textMsg = textMsg;
    this.tvActivity = tvActivity;
    this.tvCustomerService = tvCustomerService;
    this.tvDevice = tvDevice;
    this.tvHelp = tvHelp;
    this.tvLive = tvLive;
    this.tvRecharge = tvRecharge;
    this.tvSign = tvSign;
    this.tvXinXun = tvXinXun;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeM2mBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeM2mBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is attached by hand afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_m2m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeM2mBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // Each failed lookup breaks to the code below the block with id left at the failing id. For
    // example, if all views up to ll_setting are found but ll_user_msg is not, the exception names
    // ll_user_msg and no later lookup runs.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_bar;
      LinearLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.homeSignTop;
      ImageView homeSignTop = ViewBindings.findChildViewById(rootView, id);
      if (homeSignTop == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_user_msg;
      LinearLayout llUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (llUserMsg == null) {
        break missingId;
      }

      id = R.id.ns_view;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root by a cast because the root is the refresh layout itself. If the root
      // is some other type, ClassCastException is thrown here, after twelve lookups have succeeded
      // and before rl_user_msg is tried.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_user_msg;
      RelativeLayout rlUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlUserMsg == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rv_xin_xun;
      RecyclerView rvXinXun = ViewBindings.findChildViewById(rootView, id);
      if (rvXinXun == null) {
        break missingId;
      }

      // Looked up only after all three RecyclerViews are found, so a missing text_msg is reported
      // only when none of those is missing.
      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_live;
      LinearLayout tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_xin_xun;
      TextView tvXinXun = ViewBindings.findChildViewById(rootView, id);
      if (tvXinXun == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same instance passed as
      // refreshLayout, so getRoot and refreshLayout return one object.
      return new FragmentHomeM2mBinding((SmartRefreshLayout) rootView, banner, clBar, homeSignTop,
          ivAdd, ivBell, ivDialogBg, linearLayout6, llAdd, llSetting, llUserMsg, nsView,
          recyclerView, refreshLayout, rlUserMsg, rvActivity, rvXinXun, textMsg, tvActivity,
          tvCustomerService, tvDevice, tvHelp, tvLive, tvRecharge, tvSign, tvXinXun, view2);
    }
    // Runs only after a break. getResourceName yields the package:id/entry form, so the message
    // shows a name ending in something like id/tv_help rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
