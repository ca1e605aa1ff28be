/*
 * Holds typed references to the views of the item_task_day layout, whose root is a CardView.
 * Callers either inflate the layout, which passes the new root to bind, or call bind on a view
 * that is already inflated. bind looks up six child views by id and, if all are present, builds an
 * immutable holder; otherwise it throws, naming the first id it could not find.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class ItemTaskDayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivShowImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final MaterialButton tvTaskUrl;

  private ItemTaskDayBinding(@NonNull CardView rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivShowImg, @NonNull TextView tvName, @NonNull TextView tvReward,
      @NonNull TextView tvStatus, @NonNull MaterialButton tvTaskUrl) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivShowImg = ivShowImg;
    this.tvName = tvName;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvTaskUrl = tvTaskUrl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere,
    // so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is done
    // by hand below, so bind always gets the inflated root and never the parent. If attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_task_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before it searches, so breaking out of this block leaves id on
    // the first view that was not found. For example, if iv_coin is found but iv_show_img is not,
    // the exception names iv_show_img and the later ids are never looked up.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_url;
      MaterialButton tvTaskUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUrl == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a CardView fails here with
      // a ClassCastException rather than with the missing-id error.
      return new ItemTaskDayBinding((CardView) rootView, ivCoin, ivShowImg, tvName, tvReward,
          tvStatus, tvTaskUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
