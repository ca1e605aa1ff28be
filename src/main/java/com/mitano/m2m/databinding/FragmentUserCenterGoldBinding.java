/*
 * View-binding holder for fragment_user_center_gold, whose root is a SmartRefreshLayout, exposing
 * 24 children looked up by id plus the root again as refreshLayout. inflate builds the layout
 * detached, attaches it if asked, and hands the root to bind. bind walks the ids in field order
 * and null-checks each lookup. On the first miss it skips the constructor and throws a
 * NullPointerException that names that id. A view whose type in the layout differs from its field
 * type fails with ClassCastException when it is assigned.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserCenterGoldBinding implements ViewBinding {
  /**
   * The SmartRefreshLayout root, also stored in refreshLayout, so both fields point to one object.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextView cardStock;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  /**
   * Looked up under R.id.constraintLayout and held as a LinearLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final CardView cvCustomerService;

  @NonNull
  public final LinearLayout goldGift;

  @NonNull
  public final LinearLayout goldValued;

  @NonNull
  public final CardView invitation;

  /**
   * A CircleImageView from the hdodenhof library, so the view under R.id.iv_header must be of that
   * type.
   */
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llBrokerage;

  @NonNull
  public final LinearLayout llCardGift;

  @NonNull
  public final LinearLayout llLiveStream;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView myGold;

  @NonNull
  public final LinearLayout prize;

  /**
   * Set from the root in bind, not found as a child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * tvChangeCard, tvGift and tvRealName are held as LinearLayout, so a cast to TextView would
   * fail.
   */
  @NonNull
  public final LinearLayout tvChangeCard;

  @NonNull
  public final LinearLayout tvGift;

  @NonNull
  public final LinearLayout tvRealName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Held as a plain View, so a view of any type under R.id.v_cloud passes the lookup.
   */
  @NonNull
  public final View vCloud;

  /**
   * Private; the only caller is bind, which null-checks every child before calling it.
   */
  private FragmentUserCenterGoldBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MaterialButton btn, @NonNull TextView cardStock, @NonNull CardView cardView4,
      @NonNull CardView cardView5, @NonNull CardView cardView6, @NonNull CardView cardView7,
      @NonNull LinearLayout constraintLayout, @NonNull CardView cvCustomerService,
      @NonNull LinearLayout goldGift, @NonNull LinearLayout goldValued,
      @NonNull CardView invitation, @NonNull CircleImageView ivHeader,
      @NonNull LinearLayout llBrokerage, @NonNull LinearLayout llCardGift,
      @NonNull LinearLayout llLiveStream, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llSetting, @NonNull TextView myGold, @NonNull LinearLayout prize,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout tvChangeCard,
      @NonNull LinearLayout tvGift, @NonNull LinearLayout tvRealName, @NonNull TextView tvUserName,
      @NonNull View vCloud) {
    this.rootView = rootView;
    this.btn = btn;
    this.cardStock = cardStock;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.constraintLayout = constraintLayout;
    this.cvCustomerService = cvCustomerService;
    this.goldGift = goldGift;
    this.goldValued = goldValued;
    this.invitation = invitation;
    this.ivHeader = ivHeader;
    this.llBrokerage = llBrokerage;
    this.llCardGift = llCardGift;
    this.llLiveStream = llLiveStream;
    this.llScan = llScan;
    this.llSetting = llSetting;
    this.myGold = myGold;
    this.prize = prize;
    this.refreshLayout = refreshLayout;
    this.tvChangeCard = tvChangeCard;
    this.tvGift = tvGift;
    this.tvRealName = tvRealName;
    this.tvUserName = tvUserName;
    this.vCloud = vCloud;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not the parent, is returned; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_user_center_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterGoldBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so a break leaves it pointing at the view that was
    // missing.
    int id;
    missingId: {
      // The first null breaks out of the block, so later views are never searched.
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.card_stock;
      TextView cardStock = ViewBindings.findChildViewById(rootView, id);
      if (cardStock == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cv_customer_service;
      CardView cvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (cvCustomerService == null) {
        break missingId;
      }

      id = R.id.gold_gift;
      LinearLayout goldGift = ViewBindings.findChildViewById(rootView, id);
      if (goldGift == null) {
        break missingId;
      }

      id = R.id.gold_valued;
      LinearLayout goldValued = ViewBindings.findChildViewById(rootView, id);
      if (goldValued == null) {
        break missingId;
      }

      id = R.id.invitation;
      CardView invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_brokerage;
      LinearLayout llBrokerage = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerage == null) {
        break missingId;
      }

      id = R.id.ll_card_gift;
      LinearLayout llCardGift = ViewBindings.findChildViewById(rootView, id);
      if (llCardGift == null) {
        break missingId;
      }

      id = R.id.ll_live_stream;
      LinearLayout llLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStream == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.my_gold;
      TextView myGold = ViewBindings.findChildViewById(rootView, id);
      if (myGold == null) {
        break missingId;
      }

      id = R.id.prize;
      LinearLayout prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      // No lookup here: the root is cast without a null check, so a root that is not a
      // SmartRefreshLayout throws ClassCastException rather than the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_change_card;
      LinearLayout tvChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCard == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      LinearLayout tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      LinearLayout tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // v_cloud is checked last, so a layout missing only this view still runs all 23 earlier
      // lookups before it fails.
      id = R.id.v_cloud;
      View vCloud = ViewBindings.findChildViewById(rootView, id);
      if (vCloud == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the root is passed both as rootView and as
      // refreshLayout.
      return new FragmentUserCenterGoldBinding((SmartRefreshLayout) rootView, btn, cardStock,
          cardView4, cardView5, cardView6, cardView7, constraintLayout, cvCustomerService, goldGift,
          goldValued, invitation, ivHeader, llBrokerage, llCardGift, llLiveStream, llScan,
          llSetting, myGold, prize, refreshLayout, tvChangeCard, tvGift, tvRealName, tvUserName,
          vCloud);
    }
    // A missing my_gold, for example, leaves id equal to R.id.my_gold, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
