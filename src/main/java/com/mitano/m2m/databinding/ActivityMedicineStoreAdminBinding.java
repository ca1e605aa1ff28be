/*
 * Wraps activity_medicine_store_admin: a LinearLayout root with a title bar, a RecyclerView and a
 * button. inflate builds the layout first and then calls bind. bind finds the three children by
 * id, stops at and names the first one missing, and otherwise returns the holder.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Views of R.layout.activity_medicine_store_admin: the device administrators.
 */
public final class ActivityMedicineStoreAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton btn;

  /**
   * Private; the fields are set once here from bind's null-checked lookups.
   */
  private ActivityMedicineStoreAdminBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView tbView, @NonNull RecyclerView recyclerView, @NonNull MaterialButton btn) {
    this.rootView = rootView;
    this.tbView = tbView;
    this.recyclerView = recyclerView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicineStoreAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineStoreAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true, addView attaches the root, and
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_medicine_store_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicineStoreAdminBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup exits this labeled block, and id then names the view that was not found.
    missingId: {
      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityMedicineStoreAdminBinding((LinearLayout) rootView, tbView, recyclerView, btn);
    }
    // For example, a layout missing tbView fails on the first check, and the message ends in
    // id/tbView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
