/*
 * Holds typed references to the views of the item_account layout: a SimpleMarqueeView, four
 * TextViews, a plain View and the root ConstraintLayout. inflate builds R.layout.item_account and
 * passes its root to bind. bind checks the child IDs in order and throws on the first one missing.
 * The root is stored both as rootView and as paymentName.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.gongwen.marqueen.SimpleMarqueeView;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleMarqueeView accountItem;

  @NonNull
  public final TextView monkeyItem;

  @NonNull
  public final TextView orderAccountItem;

  @NonNull
  public final TextView orderDateItem;

  @NonNull
  public final TextView payTypeItem;

  @NonNull
  public final ConstraintLayout paymentName;

  @NonNull
  public final View view;

  private ItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleMarqueeView accountItem, @NonNull TextView monkeyItem,
      @NonNull TextView orderAccountItem, @NonNull TextView orderDateItem,
      @NonNull TextView payTypeItem, @NonNull ConstraintLayout paymentName, @NonNull View view) {
    this.rootView = rootView;
    this.accountItem = accountItem;
    this.monkeyItem = monkeyItem;
    this.orderAccountItem = orderAccountItem;
    this.orderDateItem = orderDateItem;
    this.payTypeItem = payTypeItem;
    this.paymentName = paymentName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row is built detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the row itself is returned. Attaching, when
    // requested, is done by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so a break out of this block reports exactly the view
    // that was not found.
    missingId: {
      id = R.id.account_item;
      // The generic return type is taken from the variable, so the found view is cast to
      // SimpleMarqueeView. A view with this ID of another class causes ClassCastException rather
      // than the missing-ID path.
      SimpleMarqueeView accountItem = ViewBindings.findChildViewById(rootView, id);
      if (accountItem == null) {
        break missingId;
      }

      id = R.id.monkey_item;
      TextView monkeyItem = ViewBindings.findChildViewById(rootView, id);
      if (monkeyItem == null) {
        break missingId;
      }

      id = R.id.order_account_item;
      TextView orderAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (orderAccountItem == null) {
        break missingId;
      }

      id = R.id.order_date_item;
      TextView orderDateItem = ViewBindings.findChildViewById(rootView, id);
      if (orderDateItem == null) {
        break missingId;
      }

      id = R.id.pay_type_item;
      TextView payTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (payTypeItem == null) {
        break missingId;
      }

      // paymentName needs no lookup because it is the root. It can never trigger the missing-ID
      // exception, but a root of another type fails this cast.
      ConstraintLayout paymentName = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemAccountBinding((ConstraintLayout) rootView, accountItem, monkeyItem,
          orderAccountItem, orderDateItem, payTypeItem, paymentName, view);
    }
    // Only reached after a failed lookup. The thrown message carries the full resource name of
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
