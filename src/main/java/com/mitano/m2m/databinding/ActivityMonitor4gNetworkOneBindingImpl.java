/*
 * Connects the eleven id-bearing views of the 4G network layout to the base class fields and keeps
 * a dirty-flag word for binding passes. The layout has no variables and no observed fields, so
 * setVariable and onFieldChange return false. The word is made non-zero only by its starting value
 * and by invalidateAll, which sets bit 0 and requests a rebind. executeBindings clears it under
 * the lock that hasPendingBindings also takes.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public class ActivityMonitor4gNetworkOneBindingImpl extends ActivityMonitor4gNetworkOneBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 11 follow the order here, and the super call below casts each slot to the view
    // type of its id, so reordering only one side breaks those casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn, 1);
    sViewsWithIds.put(R.id.iv_agree, 2);
    sViewsWithIds.put(R.id.ivDev, 3);
    sViewsWithIds.put(R.id.linearLayout17, 4);
    sViewsWithIds.put(R.id.linearLayout28, 5);
    sViewsWithIds.put(R.id.linearLayout29, 6);
    sViewsWithIds.put(R.id.ll_agree, 7);
    sViewsWithIds.put(R.id.main, 8);
    sViewsWithIds.put(R.id.tbView, 9);
    sViewsWithIds.put(R.id.textRestartDev, 10);
    sViewsWithIds.put(R.id.view20, 11);
  }

  /** Bit i marks variable i changed; the highest bit asks for a full rebind. */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMonitor4gNetworkOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: slot 0 for the root plus the eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityMonitor4gNetworkOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (ConstraintLayout) bindings[8], (TitleBarView) bindings[9], (TextView) bindings[10], (View) bindings[11]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's view tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag, because no variable has a bit of its own.
      mDirtyFlags = 1L;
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
      mDirtyFlags = 0;
    }
  }
}
