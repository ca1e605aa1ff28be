/*
 * Wraps the livestream room layout so that callers get typed, non-null references to its views
 * instead of calling findViewById themselves. Both inflate overloads inflate the layout and then
 * pass the root to bind. bind looks up each required child by ID, casts the root itself to
 * ConstraintLayout, and calls the private constructor only once every lookup has succeeded. A
 * missing child becomes a NullPointerException that names the resource, so a caller never receives
 * a partly filled binding.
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

import com.mitano.m2m.view.ThumbsUpView;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLivestreamRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendMessage;

  /**
   * Not looked up by ID: bind passes the root view itself here, so this field and getRoot() refer
   * to one object.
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

  @NonNull
  public final Layer layerRoomInfo;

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

  private FragmentLivestreamRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendMessage, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull TextInputEditText etMessage, @NonNull FloatingActionButton fab,
      @NonNull TextInputLayout inputMessage, @NonNull ImageView ivSubscribe,
      @NonNull Layer layerRoomInfo, @NonNull TextureView preview,
      @NonNull TextureView remoteUserView, @NonNull RecyclerView rvMessages,
      @NonNull TitleBarView tbView, @NonNull ThumbsUpView thumbsUp,
      @NonNull TextView tvMemberCount, @NonNull TextView tvRoomName, @NonNull TextView tvSubscribe) {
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
  public static FragmentLivestreamRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the inflated root gets no layout params from a
    // parent and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivestreamRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // layout's own root view; asking the inflater to attach would make it return the parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(2131493190, parent, false);
    // attachToParent true with a null parent fails at parent.addView with a NullPointerException,
    // since parent is never checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivestreamRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so the code after the block reports that exact view; falling off the end of the block
    // never happens, because its last statement returns.
    missingId: {
      id = 2131296487;
      Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException rather than the missing-view message.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = 2131296799;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = 2131296827;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131297003;
      TextInputLayout inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = 2131297094;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = 2131297165;
      Layer layerRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layerRoomInfo == null) {
        break missingId;
      }

      id = 2131297630;
      TextureView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = 2131297694;
      TextureView remoteUserView = ViewBindings.findChildViewById(rootView, id);
      if (remoteUserView == null) {
        break missingId;
      }

      id = 2131297727;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = 2131297870;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = 2131298017;
      ThumbsUpView thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = 2131298184;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = 2131298245;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = 2131298272;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root is cast again for the
      // rootView field.
      return new FragmentLivestreamRoomBinding((ConstraintLayout) rootView, btnSendMessage,
          coordinatorLayout, etMessage, fab, inputMessage, ivSubscribe, layerRoomInfo, preview,
          remoteUserView, rvMessages, tbView, thumbsUp, tvMemberCount, tvRoomName, tvSubscribe);
    }
    // getResourceName turns the numeric ID into its readable "package:type/entry" form for the
    // message; an ID with no matching resource would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never have to null-check
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
