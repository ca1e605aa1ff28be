/*
 * Gives typed access to the views of one inflated screen whose top view is a ConstraintLayout.
 * That screen holds three LinearLayouts, a RecyclerView, a SmartRefreshLayout, a TitleBarView and
 * two TextViews. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up every required child by id and either builds the wrapper or throws, naming the first id it
 * could not find. Callers set getRoot as their content and reach children through the public final
 * fields, which are never null once construction succeeds.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGoldBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout llGoldInfo;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvGoldRule;

  @NonNull
  public final TextView tvText;

  private ActivityGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout14, @NonNull LinearLayout llGoldInfo,
      @NonNull LinearLayout llNull, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView tbView,
      @NonNull TextView tvGoldRule, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.linearLayout14 = linearLayout14;
    this.llGoldInfo = llGoldInfo;
    this.llNull = llNull;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tbView = tbView;
    this.tvGoldRule = tvGoldRule;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but attaching
    // is always false here and done by hand below. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(2131492940, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when any null check breaks out of this labelled
    // block, id still names the view that was missing. Checks run in field order, and only the
    // first missing view is reported.
    missingId: {
      id = 2131297198;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = 2131297348;
      LinearLayout llGoldInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoldInfo == null) {
        break missingId;
      }

      id = 2131297373;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = 2131297675;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297686;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297870;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = 2131298376;
      TextView tvGoldRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRule == null) {
        break missingId;
      }

      id = 2131298276;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new ActivityGoldBinding((ConstraintLayout) rootView, linearLayout14, llGoldInfo,
          llNull, recyclerView, refreshLayout, tbView, tvGoldRule, tvText);
    }
    // Converts the integer id into its resource name so the exception message names the view. For
    // example, a missing title bar is reported by its name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
