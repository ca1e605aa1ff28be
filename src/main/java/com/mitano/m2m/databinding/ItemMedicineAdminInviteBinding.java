/*
 * Holds typed references to the content card and name text of one item_medicine_admin_invite row.
 * inflate builds a new row from that layout and bind wraps a view already inflated from it. Both
 * use the default binding component and the item_medicine_admin_invite layout id, which must be
 * the layout the view came from.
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
 * Binding for item_medicine_admin_invite: one relation to choose.
 */
public abstract class ItemMedicineAdminInviteBinding extends ViewDataBinding {
  @NonNull
  public final CardView content;

  @NonNull
  public final TextView tvName;

  protected ItemMedicineAdminInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView content,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMedicineAdminInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // itself; with true the row is added to root.
    return ViewDataBinding.<ItemMedicineAdminInviteBinding>inflateInternal(inflater, R.layout.item_medicine_admin_invite, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMedicineAdminInviteBinding bind(@NonNull View view) {
    return (ItemMedicineAdminInviteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_medicine_admin_invite);
  }
}
