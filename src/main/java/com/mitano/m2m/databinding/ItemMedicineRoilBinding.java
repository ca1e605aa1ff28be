/*
 * Gives a typed handle on one item_medicine_roil row, which exposes no child views. inflate builds
 * the row from that layout and bind wraps a view already inflated from it, both with the default
 * binding component; callers reach the row's content only through getRoot.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;

/**
 * Binding for item_medicine_roil: one paper-roll row (the code sets nothing in it).
 */
public abstract class ItemMedicineRoilBinding extends ViewDataBinding {
  protected ItemMedicineRoilBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMedicineRoilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMedicineRoilBinding>inflateInternal(inflater, R.layout.item_medicine_roil, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedicineRoilBinding bind(@NonNull View view) {
    return (ItemMedicineRoilBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_medicine_roil);
  }
}
