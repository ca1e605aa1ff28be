/*
 * Holds direct references to the views of the gold change item layout, whose top view is a
 * CardView. The inflate overloads inflate that layout and hand the root to bind, which looks up
 * each of fourteen child views by id in a fixed order. Lookup either yields a complete binding or
 * throws on the first id it cannot find, so callers never receive a binding with a missing view.
 * All fields are final and set once in the private constructor, so a binding always refers to the
 * same views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class ItemGoldChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the looked-up root to CardView, so a layout whose top view is
   * another type fails with ClassCastException instead of yielding a binding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnRecharge;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CountdownView cvCountdown;

  @NonNull
  public final TextView downText;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final ConstraintLayout llGoldItem;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llUnitPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUnitPriceRmb;

  @NonNull
  public final TextView tvUnitPriceRmb3;

  @NonNull
  public final TextView unitPrice;

  private ItemGoldChangeBinding(@NonNull CardView rootView, @NonNull MaterialButton btnRecharge,
      @NonNull ImageView coverImg, @NonNull CountdownView cvCountdown, @NonNull TextView downText,
      @NonNull TextView goodsName, @NonNull LinearLayout llCountDown,
      @NonNull ConstraintLayout llGoldItem, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llUnitPrice, @NonNull TextView price, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvUnitPriceRmb, @NonNull TextView tvUnitPriceRmb3,
      @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.coverImg = coverImg;
    this.cvCountdown = cvCountdown;
    this.downText = downText;
    this.goodsName = goodsName;
    this.llCountDown = llCountDown;
    this.llGoldItem = llGoldItem;
    this.llPrice = llPrice;
    this.llUnitPrice = llUnitPrice;
    this.price = price;
    this.recyclerView = recyclerView;
    this.tvUnitPriceRmb = tvUnitPriceRmb;
    this.tvUnitPriceRmb3 = tvUnitPriceRmb3;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, LayoutInflater gives the root no layout params from any
   * parent, so the caller must place it or supply its own params.
   */
  @NonNull
  public static ItemGoldChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false so that the returned View is the item root
    // itself, with the parent used only for layout params. When attachToParent is true the root is
    // then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gold_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldChangeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found, and the exception below reports that name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call. Only
    // when all fourteen lookups succeed does control reach the return inside the block.
    missingId: {
      id = R.id.btn_recharge;
      MaterialButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cv_countdown;
      CountdownView cvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cvCountdown == null) {
        break missingId;
      }

      id = R.id.downText;
      TextView downText = ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_goldItem;
      ConstraintLayout llGoldItem = ViewBindings.findChildViewById(rootView, id);
      if (llGoldItem == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_unit_price;
      LinearLayout llUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (llUnitPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_rmb;
      TextView tvUnitPriceRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceRmb == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_rmb3;
      TextView tvUnitPriceRmb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceRmb3 == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // The root passed in is used as the binding's root without being looked up; only its
      // descendants are searched by id.
      return new ItemGoldChangeBinding((CardView) rootView, btnRecharge, coverImg, cvCountdown,
          downText, goodsName, llCountDown, llGoldItem, llPrice, llUnitPrice, price, recyclerView,
          tvUnitPriceRmb, tvUnitPriceRmb3, unitPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, for example the goods name text, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
