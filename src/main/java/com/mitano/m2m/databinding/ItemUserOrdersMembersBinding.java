/*
 * Gives typed, non-null handles to the views of the item_user_orders_members layout. Both inflate
 * overloads create the layout and pass the result to bind. bind finds each required child by id
 * and throws before any binding object exists if one is missing. The private constructor only
 * stores what bind found. The root must be a LinearLayout, and that same root object is returned
 * by getRoot and also exposed as llUserOrder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class ItemUserOrdersMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverImg;

  /**
   * This is not a looked-up child: bind assigns the root view itself here, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout llUserOrder;

  @NonNull
  public final LinearLayout llUserPrize;

  @NonNull
  public final MaterialButton tvGoToUsed;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemUserOrdersMembersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoverImg, @NonNull LinearLayout llUserOrder,
      @NonNull LinearLayout llUserPrize, @NonNull MaterialButton tvGoToUsed,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvNum,
      @NonNull TextView tvSource, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCoverImg = ivCoverImg;
    this.llUserOrder = llUserOrder;
    this.llUserPrize = llUserPrize;
    this.tvGoToUsed = tvGoToUsed;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvNum = tvNum;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserOrdersMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // element's layout_ attributes are not applied and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOrdersMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root rather than the
    // parent, while a given parent still supplies layout params. Attaching is done by hand
    // afterwards, so passing attachToParent as true also requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_orders_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOrdersMembersBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id still naming the failing view. Only a
    // complete set of views reaches the return inside it, so the statements after the block run
    // only for a missing view.
    missingId: {
      id = R.id.ivCoverImg;
      ImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImg == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view exception.
      LinearLayout llUserOrder = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first null. When several views are missing,
      // the message names only the earliest, e.g. tvNum when both tvNum and tvTime are absent.
      id = R.id.ll_user_prize;
      LinearLayout llUserPrize = ViewBindings.findChildViewById(rootView, id);
      if (llUserPrize == null) {
        break missingId;
      }

      id = R.id.tvGoToUsed;
      MaterialButton tvGoToUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToUsed == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemUserOrdersMembersBinding((LinearLayout) rootView, ivCoverImg, llUserOrder,
          llUserPrize, tvGoToUsed, tvGoodsName, tvGoodsPrice, tvNum, tvSource, tvStatus, tvTime);
    }
    // Reached only through a break. The exception names the resource, e.g. "Missing required view
    // with ID: com.mitano.m2m:id/tvNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
