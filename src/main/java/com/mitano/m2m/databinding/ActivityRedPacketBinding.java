/*
 * Wraps the activity_red_packet layout so callers reach its thirteen child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which looks up
 * each required id beneath the root in a fixed order. It builds the object only when every id
 * resolves to a view. The first id that finds no view ends the search and is reported by resource
 * name in a NullPointerException, so a layout that drops or renames one of these ids fails at
 * binding time rather than later when a field is used.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityRedPacketBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CoordinatorLayout cdlView;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvEfficacyCash;

  @NonNull
  public final TextView tvForwardCash;

  @NonNull
  public final TextView tvFreezeCash;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of an
   * existing instance is null.
   */
  private ActivityRedPacketBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn,
      @NonNull CoordinatorLayout cdlView, @NonNull LinearLayout linearLayout9,
      @NonNull SlidingTabLayout tabLayout, @NonNull TitleBarView tbView,
      @NonNull TextView textView20, @NonNull TextView tvCash, @NonNull TextView tvEfficacyCash,
      @NonNull TextView tvForwardCash, @NonNull TextView tvFreezeCash, @NonNull TextView tvID,
      @NonNull TextView tvRule, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btn = btn;
    this.cdlView = cdlView;
    this.linearLayout9 = linearLayout9;
    this.tabLayout = tabLayout;
    this.tbView = tbView;
    this.textView20 = textView20;
    this.tvCash = tvCash;
    this.tvEfficacyCash = tvEfficacyCash;
    this.tvForwardCash = tvForwardCash;
    this.tvFreezeCash = tvFreezeCash;
    this.tvID = tvID;
    this.tvRule = tvRule;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a given parent only supplies layout
   * params; when attachToParent is true the root is then added with addView, which requires parent
   * to be non-null.
   */
  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before the lookup, so a null result breaks out of the labeled
   * block with id still naming the view that was not found. For example, if tv_cash is absent, the
   * six views before it are found, the seventh lookup returns null, the constructor call is
   * skipped and the exception names tv_cash.
   */
  @NonNull
  public static ActivityRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cdlView;
      CoordinatorLayout cdlView = ViewBindings.findChildViewById(rootView, id);
      if (cdlView == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_efficacy_cash;
      TextView tvEfficacyCash = ViewBindings.findChildViewById(rootView, id);
      if (tvEfficacyCash == null) {
        break missingId;
      }

      id = R.id.tv_forward_cash;
      TextView tvForwardCash = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardCash == null) {
        break missingId;
      }

      id = R.id.tv_freeze_cash;
      TextView tvFreezeCash = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeCash == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityRedPacketBinding((ConstraintLayout) rootView, btn, cdlView, linearLayout9,
          tabLayout, tbView, textView20, tvCash, tvEfficacyCash, tvForwardCash, tvFreezeCash, tvID,
          tvRule, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
