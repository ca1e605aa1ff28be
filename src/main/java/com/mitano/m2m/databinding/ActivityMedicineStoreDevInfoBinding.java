/*
 * Ties the activity_medicine_store_dev_info layout to eight typed public fields, including a
 * MaterialButton, an ImageView, a LinearLayout, a title bar and three TextViews. bind resolves
 * seven of them by id in a fixed order and takes main from the root by cast. The binding is built
 * only when all are present; otherwise bind throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityMedicineStoreDevInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llAdmin;

  /**
   * The same object as the root held in rootView, made public here.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvDevID;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; called only by bind after every lookup has returned non-null.
   */
  private ActivityMedicineStoreDevInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull ImageView ivCopy, @NonNull LinearLayout llAdmin,
      @NonNull ConstraintLayout main, @NonNull TitleBarView tbView, @NonNull TextView tvDevID,
      @NonNull TextView tvDevName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivCopy = ivCopy;
    this.llAdmin = llAdmin;
    this.main = main;
    this.tbView = tbView;
    this.tvDevID = tvDevID;
    this.tvDevName = tvDevName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicineStoreDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineStoreDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the root itself while parent shapes its layout params.
    View root = inflater.inflate(R.layout.activity_medicine_store_dev_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicineStoreDevInfoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn;
      // Lookups run in this order and stop at the first null, so only the earliest missing id is
      // reported.
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_admin;
      LinearLayout llAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llAdmin == null) {
        break missingId;
      }

      // Taken by cast with no lookup, leaving id unchanged. If the root is not a ConstraintLayout,
      // ClassCastException is thrown once btn, iv_copy and ll_admin have been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_dev_id;
      TextView tvDevID = ViewBindings.findChildViewById(rootView, id);
      if (tvDevID == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView and main both receive the cast root, so the two fields refer to the same view.
      return new ActivityMedicineStoreDevInfoBinding((ConstraintLayout) rootView, btn, ivCopy,
          llAdmin, main, tbView, tvDevID, tvDevName, tvPhone);
    }
    // A missing tv_phone, for example, gives a message ending in :id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
