/*
 * Gives non-null handles to the three text views of the item_white layout, whose root must be a
 * LinearLayout. inflate builds the layout and passes it to bind. bind looks up tvDel, tvNo and
 * tvPhone in that order. If one is not found, it throws and names that first missing view rather
 * than returning a binding with gaps.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPhone;

  private ItemWhiteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel,
      @NonNull TextView tvNo, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvNo = tvNo;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params; use the three-argument form with a
    // parent to get those.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; addView does it afterwards, so the returned root is the item
    // itself. attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemWhiteBinding((LinearLayout) rootView, tvDel, tvNo, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
