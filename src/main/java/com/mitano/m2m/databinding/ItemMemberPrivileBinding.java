/*
 * Wraps an inflated item_member_privile view tree in typed references. inflate creates the tree
 * and hands its root to bind. bind looks up each required child, then builds the holder or throws
 * an exception naming the first child it cannot find. The root must itself be a CardView, and it
 * is exposed both through getRoot and as cardView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemMemberPrivileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llPrivilege;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, which has already checked every reference for
   * null.
   */
  private ItemMemberPrivileBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llPrivilege, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.llPrivilege = llPrivilege;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPrivileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPrivileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because the inflater then returns the
    // new root rather than parent; attaching is done by hand below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_privile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPrivileBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the child that was
    // missing.
    int id;
    missingId: {
      // The root is the card itself, so no lookup is needed; a root of any other type fails here
      // with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llPrivilege;
      LinearLayout llPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMemberPrivileBinding((CardView) rootView, cardView, ivImage, llPrivilege,
          tvText, tvTitle);
    }
    // Example: if tv_text is absent, id still equals R.id.tv_text and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
