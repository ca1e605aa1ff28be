/*
 * View binding for item_confirm_2, whose ConstraintLayout root holds balance and price text views,
 * a RelativeLayout content container, and a discount LinearLayout with its text view. The inflate
 * helpers create the tree and pass it to bind. bind resolves each child by id in a fixed order and
 * stops at the first missing one, throwing a NullPointerException that names that id's resource.
 * The root is exposed twice, through getRoot and as itemContent.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemConfirm2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout discountLL;

  @NonNull
  public final TextView discountTv;

  /**
   * The same object as the root view; it is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final TextView price;

  private ItemConfirm2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
      @NonNull RelativeLayout content, @NonNull LinearLayout discountLL,
      @NonNull TextView discountTv, @NonNull ConstraintLayout itemContent,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.balance = balance;
    this.content = content;
    this.discountLL = discountLL;
    this.discountTv = discountTv;
    this.itemContent = itemContent;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_confirm_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirm2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order balance, content, discount_LL, discount_tv, price. Example: if
    // discount_LL and price are both absent, the break happens at discount_LL and the message
    // names discount_LL.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.content;
      // Typed as RelativeLayout here, so a content view of another type in the layout throws
      // ClassCastException.
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.discount_LL;
      LinearLayout discountLL = ViewBindings.findChildViewById(rootView, id);
      if (discountLL == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      // The root view is used as item_content directly, so id is not updated and nothing can fail
      // at this step.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; the same reference fills both
      // the root and itemContent.
      return new ItemConfirm2Binding((ConstraintLayout) rootView, balance, content, discountLL,
          discountTv, itemContent, price);
    }
    // Reached only through a break, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
