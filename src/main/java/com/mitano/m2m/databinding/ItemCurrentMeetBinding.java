/*
 * Binds the item_current_meet layout: a ConstraintLayout root and nine fields, eight of them
 * children found by ID and one, contentItem, that is the root itself. Both inflate overloads end
 * in bind, which resolves the children in a fixed order and constructs the binding only when all
 * eight are present. Because contentItem and getRoot return the same object, changes through
 * either one affect the same view.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemCurrentMeetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardInvoice;

  @NonNull
  public final TextView content;

  /**
   * Same object as the root, so it is never searched for and can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout contentItem;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout llNetworkType;

  @NonNull
  public final TextView meetName;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView usage;

  private ItemCurrentMeetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardInvoice,
      @NonNull TextView content, @NonNull ConstraintLayout contentItem, @NonNull TextView date,
      @NonNull LinearLayout llNetworkType, @NonNull TextView meetName, @NonNull TextView orderId,
      @NonNull TextView tvNetworkType, @NonNull TextView usage) {
    this.rootView = rootView;
    this.cardInvoice = cardInvoice;
    this.content = content;
    this.contentItem = contentItem;
    this.date = date;
    this.llNetworkType = llNetworkType;
    this.meetName = meetName;
    this.orderId = orderId;
    this.tvNetworkType = tvNetworkType;
    this.usage = usage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentMeetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout parameters from a container and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, when attachToParent is true, added once by addView; a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_current_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentMeetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardInvoice;
      TextView cardInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cardInvoice == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Taken from the root by a cast, not looked up, so id is not updated; the cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout contentItem = (ConstraintLayout) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.llNetworkType;
      // llNetworkType must be a LinearLayout; a view of another class with this ID throws
      // ClassCastException on assignment.
      LinearLayout llNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkType == null) {
        break missingId;
      }

      id = R.id.meetName;
      TextView meetName = ViewBindings.findChildViewById(rootView, id);
      if (meetName == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.tvNetworkType;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.usage;
      TextView usage = ViewBindings.findChildViewById(rootView, id);
      if (usage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentItem.
      return new ItemCurrentMeetBinding((ConstraintLayout) rootView, cardInvoice, content,
          contentItem, date, llNetworkType, meetName, orderId, tvNetworkType, usage);
    }
    // Example: if tvNetworkType is missing, six lookups have passed, id is R.id.tvNetworkType, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
