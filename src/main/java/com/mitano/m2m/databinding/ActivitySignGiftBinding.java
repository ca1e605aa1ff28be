/*
 * Binds the views of the activity_sign_gift layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * or throws on the first id it cannot find. The root must be a LinearLayout, because bind casts
 * it. That same root is returned by getRoot and stored as llSign, so both give the same view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.R;
import com.youth.banner.Banner;

/**
 * The constructor is private, so instances come only from bind; each field is set once and refers
 * into a single inflated view tree.
 */
public final class ActivitySignGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CoordinatorLayout cdlView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSign;

  /**
   * Holds a RelativeLayout despite the ll prefix; declaring it as LinearLayout without changing
   * the layout would make bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final RelativeLayout llSignBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout showAllGoods;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvContinuousSignDay;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldRule;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvShowAllGoods;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order must match the call at the end of bind; many parameters share a type, so a swap
   * compiles but wires a view to the wrong field.
   */
  private ActivitySignGiftBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CoordinatorLayout cdlView, @NonNull ImageView imgLeft,
      @NonNull LinearLayout llGold, @NonNull LinearLayout llSelect, @NonNull LinearLayout llSign,
      @NonNull RelativeLayout llSignBg, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout showAllGoods, @NonNull TextView tvBg,
      @NonNull TextView tvContinuousSignDay, @NonNull TextView tvGold, @NonNull TextView tvGoldRule,
      @NonNull TextView tvParticipant, @NonNull TextView tvShowAllGoods,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.cdlView = cdlView;
    this.imgLeft = imgLeft;
    this.llGold = llGold;
    this.llSelect = llSelect;
    this.llSign = llSign;
    this.llSignBg = llSignBg;
    this.recyclerView = recyclerView;
    this.showAllGoods = showAllGoods;
    this.tvBg = tvBg;
    this.tvContinuousSignDay = tvContinuousSignDay;
    this.tvGold = tvGold;
    this.tvGoldRule = tvGoldRule;
    this.tvParticipant = tvParticipant;
    this.tvShowAllGoods = tvShowAllGoods;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, since inflate told to attach returns the parent
    // rather than the layout root; parent still supplies layout parameters, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sign_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignGiftBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.banner;
      // ViewBindings.findChildViewById searches only the descendants of rootView, which is why
      // llSign is taken from rootView itself rather than by id.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cdl_view;
      CoordinatorLayout cdlView = ViewBindings.findChildViewById(rootView, id);
      if (cdlView == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // The root view itself is the sign layout
      LinearLayout llSign = (LinearLayout) rootView;

      id = R.id.ll_sign_bg;
      RelativeLayout llSignBg = ViewBindings.findChildViewById(rootView, id);
      if (llSignBg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_all_goods;
      LinearLayout showAllGoods = ViewBindings.findChildViewById(rootView, id);
      if (showAllGoods == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvContinuousSignDay;
      TextView tvContinuousSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousSignDay == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_rule;
      TextView tvGoldRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRule == null) {
        break missingId;
      }

      id = R.id.tv_participant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tv_show_all_goods;
      TextView tvShowAllGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllGoods == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root LinearLayout is passed both
      // as the root and as llSign.
      return new ActivitySignGiftBinding((LinearLayout) rootView, banner, cdlView, imgLeft, llGold,
          llSelect, llSign, llSignBg, recyclerView, showAllGoods, tvBg, tvContinuousSignDay, tvGold,
          tvGoldRule, tvParticipant, tvShowAllGoods, viewPager);
    }
    // Example: if the layout has banner but no cdl_view, the first check passes, id becomes
    // R.id.cdl_view, that lookup returns null and the break lands here; the message then ends with
    // a name of the form package:id/cdl_view, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
