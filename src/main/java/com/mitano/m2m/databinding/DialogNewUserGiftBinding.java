/*
 * Holds the two ImageViews of the dialog_new_user_gift layout and its LinearLayout root. Only the
 * three-argument inflate is offered, so callers state the parent and the attach choice explicitly.
 * bind looks up iv_cancel and then iv_card_cat, throwing if either is absent.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

/** Binds the views of the new-user gift dialog: the gift card image and the close button. */
public final class DialogNewUserGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCardCat;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private DialogNewUserGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivCardCat) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCardCat = ivCardCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attachment happens only
    // through the explicit addView.
    View root = inflater.inflate(R.layout.dialog_new_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGiftBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the error message after the block can name it, e.g. iv_card_cat
    // when only the second lookup fails.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_card_cat;
      ImageView ivCardCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCat == null) {
        break missingId;
      }

      return new DialogNewUserGiftBinding((LinearLayout) rootView, ivCancel, ivCardCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
