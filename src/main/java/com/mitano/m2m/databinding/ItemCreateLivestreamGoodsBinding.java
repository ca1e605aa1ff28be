/*
 * Binds the item_create_livestream_goods layout, whose root is a CardView rather than a
 * ConstraintLayout, so getRoot returns CardView. Seven children are required, including two
 * Guideline objects that bind checks like any other child. Both inflate overloads finish in bind.
 * bind alone resolves children and creates the binding only once all seven are found, so every
 * public field is non-null on a returned instance.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemCreateLivestreamGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnRemove;

  /**
   * Guidelines are looked up and held like views; bind fails if either guideEnd or guideStart is
   * absent from the layout.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOriginalPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  private ItemCreateLivestreamGoodsBinding(@NonNull CardView rootView, @NonNull TextView btnRemove,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull ImageView ivGoodsCover, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsOriginalPrice, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.ivGoodsCover = ivGoodsCover;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOriginalPrice = tvGoodsOriginalPrice;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateLivestreamGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root carries no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateLivestreamGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflater from adding the root, leaving the
    // single addView below to do it when asked; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_livestream_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateLivestreamGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run btnRemove, guideEnd, guideStart, ivGoodsCover, tvGoodsName,
    // tvGoodsOriginalPrice, tvGoodsPrice. With both guidelines missing, only guideEnd is reported,
    // since the break happens before guideStart is tried.
    missingId: {
      id = R.id.btnRemove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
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

      id = R.id.ivGoodsCover;
      ImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsOriginalPrice;
      TextView tvGoodsOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The cast needs a CardView root; a different root class throws ClassCastException before
      // any binding exists.
      return new ItemCreateLivestreamGoodsBinding((CardView) rootView, btnRemove, guideEnd,
          guideStart, ivGoodsCover, tvGoodsName, tvGoodsOriginalPrice, tvGoodsPrice);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
