/*
 * Holds typed references to the views of the item_user_order_shopping layout, whose LinearLayout
 * root also serves as the llUserOrder field. inflate creates the layout and delegates to bind.
 * bind takes the root directly for llUserOrder and looks up the other nine views by id in a fixed
 * order. A missing view ends the lookups, and a NullPointerException is thrown naming the first
 * missing id. Callers can use either llUserOrder or getRoot() to reach the same root view.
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

public final class ItemUserOrderShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverImg;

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

  private ItemUserOrderShoppingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoverImg,
      @NonNull LinearLayout llUserOrder, @NonNull LinearLayout llUserPrize,
      @NonNull MaterialButton tvGoToUsed, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvNum, @NonNull TextView tvSource,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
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
  public static ItemUserOrderShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any parent, so the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOrderShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only builds layout params for the root. Attaching happens below, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_order_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOrderShoppingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. If
    // tv_num is the first missing view, for example, the message names tv_num even though
    // iv_cover_img through tv_goods_price were found.
    missingId: {
      id = R.id.iv_cover_img;
      ImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImg == null) {
        break missingId;
      }

      // llUserOrder is the root itself, so no lookup or null check is done for it.
      // ViewBindings.findChildViewById searches only beneath the root, so it could not find the
      // root this way.
      LinearLayout llUserOrder = (LinearLayout) rootView;

      id = R.id.ll_user_prize;
      LinearLayout llUserPrize = ViewBindings.findChildViewById(rootView, id);
      if (llUserPrize == null) {
        break missingId;
      }

      id = R.id.tv_go_to_used;
      MaterialButton tvGoToUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToUsed == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both rootView and llUserOrder are passed the same view after the cast. A root that is not
      // a LinearLayout would already have failed with a ClassCastException at the assignment
      // above.
      return new ItemUserOrderShoppingBinding((LinearLayout) rootView, ivCoverImg, llUserOrder,
          llUserPrize, tvGoToUsed, tvGoodsName, tvGoodsPrice, tvNum, tvSource, tvStatus, tvTime);
    }
    // This is reached only through a break, so id is the id of the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
