/*
 * Binds the views of the activity_livestream_room_detail layout to typed final fields, so callers
 * reach them without their own lookups. Callers either use one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or call bind on a view they already hold. bind
 * finds each required child by id in a fixed order and only then calls the private constructor. A
 * binding therefore exists only when all thirteen child views were found, and getRoot returns the
 * CoordinatorLayout they sit under.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public final class ActivityLivestreamRoomDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through getRoot, which is what
   * callers pass on when they place the layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnLivestreaming;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivRoomAvatar;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAnchorGoods;

  @NonNull
  public final TextView tvRoomData;

  @NonNull
  public final TextView tvRoomName;

  private ActivityLivestreamRoomDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnLivestreaming, @NonNull TextView btnSubscribe,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Guideline guideTop, @NonNull ImageView ivRoomAvatar,
      @NonNull RecyclerView rvGoods, @NonNull TitleBarView tbView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAnchorGoods, @NonNull TextView tvRoomData, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.btnLivestreaming = btnLivestreaming;
    this.btnSubscribe = btnSubscribe;
    this.coordinatorLayout = coordinatorLayout;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.ivRoomAvatar = ivRoomAvatar;
    this.rvGoods = rvGoods;
    this.tbView = tbView;
    this.toolbar = toolbar;
    this.tvAnchorGoods = tvAnchorGoods;
    this.tvRoomData = tvRoomData;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a parent and stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityLivestreamRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the parent only supplies layout parameters during
   * inflation. When attachToParent is true, the root is added afterwards with addView, which needs
   * parent to be non-null.
   */
  @NonNull
  public static ActivityLivestreamRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_livestream_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a break leaves id naming the view that was not
   * found. For example, if tb_view is absent, the search stops there, toolbar and the later ids
   * are never checked, and the message names tb_view. A view that exists but has another type
   * fails its cast with a ClassCastException instead.
   */
  @NonNull
  public static ActivityLivestreamRoomDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump: the success path returns from inside it, so
    // falling out of it always means a lookup failed.
    missingId: {
      id = R.id.btn_livestreaming;
      TextView btnLivestreaming = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLivestreaming == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      TextView btnSubscribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      ConstraintLayout coordinatorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.iv_room_avatar;
      ImageView ivRoomAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = (TitleBarView) ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_goods;
      TextView tvAnchorGoods = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorGoods == null) {
        break missingId;
      }

      id = R.id.tv_room_data;
      TextView tvRoomData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomData == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a tree with any other root type fails
      // here even when every child was found.
      return new ActivityLivestreamRoomDetailBinding((CoordinatorLayout) rootView,
          btnLivestreaming, btnSubscribe, coordinatorLayout, guideEnd, guideStart, guideTop,
          ivRoomAvatar, rvGoods, tbView, toolbar, tvAnchorGoods, tvRoomData, tvRoomName);
    }
    // getResourceName turns the int id into its package:type/entry name, so the
    // NullPointerException message shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
