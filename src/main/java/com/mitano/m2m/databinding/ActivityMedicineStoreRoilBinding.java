/*
 * Ties the activity_medicine_store_roil layout to four typed public fields: a MaterialButton, the
 * root as main, a RecyclerView and a title bar. bind looks up the three children by id in order,
 * takes main from the root by cast, and builds the binding only when all are present. A missing
 * child makes bind throw with that child's id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityMedicineStoreRoilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVersion;

  /**
   * Same object as rootView, exposed publicly.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  private ActivityMedicineStoreRoilBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVersion, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView tbView) {
    this.rootView = rootView;
    this.btnVersion = btnVersion;
    this.main = main;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicineStoreRoilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineStoreRoilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, but with false the root itself is returned.
    View root = inflater.inflate(R.layout.activity_medicine_store_roil, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicineStoreRoilBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnVersion;
      MaterialButton btnVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnVersion == null) {
        break missingId;
      }

      // A cast with no lookup, so id still holds btnVersion's id. A root of another type throws
      // ClassCastException here rather than the NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      return new ActivityMedicineStoreRoilBinding((ConstraintLayout) rootView, btnVersion, main,
          recyclerView, tbView);
    }
    // If recyclerView is absent, for example, id holds R.id.recyclerView and the message ends in
    // :id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
