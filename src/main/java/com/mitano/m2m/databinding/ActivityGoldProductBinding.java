/*
 * Binds the activity_gold_product layout to one object whose final fields hold its root
 * LinearLayout and 28 views below it, each typed as in the layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each view by ID in a fixed order and
 * stops at the first one that is absent. When every lookup succeeds, the private constructor
 * stores the results, so a returned binding never holds a null view. When one fails, bind throws a
 * NullPointerException naming the missing ID and builds no binding.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.mitano.m2m.R;
import com.mitano.m2m.view.LoadingView;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityGoldProductBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind fills it by casting the view it was given
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final MaterialButton btnBrokerage;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final CountdownView cvCountdown;

  @NonNull
  public final TextView downText;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsSpecs;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ImageView ivShowImg;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llUnitPrice;

  @NonNull
  public final LinearLayout llUnitPriceRmb;

  @NonNull
  public final LinearLayout llUpText;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final TextView price;

  @NonNull
  public final SeekBar progressbar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final MaterialButton tvGoToProduct;

  @NonNull
  public final TextView tvGoodsPlatform;

  @NonNull
  public final TextView typePrice;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView unitPriceRmb;

  @NonNull
  public final TextView upText;

  @NonNull
  public final View vLine;

  @NonNull
  public final SurfaceView vPreview;

  private ActivityGoldProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull MaterialButton btnBrokerage, @NonNull ConstraintLayout clPlay,
      @NonNull CountdownView cvCountdown, @NonNull TextView downText, @NonNull TextView goodsName,
      @NonNull TextView goodsSpecs, @NonNull ImageView ivDetails, @NonNull ImageView ivShowImg,
      @NonNull LinearLayout llCountdown, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llUnitPrice, @NonNull LinearLayout llUnitPriceRmb,
      @NonNull LinearLayout llUpText, @NonNull LoadingView loading, @NonNull ImageView playVideo,
      @NonNull TextView price, @NonNull SeekBar progressbar, @NonNull NestedScrollView scroll,
      @NonNull TitleBarView tbView, @NonNull MaterialButton tvGoToProduct,
      @NonNull TextView tvGoodsPlatform, @NonNull TextView typePrice, @NonNull TextView unitPrice,
      @NonNull TextView unitPriceRmb, @NonNull TextView upText, @NonNull View vLine,
      @NonNull SurfaceView vPreview) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBrokerage = btnBrokerage;
    this.clPlay = clPlay;
    this.cvCountdown = cvCountdown;
    this.downText = downText;
    this.goodsName = goodsName;
    this.goodsSpecs = goodsSpecs;
    this.ivDetails = ivDetails;
    this.ivShowImg = ivShowImg;
    this.llCountdown = llCountdown;
    this.llPrice = llPrice;
    this.llUnitPrice = llUnitPrice;
    this.llUnitPriceRmb = llUnitPriceRmb;
    this.llUpText = llUpText;
    this.loading = loading;
    this.playVideo = playVideo;
    this.price = price;
    this.progressbar = progressbar;
    this.scroll = scroll;
    this.tbView = tbView;
    this.tvGoToProduct = tvGoToProduct;
    this.tvGoodsPlatform = tvGoodsPlatform;
    this.typePrice = typePrice;
    this.unitPrice = unitPrice;
    this.unitPriceRmb = unitPriceRmb;
    this.upText = upText;
    this.vLine = vLine;
    this.vPreview = vPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached. With a null parent, LayoutInflater builds no
    // LayoutParams for the root, so the root's layout attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. If it did, LayoutInflater
    // would return the parent instead of the new root, and bind would search the wrong view. The
    // parent still supplies LayoutParams for the root. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_gold_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only one made by inflate. The
   * root must be a LinearLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityGoldProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // The labeled block lets a failed lookup break straight past the return to the throw below,
    // with id still holding the ID being searched. For example, if v_line is absent, the first 26
    // lookups succeed and the 27th breaks out with id equal to R.id.v_line. v_preview is never
    // searched, and the exception names v_line.
    missingId: {
      id = R.id.bottom;
      // ViewBindings.findChildViewById calls findViewById on each child of the root, so a view is
      // found at any depth below the root.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnBrokerage;
      MaterialButton btnBrokerage = ViewBindings.findChildViewById(rootView, id);
      if (btnBrokerage == null) {
        break missingId;
      }

      id = R.id.cl_play;
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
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

      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goodsSpecs;
      TextView goodsSpecs = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecs == null) {
        break missingId;
      }

      id = R.id.iv_details;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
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

      id = R.id.ll_unit_price_rmb;
      LinearLayout llUnitPriceRmb = ViewBindings.findChildViewById(rootView, id);
      if (llUnitPriceRmb == null) {
        break missingId;
      }

      id = R.id.ll_up_text;
      LinearLayout llUpText = ViewBindings.findChildViewById(rootView, id);
      if (llUpText == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progressbar;
      SeekBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_go_to_product;
      MaterialButton tvGoToProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToProduct == null) {
        break missingId;
      }

      id = R.id.tv_goods_platform;
      TextView tvGoodsPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPlatform == null) {
        break missingId;
      }

      id = R.id.type_price;
      TextView typePrice = ViewBindings.findChildViewById(rootView, id);
      if (typePrice == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.unit_price_rmb;
      TextView unitPriceRmb = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceRmb == null) {
        break missingId;
      }

      id = R.id.upText;
      TextView upText = ViewBindings.findChildViewById(rootView, id);
      if (upText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_preview;
      SurfaceView vPreview = ViewBindings.findChildViewById(rootView, id);
      if (vPreview == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded.
      return new ActivityGoldProductBinding((LinearLayout) rootView, bottom, btnBrokerage, clPlay,
          cvCountdown, downText, goodsName, goodsSpecs, ivDetails, ivShowImg, llCountdown, llPrice,
          llUnitPrice, llUnitPriceRmb, llUpText, loading, playVideo, price, progressbar, scroll,
          tbView, tvGoToProduct, tvGoodsPlatform, typePrice, unitPrice, unitPriceRmb, upText, vLine,
          vPreview);
    }
    // This turns the numeric ID into its readable "package:type/entry" form, for example
    // "com.mitano.m2m:id/v_preview", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes an incomplete layout fail at bind time, not later when a null field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
