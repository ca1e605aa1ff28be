/*
 * Holds typed references to the content card and item text of one item_medicine_binding row.
 * inflate builds a new row from that layout and bind wraps an existing view inflated from it, both
 * through ViewDataBinding with the default binding component and this layout's id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;

/**
 * Binding for item_medicine_binding: one relation to choose while binding.
 */
public abstract class ItemMedicineBindingBinding extends ViewDataBinding {
  @NonNull
  public final CardView content;

  @NonNull
  public final TextView tvItem;

  protected ItemMedicineBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView content,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tvItem = tvItem;
  }

  @NonNull
  public static ItemMedicineBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null when attachToRoot is false; the row then gets no layout parameters from a
    // parent until one adds it.
    return ViewDataBinding.<ItemMedicineBindingBinding>inflateInternal(inflater, R.layout.item_medicine_binding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedicineBindingBinding bind(@NonNull View view) {
    return (ItemMedicineBindingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_medicine_binding);
  }
}
