/*
 * View binding for fragment_game that holds the root LinearLayout and 22 child views, among them a
 * Banner, a SlidingTabLayout, a NestedScrollView and a ViewPager. Instances are built only through
 * bind. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and then call bind, which looks up every child by id in a fixed order. If any child is
 * missing, bind reports the first one in that order through a NullPointerException instead of
 * returning a partly filled binding. All fields are final, so a binding stays tied to the one view
 * tree it was made from.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView etGameValue;

  @NonNull
  public final ImageView ivGameSearch;

  @NonNull
  public final ImageView ivGameSign;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llSignBg;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final LinearLayout showAllGoods;

  @NonNull
  public final SlidingTabLayout tabLayout;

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
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored unchanged.
   */
  private FragmentGameBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView etGameValue, @NonNull ImageView ivGameSearch,
      @NonNull ImageView ivGameSign, @NonNull LinearLayout llGame, @NonNull LinearLayout llGold,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSelect, @NonNull LinearLayout llSign,
      @NonNull LinearLayout llSignBg, @NonNull NestedScrollView nsView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull LinearLayout showAllGoods, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvBg, @NonNull TextView tvContinuousSignDay, @NonNull TextView tvGold,
      @NonNull TextView tvGoldRule, @NonNull TextView tvParticipant,
      @NonNull TextView tvShowAllGoods, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.etGameValue = etGameValue;
    this.ivGameSearch = ivGameSearch;
    this.ivGameSign = ivGameSign;
    this.llGame = llGame;
    this.llGold = llGold;
    this.llSearch = llSearch;
    this.llSelect = llSelect;
    this.llSign = llSign;
    this.llSignBg = llSignBg;
    this.nsView = nsView;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.showAllGoods = showAllGoods;
    this.tabLayout = tabLayout;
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
    // Returns the same LinearLayout that was passed to bind, typed narrowly so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout root rather than the parent, which is what bind needs; the view is then added by
    // hand.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches the descendants of
   * rootView; all 22 must exist. The root is cast to LinearLayout only when the binding is built,
   * so a root of another type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The order of these lookups decides which id an error names. If both banner and viewPager
      // are missing, the block breaks at banner and the message names banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.et_game_value;
      TextView etGameValue = ViewBindings.findChildViewById(rootView, id);
      if (etGameValue == null) {
        break missingId;
      }

      id = R.id.iv_game_search;
      ImageView ivGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSearch == null) {
        break missingId;
      }

      id = R.id.iv_game_sign;
      ImageView ivGameSign = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSign == null) {
        break missingId;
      }

      id = R.id.ll_game;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_sign_bg;
      LinearLayout llSignBg = ViewBindings.findChildViewById(rootView, id);
      if (llSignBg == null) {
        break missingId;
      }

      // Lookups search the whole subtree of rootView, so it does not matter whether a view such as
      // nsView sits directly under the root or deeper.
      id = R.id.ns_view;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      // recyclerView and recyclerView2 are separate ids, each of which must resolve to its own
      // view; a layout that drops either one makes bind fail.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.show_all_goods;
      LinearLayout showAllGoods = ViewBindings.findChildViewById(rootView, id);
      if (showAllGoods == null) {
        break missingId;
      }

      // The generic lookup is cast to SlidingTabLayout on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking to missingId.
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_continuous_sign_day;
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so every field of the new binding is non-null,
      // as its annotation states.
      return new FragmentGameBinding((LinearLayout) rootView, banner, etGameValue, ivGameSearch,
          ivGameSign, llGame, llGold, llSearch, llSelect, llSign, llSignBg, nsView, recyclerView,
          recyclerView2, showAllGoods, tabLayout, tvBg, tvContinuousSignDay, tvGold, tvGoldRule,
          tvParticipant, tvShowAllGoods, viewPager);
    }
    // getResourceName gives the name of the id that failed, for example the banner id when banner
    // was missing. It throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
