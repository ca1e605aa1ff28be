/*
 * Gives typed, non-null handles to the views of the item_user_prize layout. inflate always feeds
 * the new view to bind, which searches the tree for seven children by id and treats the root as
 * the LinearLayout llUserOrder. bind then hands everything to the private constructor. Any absent
 * child makes bind throw instead of returning a partial binding.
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

public final class ItemUserPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverImg;

  /**
   * Holds the root view itself, the same object getRoot returns, not a separate child found by id.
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
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemUserPrizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoverImg,
      @NonNull LinearLayout llUserOrder, @NonNull LinearLayout llUserPrize,
      @NonNull MaterialButton tvGoToUsed, @NonNull TextView tvGoodsName,
      @NonNull TextView tvSource, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCoverImg = ivCoverImg;
    this.llUserOrder = llUserOrder;
    this.llUserPrize = llUserPrize;
    this.tvGoToUsed = tvGoToUsed;
    this.tvGoodsName = tvGoodsName;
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
  public static ItemUserPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating rather than by the inflater, so the
    // returned view is always the new root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPrizeBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block with id still set to the failing view, skipping
    // the return, so the statements after the block build the error.
    missingId: {
      id = R.id.ivCoverImg;
      ImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImg == null) {
        break missingId;
      }

      // This is a cast instead of a lookup: a root of any other type throws ClassCastException
      // here, before the remaining views are searched.
      LinearLayout llUserOrder = (LinearLayout) rootView;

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

      return new ItemUserPrizeBinding((LinearLayout) rootView, ivCoverImg, llUserOrder, llUserPrize,
          tvGoToUsed, tvGoodsName, tvSource, tvStatus, tvTime);
    }
    // getResourceName turns the numeric id into package:type/name text, e.g.
    // com.mitano.m2m:id/tvSource, so the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
