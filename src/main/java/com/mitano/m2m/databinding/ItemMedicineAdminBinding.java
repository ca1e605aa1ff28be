/*
 * Holds typed references to the name text, phone text and button of one item_medicine_admin row,
 * and offers two ways to get them: inflate builds a new row from that layout, and bind wraps a
 * view already inflated from it. Both calls go through ViewDataBinding with the default binding
 * component, which picks the concrete binding class by the layout id, so the id passed here must
 * be the row's own layout.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;

/**
 * Binding for item_medicine_admin: one administrator or contact row.
 */
public abstract class ItemMedicineAdminBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final MaterialButton btn;

  protected ItemMedicineAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvPhone,
      MaterialButton btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.btn = btn;
  }

  @NonNull
  public static ItemMedicineAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ItemMedicineAdminBinding>inflateInternal(inflater, R.layout.item_medicine_admin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedicineAdminBinding bind(@NonNull View view) {
    return (ItemMedicineAdminBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_medicine_admin);
  }
}
