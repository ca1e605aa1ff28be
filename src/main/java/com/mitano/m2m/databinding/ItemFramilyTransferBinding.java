/*
 * Holds typed references to the five child views of the item_framily_transfer layout, whose root
 * is a ConstraintLayout. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order, then either returns a binding or throws, naming the first id it
 * could not find.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFramilyTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final CircleImageView circleImageView4;

  @NonNull
  public final TextView relative;

  @NonNull
  public final ImageView sureTransfer;

  @NonNull
  public final View view4;

  private ItemFramilyTransferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView account,
      @NonNull CircleImageView circleImageView4, @NonNull TextView relative,
      @NonNull ImageView sureTransfer, @NonNull View view4) {
    this.rootView = rootView;
    this.account = account;
    this.circleImageView4 = circleImageView4;
    this.relative = relative;
    this.sureTransfer = sureTransfer;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFramilyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFramilyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; the view is added
    // below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_framily_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means inflate fails the same way bind does on a layout that lacks a
    // required view.
    return bind(root);
  }

  @NonNull
  public static ItemFramilyTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the throw, with id still naming the failed lookup;
    // if relative is missing, account and circleImageView4 were found and the message names
    // relative.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.circleImageView4;
      CircleImageView circleImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView4 == null) {
        break missingId;
      }

      id = R.id.relative;
      TextView relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.sure_transfer;
      ImageView sureTransfer = ViewBindings.findChildViewById(rootView, id);
      if (sureTransfer == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other root throws
      // ClassCastException, but only after every child is found.
      return new ItemFramilyTransferBinding((ConstraintLayout) rootView, account,
          circleImageView4, relative, sureTransfer, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // even across modules.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
