/*
 * Binds the item_family_number layout, a ConstraintLayout root with five required children: two
 * TextViews, a CircleImageView, an ImageView and a plain View. bind looks them up one by one in a
 * fixed order, updating id before each lookup, and builds the binding only when all five are
 * found. The first missing child stops the search and is reported by resource name. The inflate
 * overloads inflate the layout, attach it to a parent if asked, and then delegate to bind.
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

public final class ItemFamilyNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final CircleImageView circleImageView4;

  @NonNull
  public final ImageView refuseBin;

  @NonNull
  public final TextView relative;

  /**
   * Typed as a plain View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View view4;

  /**
   * Takes children that have already been found. It is private, so instances come only from bind,
   * which guarantees that none of them is null.
   */
  private ItemFamilyNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView account,
      @NonNull CircleImageView circleImageView4, @NonNull ImageView refuseBin,
      @NonNull TextView relative, @NonNull View view4) {
    this.rootView = rootView;
    this.account = account;
    this.circleImageView4 = circleImageView4;
    this.refuseBin = refuseBin;
    this.relative = relative;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyNumberBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. For example, with both refuse_bin and relative
    // absent, the break happens at refuse_bin, so only that name reaches the message.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.circle_image_view4;
      // The generic findChildViewById infers CircleImageView from the assignment, so a child of a
      // different class under this id throws ClassCastException here.
      CircleImageView circleImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView4 == null) {
        break missingId;
      }

      id = R.id.refuse_bin;
      ImageView refuseBin = ViewBindings.findChildViewById(rootView, id);
      if (refuseBin == null) {
        break missingId;
      }

      id = R.id.relative;
      TextView relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new ItemFamilyNumberBinding((ConstraintLayout) rootView, account, circleImageView4,
          refuseBin, relative, view4);
    }
    // id holds whichever constant was set last before the break, so the message names the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
