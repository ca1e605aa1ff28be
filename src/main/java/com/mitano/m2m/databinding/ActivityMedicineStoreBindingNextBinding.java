/*
 * Ties the activity_medicine_store_binding_next layout to eleven typed public fields. inflate
 * builds the tree and calls bind, which looks up each child id in a fixed order. The one exception
 * is main, which is the root itself, taken by cast rather than by lookup. Only when every lookup
 * succeeds does bind construct the binding, so no field is ever null; otherwise it throws, naming
 * the first id it could not find.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityMedicineStoreBindingNextBinding implements ViewBinding {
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
  public final ImageView imageView42;

  /**
   * Holds the same object as rootView, so main and getRoot give one instance; main is public while
   * rootView is not.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  /**
   * Private; bind alone supplies the arguments, passing the root twice, as rootView and as main.
   */
  private ActivityMedicineStoreBindingNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull CardView cardView8, @NonNull ImageView delete,
      @NonNull TextInputEditText deviceNumber, @NonNull ImageView imageView42,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView tbView,
      @NonNull TextView textView115, @NonNull TextView textView116) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardView8 = cardView8;
    this.delete = delete;
    this.deviceNumber = deviceNumber;
    this.imageView42 = imageView42;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
    this.textView115 = textView115;
    this.textView116 = textView116;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicineStoreBindingNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineStoreBindingNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false returns the root itself while letting parent supply its
    // layout params.
    View root = inflater.inflate(R.layout.activity_medicine_store_binding_next, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicineStoreBindingNextBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Every break jumps past the return to the throw, carrying in id the lookup that failed.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.device_number;
      TextInputEditText deviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      // No lookup and no change to id here. The cast runs only after the first five lookups
      // succeed, so a root of another type fails with ClassCastException only once those five
      // views exist.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      // Lookups continue in order after the cast. For example, with nestedScrollView and
      // textView116 both absent, only nestedScrollView is reported.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      // The eleven views and the root reach the constructor only after the last lookup has passed.
      return new ActivityMedicineStoreBindingNextBinding((ConstraintLayout) rootView, btnConfirm,
          cardView8, delete, deviceNumber, imageView42, main, nestedScrollView, recyclerView, tbView,
          textView115, textView116);
    }
    // getResourceName gives the package:id/name form, so a missing imageView42 yields a message
    // ending in :id/imageView42.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so an incomplete layout fails at inflation rather than at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
