/*
 * Concrete binding for the Bluetooth scan row: it finds btn, ivIcon, ll and tvName at construction
 * and tracks the item variable in dirty bits. On rebind it writes a name and an icon. The name is
 * the product name, or the scanned device's devName when that is null or empty; the icon is the
 * product image, or the ph_image drawable when the product image is missing. setItem and
 * invalidateAll only set bits and schedule a rebind, and executeBindings later clears the bits
 * under the lock before reading mItem. btn and ll are left to callers.
 */
package com.mitano.m2m.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.glide.GlideHelper;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.MonitorBleDevice;

public class ItemMonitorBluetoothBindingImpl extends ItemMonitorBluetoothBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings puts the root in slot 0 and btn, ivIcon, ll and tvName in slots 1 to 4, the
    // order cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.ll, 3);
    sViewsWithIds.put(R.id.tvName, 4);
  }

  /** Bit i marks variable i changed; the highest bit asks for a full rebind. */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ItemMonitorBluetoothBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array length: the root plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemMonitorBluetoothBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After the root's layout tag is cleared, setRootTag stores this binding on the root so a
    // later bind on that view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 belongs to item and bit 1 (value 2) asks for a full rebind; executeBindings treats
      // any set bit the same.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 4 is the only accepted variable id; any other id returns false so the caller knows this
    // layout lacks it.
    if (4 == variableId) {
      setItem((MonitorBleDevice) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable MonitorBleDevice item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies listeners under id 4, the id setVariable routes here, then schedules the rebind.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final MonitorBleDevice item = mItem;
    // Any set bit rewrites both tvName and ivIcon from the current mItem.
    if (dirtyFlags != 0) {
      String name = item == null ? null : item.getProductName();
      // Example: productName "" with a BLE device whose devName is "Cam" shows "Cam". With no BLE
      // device, the null or empty product name is shown as is, leaving the text blank.
      if (TextUtils.isEmpty(name) && item != null && item.getBleDevice() != null) name = item.getBleDevice().devName;
      tvName.setText(name);
      // The icon depends only on productImg, not on the BLE device, so a scanned camera without a
      // product image shows ph_image.
      if (item != null && !TextUtils.isEmpty(item.getProductImg())) GlideHelper.with(ivIcon.getContext()).load(item.getProductImg()).into(ivIcon);
      else ivIcon.setImageResource(R.drawable.ph_image);
    }
  }
}
