/*
 * Holds the five views of activity_medicine_store_admin_edit under its LinearLayout root: a title
 * bar, two TextInputEditTexts and two MaterialButtons. Callers either inflate the layout, which
 * delegates to bind, or bind a view they already have. bind checks tbView, inputName, inputPhone,
 * btnSure and btnCancel in that order and throws on the first one absent.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Views of R.layout.activity_medicine_store_admin_edit: one administrator.
 */
public final class ActivityMedicineStoreAdminEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Plain assignment; bind, the only caller, has ensured no argument is null.
   */
  private ActivityMedicineStoreAdminEditBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView tbView, @NonNull TextInputEditText inputName, @NonNull TextInputEditText inputPhone, @NonNull MaterialButton btnSure, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.tbView = tbView;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.btnSure = btnSure;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicineStoreAdminEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineStoreAdminEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here; the attachToParent branch below adds the root itself and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_medicine_store_admin_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicineStoreAdminEditBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return, and id at that point is the one lookup that failed.
    missingId: {
      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.btnSure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // Last check; reaching it means the four views before it were all found.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMedicineStoreAdminEditBinding((LinearLayout) rootView, tbView, inputName, inputPhone, btnSure, btnCancel);
    }
    // The message carries the full resource name, for example ending in id/inputName when that
    // input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
