/*
 * Wraps the activity_look_up layout: ten child views, among them a MaterialButton, a
 * TextInputEditText, a RecyclerView and a TitleBarView, become public final fields, and the
 * ConstraintLayout root is exposed through getRoot. Inflation goes through either inflate overload
 * into bind, which checks each id in turn. The first id with no matching child aborts binding with
 * a NullPointerException that carries that id's resource name, so a returned binding always has
 * every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLookUpBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout, so callers can use
   * ConstraintLayout methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextInputEditText deviceNumber;

  @NonNull
  public final LinearLayout llDeviceTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View vDelClose;

  /**
   * Only bind builds instances, so the constructor never sees a missing view.
   */
  private ActivityLookUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull CardView cardView8, @NonNull ImageView delete,
      @NonNull TextInputEditText deviceNumber, @NonNull LinearLayout llDeviceTip,
      @NonNull RecyclerView recyclerView, @NonNull ImageView scan, @NonNull TitleBarView tbView,
      @NonNull TextView tvEmpty, @NonNull View vDelClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardView8 = cardView8;
    this.delete = delete;
    this.deviceNumber = deviceNumber;
    this.llDeviceTip = llDeviceTip;
    this.recyclerView = recyclerView;
    this.scan = scan;
    this.tbView = tbView;
    this.tvEmpty = tvEmpty;
    this.vDelClose = vDelClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root; the caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityLookUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the parent contributes only layout params; a true attachToParent
   * adds the root afterwards and needs parent non-null.
   */
  @NonNull
  public static ActivityLookUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_look_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is reassigned before each lookup and is read only after a break, when it names
   * the view that was not found. For example, a missing deviceNumber stops the search after
   * btnConfirm, cardView8 and delete were found.
   */
  @NonNull
  public static ActivityLookUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deviceNumber;
      // The cast needs a TextInputEditText or a subclass; a plain EditText with this id throws
      // ClassCastException.
      TextInputEditText deviceNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.llDeviceTip;
      LinearLayout llDeviceTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = (TitleBarView) ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.vDelClose;
      // No cast is needed here because the field's type is View itself.
      View vDelClose = ViewBindings.findChildViewById(rootView, id);
      if (vDelClose == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the tree's root is not a ConstraintLayout.
      return new ActivityLookUpBinding((ConstraintLayout) rootView, btnConfirm, cardView8, delete,
          deviceNumber, llDeviceTip, recyclerView, scan, tbView, tvEmpty, vDelClose);
    }
    // The message uses the resource name of the last id assigned, which is the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
