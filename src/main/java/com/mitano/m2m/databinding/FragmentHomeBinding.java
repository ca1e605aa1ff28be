/*
 * Holds typed references to the views of the home fragment layout, whose root is a pull-to-refresh
 * layout. Callers go through inflate, which inflates the layout and hands the root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when all of them
 * are found. The first missing view stops the lookup with a NullPointerException that names that
 * view's resource.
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as the refresh layout.
   */
  @NonNull
  private final com.scwang.smart.refresh.layout.SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUserMsg;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, not a child looked up by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlUserMsg;

  @NonNull
  public final ImageView textMsg;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final View view2;

  private FragmentHomeBinding(@NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout rootView,
      @NonNull Banner banner, @NonNull ImageView ivDialogBg, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llUserMsg,
      @NonNull NestedScrollView nsView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlUserMsg,
      @NonNull ImageView textMsg, @NonNull TextView tvCustomerService, @NonNull TextView tvHelp,
      @NonNull TextView tvRecharge, @NonNull TextView tvSign, @NonNull View view2) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivDialogBg = ivDialogBg;
    this.linearLayout6 = linearLayout6;
    this.llSetting = llSetting;
    this.llUserMsg = llUserMsg;
    this.nsView = nsView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlUserMsg = rlUserMsg;
    this.textMsg = textMsg;
    this.tvCustomerService = tvCustomerService;
    this.tvHelp = tvHelp;
    this.tvRecharge = tvRecharge;
    this.tvSign = tvSign;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public com.scwang.smart.refresh.layout.SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent only supplies layout params; the root is added by
    // hand below when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, the error can name the missing view.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the exception
    // below.
    missingId: {
      id = R.id.banner;
      // Searches the root's descendants; a null result means the layout has no view with this id.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as refreshLayout, so no lookup is done; a root of any other type
      // throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_user_msg;
      RelativeLayout rlUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlUserMsg == null) {
        break missingId;
      }

      id = R.id.text_msg;
      ImageView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each @NonNull field gets a non-null view.
      return new FragmentHomeBinding((SmartRefreshLayout) rootView, banner, ivDialogBg,
          linearLayout6, llSetting, llUserMsg, nsView, recyclerView, refreshLayout, rlUserMsg,
          textMsg, tvCustomerService, tvHelp, tvRecharge, tvSign, view2);
    }
    // Turns the numeric id into its full resource name; for example, a missing tv_help puts
    // com.mitano.m2m:id/tv_help in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
