/*
 * Binds the activity_create_livestream layout, whose root is a CoordinatorLayout, to twenty-two
 * typed child references. inflate builds the tree and calls bind; bind resolves each child by id
 * in the constructor's parameter order and feeds them to the private constructor; getRoot hands
 * back the root to whoever shows the screen. Besides ordinary widgets the references include
 * ConstraintLayout helpers (a Barrier, a Group, a Layer and four Guidelines). These are views too,
 * so each must be present in the layout like any other child. Binding either yields a holder with
 * every reference set or throws naming the first missing id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public final class ActivityCreateLivestreamBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so bind requires the layout's outermost view to be one; the nested
   * ConstraintLayout is held separately.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final TextView btnAddGoods;

  /**
   * Despite its name, this reference is a ConstraintLayout found under the coordinator_layout id,
   * not the CoordinatorLayout root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so changing
   * this one changes that whole set at once.
   */
  @NonNull
  public final Group groupRoomTag;

  /**
   * One of four Guidelines; these are invisible anchors that other children are constrained to, so
   * moving one shifts every view attached to it.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideStartLabel;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView inputLiveCover;

  /**
   * Typed as TextView, unlike the three EditText inputs below, so callers get only the TextView
   * API for it.
   */
  @NonNull
  public final TextView inputPublishTime;

  @NonNull
  public final EditText inputRoomName;

  @NonNull
  public final EditText inputRoomTag;

  @NonNull
  public final EditText inputSubtitle;

  /**
   * A ConstraintLayout Layer, a helper that can rotate, scale or translate its referenced views
   * together.
   */
  @NonNull
  public final Layer layerTop;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLiveCoverLabel;

  @NonNull
  public final TextView tvPublishTimeLabel;

  @NonNull
  public final TextView tvRoomNameLabel;

  @NonNull
  public final TextView tvRoomTagLabel;

  @NonNull
  public final TextView tvSubtitleLabel;

  /**
   * Private; only bind calls it, and only after all twenty-two lookups returned non-null.
   */
  private ActivityCreateLivestreamBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierStart, @NonNull TextView btnAddGoods,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull Group groupRoomTag,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull Guideline guideStartLabel, @NonNull Guideline guideTop,
      @NonNull ImageView inputLiveCover, @NonNull TextView inputPublishTime,
      @NonNull EditText inputRoomName, @NonNull EditText inputRoomTag,
      @NonNull EditText inputSubtitle, @NonNull Layer layerTop, @NonNull RecyclerView rvGoods,
      @NonNull TitleBarView tbView, @NonNull Toolbar toolbar, @NonNull TextView tvLiveCoverLabel,
      @NonNull TextView tvPublishTimeLabel, @NonNull TextView tvRoomNameLabel,
      @NonNull TextView tvRoomTagLabel, @NonNull TextView tvSubtitleLabel) {
    this.rootView = rootView;
    this.barrierStart = barrierStart;
    this.btnAddGoods = btnAddGoods;
    this.coordinatorLayout = coordinatorLayout;
    this.groupRoomTag = groupRoomTag;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideStartLabel = guideStartLabel;
    this.guideTop = guideTop;
    this.inputLiveCover = inputLiveCover;
    this.inputPublishTime = inputPublishTime;
    this.inputRoomName = inputRoomName;
    this.inputRoomTag = inputRoomTag;
    this.inputSubtitle = inputSubtitle;
    this.layerTop = layerTop;
    this.rvGoods = rvGoods;
    this.tbView = tbView;
    this.toolbar = toolbar;
    this.tvLiveCoverLabel = tvLiveCoverLabel;
    this.tvPublishTimeLabel = tvPublishTimeLabel;
    this.tvRoomNameLabel = tvRoomNameLabel;
    this.tvRoomTagLabel = tvRoomTagLabel;
    this.tvSubtitleLabel = tvSubtitleLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with attachment would return the parent, not the
    // root that bind must receive; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_create_livestream, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is used without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLivestreamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.barrier_start;
      // The first lookup. Because ids are checked in a fixed order, a layout missing several
      // children reports only the earliest of them; if barrier_start is among them, it alone is
      // named.
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.btn_add_goods;
      TextView btnAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGoods == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      // Found as a descendant, so this ConstraintLayout must sit below the CoordinatorLayout root
      // rather than be the root itself.
      ConstraintLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.group_room_tag;
      Group groupRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (groupRoomTag == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_startLabel;
      Guideline guideStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (guideStartLabel == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.input_live_cover;
      ImageView inputLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (inputLiveCover == null) {
        break missingId;
      }

      id = R.id.input_publish_time;
      TextView inputPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (inputPublishTime == null) {
        break missingId;
      }

      id = R.id.input_room_name;
      EditText inputRoomName = ViewBindings.findChildViewById(rootView, id);
      if (inputRoomName == null) {
        break missingId;
      }

      id = R.id.input_room_tag;
      EditText inputRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (inputRoomTag == null) {
        break missingId;
      }

      id = R.id.input_subtitle;
      EditText inputSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inputSubtitle == null) {
        break missingId;
      }

      id = R.id.layer_top;
      Layer layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tb_view;
      // tb_view is also used by the other bindings in this package, but each lookup searches only
      // under its own root, so the shared id does not clash.
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_live_cover_label;
      TextView tvLiveCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCoverLabel == null) {
        break missingId;
      }

      id = R.id.tv_publish_time_label;
      TextView tvPublishTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_room_name_label;
      TextView tvRoomNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_room_tag_label;
      TextView tvRoomTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTagLabel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_label;
      TextView tvSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLabel == null) {
        break missingId;
      }

      // All twenty-two references are known non-null here; the cast assumes the bound view is the
      // layout's CoordinatorLayout root.
      return new ActivityCreateLivestreamBinding((CoordinatorLayout) rootView, barrierStart,
          btnAddGoods, coordinatorLayout, groupRoomTag, guideEnd, guideStart, guideStartLabel,
          guideTop, inputLiveCover, inputPublishTime, inputRoomName, inputRoomTag, inputSubtitle,
          layerTop, rvGoods, tbView, toolbar, tvLiveCoverLabel, tvPublishTimeLabel,
          tvRoomNameLabel, tvRoomTagLabel, tvSubtitleLabel);
    }
    // id is whichever was assigned last before the break; for example, if everything up to toolbar
    // was found but tv_live_cover_label was not, id is R.id.tv_live_cover_label and the message
    // ends with id/tv_live_cover_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
