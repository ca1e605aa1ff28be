/*
 * Ties the activity_medicine_store_binding layout to seven typed public fields, among them a
 * MaterialButton, a TextInputEditText, a RecyclerView and a title bar. inflate builds the tree and
 * calls bind, which resolves every id in order and constructs the binding only when all seven are
 * present. Otherwise bind throws, naming the first missing id. getRoot returns the
 * ConstraintLayout root.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class ActivityMedicineStoreBindingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields cover the children, not the root.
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
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private ActivityMedicineStoreBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull CardView cardView8, @NonNull ImageView delete,
      @NonNull TextInputEditText deviceNumber, @NonNull RecyclerView recyclerView,
      @NonNull ImageView scan, @NonNull TitleBarView tbView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardView8 = cardView8;
    this.delete = delete;
    this.deviceNumber = deviceNumber;
    this.recyclerView = recyclerView;
    this.scan = scan;
    this.tbView = tbView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicineStoreBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineStoreBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_medicine_store_binding, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicineStoreBindingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Only the return leaves this block normally. A break carries id to the throw, so the error
    // names the lookup that failed.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // tbView is checked last, so a layout lacking it fails only after the six earlier views were
      // all found.
      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityMedicineStoreBindingBinding((ConstraintLayout) rootView, btnConfirm,
          cardView8, delete, deviceNumber, recyclerView, scan, tbView);
    }
    // With btn_confirm absent, for example, the message ends in :id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
