/*
 * Holds typed references to the seven required views of the item_user_msg layout, whose root is a
 * LinearLayout. Both inflate overloads hand the inflated root to bind. bind looks up each child by
 * id in a fixed order and, if any is missing, throws a NullPointerException naming the first
 * missing id. Once built, the holder's fields never change, so callers can keep it alongside the
 * root view, for example in a list item holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemUserMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final ImageView ivUserMsgBg;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvUserName;

  private ItemUserMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMsg,
      @NonNull ImageView ivUserMsgBg, @NonNull LinearLayout llItemContent,
      @NonNull RelativeLayout rlPoint, @NonNull TextView textMsg, @NonNull TextView tvUserContent,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageMsg = imageMsg;
    this.ivUserMsgBg = ivUserMsgBg;
    this.llItemContent = llItemContent;
    this.rlPoint = rlPoint;
    this.textMsg = textMsg;
    this.tvUserContent = tvUserContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and not attached, so it gets no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // while still returning the root itself to bind. With attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_user_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order image_msg, iv_user_msg_bg, ll_item_content, rl_point, text_msg,
    // tv_user_content, tv_user_name, and id always holds the id being searched. If text_msg is the
    // first one absent, for example, the exception names text_msg and the last two are never
    // looked up.
    missingId: {
      id = R.id.image_msg;
      ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.iv_user_msg_bg;
      ImageView ivUserMsgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMsgBg == null) {
        break missingId;
      }

      id = R.id.ll_item_content;
      LinearLayout llItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.rl_point;
      RelativeLayout rlPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_content;
      TextView tvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails with
      // a ClassCastException, not with the missing-id error.
      return new ItemUserMsgBinding((LinearLayout) rootView, imageMsg, ivUserMsgBg, llItemContent,
          rlPoint, textMsg, tvUserContent, tvUserName);
    }
    // getResourceName turns the numeric id back into its resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
