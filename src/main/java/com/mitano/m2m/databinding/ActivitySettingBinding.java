/*
 * Holds references to the views of the activity_setting layout: nine LinearLayout children, a
 * TitleBarView and a TextView, all under a LinearLayout root. inflate creates the tree from the
 * layout resource and passes its root to bind, and bind alone can wrap a tree inflated elsewhere.
 * bind resolves the eleven children in a fixed order and builds the binding only when all of them
 * are found, so every public field is non-null on any instance.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is private and returned from getRoot. It is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llGoldRule;

  @NonNull
  public final LinearLayout llMyMsg;

  @NonNull
  public final LinearLayout llMyProblem;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llRefundRule;

  @NonNull
  public final LinearLayout llXinxun;

  @NonNull
  public final LinearLayout socialAccount;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is private, so instances come only from bind, which checks each argument
   * before passing it.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLogout,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llGoldRule,
      @NonNull LinearLayout llMyMsg, @NonNull LinearLayout llMyProblem,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llRefundRule,
      @NonNull LinearLayout llXinxun, @NonNull LinearLayout socialAccount,
      @NonNull TitleBarView tbView, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.llAddress = llAddress;
    this.llGoldRule = llGoldRule;
    this.llMyMsg = llMyMsg;
    this.llMyProblem = llMyProblem;
    this.llNotification = llNotification;
    this.llRefundRule = llRefundRule;
    this.llXinxun = llXinxun;
    this.socialAccount = socialAccount;
    this.tbView = tbView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and no attach. The
    // caller must place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root. With true it would return the parent, and
    // bind would then search and cast the wrong tree.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // attachToParent being true needs a non-null parent, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id set to that view's
    // id. So a layout that lacks both ll_my_msg and tv_version reports ll_my_msg.
    missingId: {
      id = R.id.btn_logout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_gold_rule;
      LinearLayout llGoldRule = ViewBindings.findChildViewById(rootView, id);
      if (llGoldRule == null) {
        break missingId;
      }

      id = R.id.ll_my_msg;
      LinearLayout llMyMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMyMsg == null) {
        break missingId;
      }

      id = R.id.ll_my_problem;
      LinearLayout llMyProblem = ViewBindings.findChildViewById(rootView, id);
      if (llMyProblem == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_refund_rule;
      LinearLayout llRefundRule = ViewBindings.findChildViewById(rootView, id);
      if (llRefundRule == null) {
        break missingId;
      }

      id = R.id.ll_xinxun;
      LinearLayout llXinxun = ViewBindings.findChildViewById(rootView, id);
      if (llXinxun == null) {
        break missingId;
      }

      id = R.id.social_account;
      LinearLayout socialAccount = ViewBindings.findChildViewById(rootView, id);
      if (socialAccount == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, llAddress, llGoldRule,
          llMyMsg, llMyProblem, llNotification, llRefundRule, llXinxun, socialAccount, tbView,
          tvVersion);
    }
    // The message is built from the resource name rather than the raw integer id, so the missing
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
