/*
 * Wraps the activity_livestream_anchor layout in typed references to its views. inflate creates
 * the view tree and hands the root to bind. bind resolves each child by id in a fixed order and
 * passes them all, positionally, to the private constructor. The layout root is stored twice: once
 * as rootView for getRoot and once as the public coordinatorLayout field. A returned binding has
 * no null view fields; otherwise bind throws and names the first id it could not find.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.ThumbsUpView;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLivestreamAnchorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as coordinatorLayout, because bind uses the root
   * for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendMessage;

  /**
   * Not looked up by id. bind fills it by casting the layout root itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputLayout inputMessage;

  @NonNull
  public final ImageView ivSubscribe;

  /**
   * A ConstraintLayout Layer helper found by id. It is typed as Layer here, whereas the room
   * binding's layerRoomInfo is a ConstraintLayout.
   */
  @NonNull
  public final Layer layerRoomInfo;

  /**
   * preview and remoteUserView are both TextureViews. The constructor tells them apart only by
   * argument position.
   */
  @NonNull
  public final TextureView preview;

  @NonNull
  public final TextureView remoteUserView;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final ThumbsUpView thumbsUp;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Arguments are matched to fields by position. Swapping two arguments of the same type compiles
   * but misbinds the views: preview and remoteUserView, or any two of the four TextViews.
   */
  private ActivityLivestreamAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendMessage, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull TextInputEditText etMessage, @NonNull FloatingActionButton fab,
      @NonNull TextInputLayout inputMessage, @NonNull ImageView ivSubscribe,
      @NonNull Layer layerRoomInfo, @NonNull TextureView preview, @NonNull TextureView remoteUserView,
      @NonNull RecyclerView rvMessages, @NonNull TitleBarView tbView,
      @NonNull ThumbsUpView thumbsUp, @NonNull TextView tvMemberCount,
      @NonNull TextView tvRoomName, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.coordinatorLayout = coordinatorLayout;
    this.etMessage = etMessage;
    this.fab = fab;
    this.inputMessage = inputMessage;
    this.ivSubscribe = ivSubscribe;
    this.layerRoomInfo = layerRoomInfo;
    this.preview = preview;
    this.remoteUserView = remoteUserView;
    this.rvMessages = rvMessages;
    this.tbView = tbView;
    this.thumbsUp = thumbsUp;
    this.tvMemberCount = tvMemberCount;
    this.tvRoomName = tvRoomName;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivestreamAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivestreamAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create matching layout params. Attaching is done by
    // the addView below, before bind reads the tree.
    View root = inflater.inflate(R.layout.activity_livestream_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivestreamAnchorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing.
      // btnSendMessage is checked first.
      id = R.id.btnSendMessage;
      Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. If the root is not a ConstraintLayout,
      // this throws ClassCastException before etMessage and the later ids are checked, so those
      // lookups never report.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      TextInputLayout inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.ivSubscribe;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.layerRoomInfo;
      Layer layerRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layerRoomInfo == null) {
        break missingId;
      }

      id = R.id.preview;
      TextureView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.remoteUserView;
      TextureView remoteUserView = ViewBindings.findChildViewById(rootView, id);
      if (remoteUserView == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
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

      // rootView is passed twice, as the private root and as coordinatorLayout, so both fields
      // refer to one object.
      return new ActivityLivestreamAnchorBinding((ConstraintLayout) rootView, btnSendMessage,
          coordinatorLayout, etMessage, fab, inputMessage, ivSubscribe, layerRoomInfo, preview,
          remoteUserView, rvMessages, tbView, thumbsUp, tvMemberCount, tvRoomName, tvSubscribe);
    }
    // Reached only by a break, with id holding the failed lookup. For example, if btnSendMessage
    // and etMessage are found but fab is absent, the exception names fab's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
