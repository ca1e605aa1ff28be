/*
 * Wraps the activity_livestream_room layout in typed references. inflate builds the view tree and
 * passes its root to bind. bind searches for each child id in a fixed order, casts the root itself
 * for coordinatorLayout, and passes everything positionally to the private constructor. Besides
 * ordinary views, the binding holds ConstraintLayout helpers, Barrier, Group and Guidelines, found
 * by id like any other child. A returned binding has no null view fields; a missing view makes
 * bind throw and name the first id that failed.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mitano.m2m.R;
import com.mitano.m2m.view.ThumbsUpView;

public final class ActivityLivestreamRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public coordinatorLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorAvatar;

  /**
   * A ConstraintLayout Barrier. Its position comes from the views it references, so setting its
   * position directly is not how it gets placed.
   */
  @NonNull
  public final Barrier barrierInfoEnd;

  /**
   * Typed as ImageFilterView, the constraintlayout ImageView subclass, rather than a plain
   * ImageView.
   */
  @NonNull
  public final ImageFilterView btnClose;

  @NonNull
  public final ImageView btnRecording;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView btnStartRecording;

  @NonNull
  public final TextView btnStop;

  /**
   * Not found by id. bind sets it by casting the layout root, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to the views it references, not to a
   * container.
   */
  @NonNull
  public final Group groupAnchor;

  /**
   * guideBottom, guideEnd and guideStart are Guidelines of one type. Only their argument order in
   * the constructor keeps them apart.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  /**
   * A plain EditText here, whereas the anchor binding's inputMessage is a TextInputLayout. Code
   * shared between the two layouts must not assume one type.
   */
  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShoppingCart;

  /**
   * A ConstraintLayout found by id beneath the root, so it is a nested layout and not the root
   * itself. The anchor binding's field of the same name is a Layer helper instead.
   */
  @NonNull
  public final ConstraintLayout layerRoomInfo;

  /**
   * A ViewPager2 in this layout, not a TextureView as in the anchor binding. Callers need an
   * adapter rather than a surface to fill it.
   */
  @NonNull
  public final ViewPager2 preview;

  @NonNull
  public final FrameLayout recommendGoodsBox;

  @NonNull
  public final TextureView remoteUserView;

  @NonNull
  public final RecyclerView rvAudienceAvatar;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final ThumbsUpView thumbsUp;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvMemberRemainCount;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Arguments are bound to fields by position alone. Many of them share a type, for example the
   * ImageViews, the TextViews, the Guidelines and the two RecyclerViews. Reordering two of these
   * still compiles but silently misbinds the views.
   */
  private ActivityLivestreamRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorAvatar, @NonNull Barrier barrierInfoEnd,
      @NonNull ImageFilterView btnClose, @NonNull ImageView btnRecording,
      @NonNull TextView btnStart, @NonNull TextView btnStartRecording, @NonNull TextView btnStop,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull Group groupAnchor,
      @NonNull Guideline guideBottom, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull EditText inputMessage, @NonNull ImageView ivBeauty, @NonNull ImageView ivCamera,
      @NonNull ImageView ivGift, @NonNull ImageView ivMore, @NonNull ImageView ivShare,
      @NonNull ImageView ivShoppingCart, @NonNull ConstraintLayout layerRoomInfo,
      @NonNull ViewPager2 preview, @NonNull FrameLayout recommendGoodsBox,
      @NonNull TextureView remoteUserView, @NonNull RecyclerView rvAudienceAvatar,
      @NonNull RecyclerView rvMessages, @NonNull ThumbsUpView thumbsUp,
      @NonNull TextView tvMemberCount, @NonNull TextView tvMemberRemainCount,
      @NonNull TextView tvRoomName, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.anchorAvatar = anchorAvatar;
    this.barrierInfoEnd = barrierInfoEnd;
    this.btnClose = btnClose;
    this.btnRecording = btnRecording;
    this.btnStart = btnStart;
    this.btnStartRecording = btnStartRecording;
    this.btnStop = btnStop;
    this.coordinatorLayout = coordinatorLayout;
    this.groupAnchor = groupAnchor;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.inputMessage = inputMessage;
    this.ivBeauty = ivBeauty;
    this.ivCamera = ivCamera;
    this.ivGift = ivGift;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.ivShoppingCart = ivShoppingCart;
    this.layerRoomInfo = layerRoomInfo;
    this.preview = preview;
    this.recommendGoodsBox = recommendGoodsBox;
    this.remoteUserView = remoteUserView;
    this.rvAudienceAvatar = rvAudienceAvatar;
    this.rvMessages = rvMessages;
    this.thumbsUp = thumbsUp;
    this.tvMemberCount = tvMemberCount;
    this.tvMemberRemainCount = tvMemberRemainCount;
    this.tvRoomName = tvRoomName;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivestreamRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivestreamRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create layout params suited to it. Attachment
    // happens through the addView below, before bind walks the tree.
    View root = inflater.inflate(R.layout.activity_livestream_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivestreamRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // Checks run in this fixed order, and only the first failure is reported. For example, if
      // anchorAvatar is present but both barrierInfoEnd and btnClose are missing, only
      // barrierInfoEnd appears in the exception.
      id = R.id.anchorAvatar;
      ImageView anchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatar == null) {
        break missingId;
      }

      id = R.id.barrierInfoEnd;
      Barrier barrierInfoEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierInfoEnd == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageFilterView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRecording;
      ImageView btnRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnRecording == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStartRecording;
      TextView btnStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecording == null) {
        break missingId;
      }

      id = R.id.btnStop;
      TextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, after btnStop and before groupAnchor and the later ids are
      // checked.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.groupAnchor;
      // Helper views such as this Group are looked up like visible views. If one is missing from
      // the layout, bind fails just as it would for a button.
      Group groupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (groupAnchor == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      EditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.ivBeauty;
      ImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShoppingCart;
      ImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      // Asked for as a ConstraintLayout. If a view with this id exists but has another type, the
      // assignment fails with ClassCastException rather than the missing-view exception.
      id = R.id.layerRoomInfo;
      ConstraintLayout layerRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layerRoomInfo == null) {
        break missingId;
      }

      id = R.id.preview;
      ViewPager2 preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.recommendGoodsBox;
      FrameLayout recommendGoodsBox = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsBox == null) {
        break missingId;
      }

      id = R.id.remoteUserView;
      TextureView remoteUserView = ViewBindings.findChildViewById(rootView, id);
      if (remoteUserView == null) {
        break missingId;
      }

      id = R.id.rvAudienceAvatar;
      RecyclerView rvAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.thumbsUp;
      ThumbsUpView thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvMemberRemainCount;
      TextView tvMemberRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRemainCount == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as coordinatorLayout, so the two fields
      // share one object.
      return new ActivityLivestreamRoomBinding((ConstraintLayout) rootView, anchorAvatar,
          barrierInfoEnd, btnClose, btnRecording, btnStart, btnStartRecording, btnStop,
          coordinatorLayout, groupAnchor, guideBottom, guideEnd, guideStart, inputMessage, ivBeauty,
          ivCamera, ivGift, ivMore, ivShare, ivShoppingCart, layerRoomInfo, preview,
          recommendGoodsBox, remoteUserView, rvAudienceAvatar, rvMessages, thumbsUp, tvMemberCount,
          tvMemberRemainCount, tvRoomName, tvSubscribe);
    }
    // id keeps the value of the lookup that broke out of the block. getResourceName turns it into
    // the package, type and entry name used in the message. For example, if every view up to
    // tvRoomName is found but tvSubscribe is not, the message names tvSubscribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
