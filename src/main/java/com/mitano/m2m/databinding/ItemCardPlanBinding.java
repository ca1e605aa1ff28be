/*
 * Binds a plan card item. inflate builds the item_card_plan layout and passes its ConstraintLayout
 * root to bind, which finds four text views and one plain view by id and wraps them with the root.
 * The root doubles as content, so both fields refer to one view. If any child is missing, bind
 * throws a NullPointerException carrying that child's resource name.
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

public final class ItemCardPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root layout itself; bind passes the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  /**
   * Typed as plain View, so any kind of view carrying the markPrice id is accepted, while the text
   * fields must be TextViews or their assignment throws ClassCastException.
   */
  @NonNull
  public final View markPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView remarkPrice;

  private ItemCardPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView description, @NonNull View markPrice,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView remarkPrice) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.markPrice = markPrice;
    this.name = name;
    this.price = price;
    this.remarkPrice = remarkPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params only; attaching follows only
    // when attachToParent is true, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_card_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout, before any child
      // is searched.
      ConstraintLayout _root = (ConstraintLayout) rootView;

      // id is set ahead of each lookup so that, after a break, it names the child that was not
      // found; the first miss ends the search.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.markPrice;
      View markPrice = ViewBindings.findChildViewById(rootView, id);
      if (markPrice == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.remarkPrice;
      TextView remarkPrice = ViewBindings.findChildViewById(rootView, id);
      if (remarkPrice == null) {
        break missingId;
      }

      // The cast rootView is the same object as _root, so the root and content fields coincide.
      return new ItemCardPlanBinding((ConstraintLayout) rootView, _root, description, markPrice,
          name, price, remarkPrice);
    }
    // For example, if price is absent, id holds R.id.price and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
