/*
 * Holds typed references to the views of the item_dialog_select_payment_goods layout, whose
 * ConstraintLayout root contains one button, one image view and four text views. Both inflate
 * overloads end in bind, which looks up each child by id and passes them all to the private
 * constructor. Every public field is therefore set once and is non-null once an instance exists.
 * If a child is missing, the lookup stops there and a NullPointerException names that view's
 * resource.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class ItemDialogSelectPaymentGoodsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLabel;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final ImageView tvPaymentGoodsSelected;

  @NonNull
  public final TextView tvPreDescribe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * With no parent, the root gets no LayoutParams from a container and is left unattached, so the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemDialogSelectPaymentGoodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectPaymentGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // The inflater is always told not to attach. A non-null parent therefore only supplies
    // LayoutParams for the root, and addView does any attaching afterwards. When attachToRoot is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_dialog_select_payment_goods, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build an instance, and only after every view has been
   * found.
   */
  private ItemDialogSelectPaymentGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLabel, @NonNull TextView tvDescribe,
      @NonNull ImageView tvPaymentGoodsSelected, @NonNull TextView tvPreDescribe,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.btnLabel = btnLabel;
    this.tvDescribe = tvDescribe;
    this.tvPaymentGoodsSelected = tvPaymentGoodsSelected;
    this.tvPreDescribe = tvPreDescribe;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
  }


  @NonNull
  public static ItemDialogSelectPaymentGoodsBinding bind(
      @NonNull View rootView) {

    // id is set before each lookup, so when the labeled block is left early it holds the id of the
    // first view that was not found.
    int id = 0;
    AppCompatButton btnLabel = null;
    TextView tvDescribe = null;
    ImageView tvPaymentGoodsSelected = null;
    TextView tvPreDescribe = null;
    TextView tvPrice = null;
    TextView tvPriceUnit = null;
    // Lookups run in order: btnLabel, tvDescribe, tvPaymentGoodsSelected, tvPreDescribe, tvPrice,
    // tvPriceUnit. The first null breaks out, so if tvPrice is missing the message names tvPrice
    // and tvPriceUnit is never searched.
    missingId: {
      id = R.id.btnLabel;
      btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel != null) {
        id = R.id.tvDescribe;
        tvDescribe = ViewBindings.findChildViewById(rootView, id);
        if (tvDescribe != null) {
          id = R.id.tvPaymentGoodsSelected;
          tvPaymentGoodsSelected = ViewBindings.findChildViewById(rootView, id);
          if (tvPaymentGoodsSelected != null) {
            id = R.id.tvPreDescribe;
            tvPreDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvPreDescribe != null) {
              id = R.id.tvPrice;
              tvPrice = ViewBindings.findChildViewById(rootView, id);
              if (tvPrice != null) {
                id = R.id.tvPriceUnit;
                tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
                if (tvPriceUnit != null) {
                } else {
                  break missingId;
                }
              } else {
                break missingId;
              }
            } else {
              break missingId;
            }
          } else {
            break missingId;
          }
        } else {
          break missingId;
        }
      } else {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemDialogSelectPaymentGoodsBinding((ConstraintLayout) rootView, btnLabel,
          tvDescribe, tvPaymentGoodsSelected, tvPreDescribe, tvPrice, tvPriceUnit);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
