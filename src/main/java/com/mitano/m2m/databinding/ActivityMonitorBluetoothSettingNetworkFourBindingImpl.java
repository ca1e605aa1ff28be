/*
 * Concrete binding for the four-step progress layout. An eleven-slot array from mapBindings holds
 * the root LinearLayout in slot 0 and the ten id'd views in slots 1 to 10, which are cast and
 * handed to the parent constructor. With no variables or observed fields, the binding pass has
 * nothing to apply and only clears the dirty flags under the instance lock.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public class ActivityMonitorBluetoothSettingNetworkFourBindingImpl extends ActivityMonitorBluetoothSettingNetworkFourBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 10 in this order. Slot 0 is kept for the root, so mapBindings is given
    // 11.
    sViewsWithIds.put(R.id.ivLoading, 1);
    sViewsWithIds.put(R.id.ivLoading2, 2);
    sViewsWithIds.put(R.id.ivLoading3, 3);
    sViewsWithIds.put(R.id.ivLoading4, 4);
    sViewsWithIds.put(R.id.llWork, 5);
    sViewsWithIds.put(R.id.tbView, 6);
    sViewsWithIds.put(R.id.tvLoading, 7);
    sViewsWithIds.put(R.id.tvLoading2, 8);
    sViewsWithIds.put(R.id.tvLoading3, 9);
    sViewsWithIds.put(R.id.tvLoading4, 10);
  }

  /** Bit i marks variable i changed; the highest bit asks for a full rebind. */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMonitorBluetoothSettingNetworkFourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMonitorBluetoothSettingNetworkFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view class in the layout. A mismatch throws ClassCastException
    // here, at construction.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5], (TitleBarView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the rebind bit and schedules the first pass once all fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1L is the only bit and stands for a full rebind, because there are no variables.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true until executeBindings has cleared the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is answered with false.
    return false;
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
      // Taking and clearing the flags in one locked step keeps an invalidateAll made during the
      // pass from being lost.
      mDirtyFlags = 0;
    }
  }
}
