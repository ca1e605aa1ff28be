/*
 * Holds typed references to the fifteen child views of the item_gold_change2 layout, whose root is
 * a CardView. The children include buttons, text views, layout containers, a RecyclerView and a
 * CountdownView. inflate builds the tree and passes it to bind. bind resolves each child by id
 * from btnRecharge through unitPrice and either returns a full binding or throws on the first id
 * it cannot find. Every public field is final and assigned once in the private constructor, so the
 * references never change after bind succeeds.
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

public final class ItemGoldChange2Binding implements ViewBinding {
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
  public final TextView typePrice;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private, so bind is the only way in, and bind supplies a non-null value for every parameter;
   * the fields are assigned in the same order bind looks them up.
   */
  private ItemGoldChange2Binding(@NonNull CardView rootView, @NonNull MaterialButton btnRecharge,
      @NonNull ImageView coverImg, @NonNull CountdownView cvCountdown, @NonNull TextView downText,
      @NonNull TextView goodsName, @NonNull LinearLayout llCountDown,
      @NonNull ConstraintLayout llGoldItem, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llUnitPrice, @NonNull TextView price,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvUnitPriceRmb,
      @NonNull TextView tvUnitPriceRmb3, @NonNull TextView typePrice,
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
    this.typePrice = typePrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind cast the root to, not a looked-up child.
    return rootView;
  }

  @NonNull
  public static ItemGoldChange2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldChange2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the inflater never adds the view itself; the check
    // below decides that.
    View root = inflater.inflate(R.layout.item_gold_change2, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    // The new tree is checked by the same lookups bind applies to any view.
    return bind(root);
  }

  @NonNull
  public static ItemGoldChange2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The fifteen lookups run in declaration order and id is set before each one, so a break
    // carries the id of the first missing view; if llPrice is missing, the eight views before it
    // were found and the error names ll_price.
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
      // CountdownView comes from an external widget library, so the layout must declare that exact
      // class under this id or the lookup result will not fit the field.
      CountdownView cvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cvCountdown == null) {
        break missingId;
      }

      id = R.id.down_text;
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

      id = R.id.ll_gold_item;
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
      // The RecyclerView is only referenced here; its adapter and layout manager are left for the
      // caller to set.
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

      // Reached only after all fifteen lookups succeed; the cast then requires the root to be a
      // CardView, and any other root throws ClassCastException.
      return new ItemGoldChange2Binding((CardView) rootView, btnRecharge, coverImg, cvCountdown,
          downText, goodsName, llCountDown, llGoldItem, llPrice, llUnitPrice, price, recyclerView,
          tvUnitPriceRmb, tvUnitPriceRmb3, typePrice, unitPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException below names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
