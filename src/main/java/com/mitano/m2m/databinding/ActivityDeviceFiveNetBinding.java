/*
 * Binds the activity_device_five_net layout to seven typed child references under a
 * ConstraintLayout root: three LinearLayouts (llMove, llTelecom, llUnicom), three ImageViews
 * (ivSelectMove, ivSelectTelecom, ivSelectUnicom) and a TitleBarView. inflate builds the tree and
 * calls bind; bind resolves the children by id in declaration order and passes them to the private
 * constructor; getRoot returns the root. If any child is absent, binding throws a
 * NullPointerException naming the first missing id instead of returning a partial holder.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public final class ActivityDeviceFiveNetBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectMove;

  @NonNull
  public final ImageView ivSelectTelecom;

  @NonNull
  public final ImageView ivSelectUnicom;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llTelecom;

  @NonNull
  public final LinearLayout llUnicom;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Private, so every instance comes from bind with all seven views checked non-null.
   */
  private ActivityDeviceFiveNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectMove, @NonNull ImageView ivSelectTelecom,
      @NonNull ImageView ivSelectUnicom, @NonNull LinearLayout llMove,
      @NonNull LinearLayout llTelecom, @NonNull LinearLayout llUnicom,
      @NonNull TitleBarView tbView) {
    this.rootView = rootView;
    this.ivSelectMove = ivSelectMove;
    this.ivSelectTelecom = ivSelectTelecom;
    this.ivSelectUnicom = ivSelectUnicom;
    this.llMove = llMove;
    this.llTelecom = llTelecom;
    this.llUnicom = llUnicom;
    this.tbView = tbView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFiveNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFiveNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the root itself; when attachToParent is
    // true, the root is added to parent on the next line.
    View root = inflater.inflate(R.layout.activity_device_five_net, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFiveNetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_select_move;
      // The ImageViews are looked up before the LinearLayouts, so a layout missing both
      // iv_select_move and ll_move reports iv_select_move.
      ImageView ivSelectMove = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMove == null) {
        break missingId;
      }

      id = R.id.iv_select_telecom;
      ImageView ivSelectTelecom = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTelecom == null) {
        break missingId;
      }

      id = R.id.iv_select_unicom;
      ImageView ivSelectUnicom = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectUnicom == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_telecom;
      LinearLayout llTelecom = ViewBindings.findChildViewById(rootView, id);
      if (llTelecom == null) {
        break missingId;
      }

      id = R.id.ll_unicom;
      LinearLayout llUnicom = ViewBindings.findChildViewById(rootView, id);
      if (llUnicom == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the bound view is the
      // layout's ConstraintLayout root.
      return new ActivityDeviceFiveNetBinding((ConstraintLayout) rootView, ivSelectMove,
          ivSelectTelecom, ivSelectUnicom, llMove, llTelecom, llUnicom, tbView);
    }
    // If every child except ll_unicom is found, id is R.id.ll_unicom when the break fires, so the
    // message ends with id/ll_unicom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
