/*
 * Collects the views of a recordings row into the base binding and tags the root so the binding
 * can be fetched from the view again. With no variables or observed fields it has nothing to
 * write, and its dirty flags only record whether a rebind is pending.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;
import com.mitano.m2m.view.MonitorVideoHistoryView;

public class ItemMonitorVideoHistoryBindingImpl extends ItemMonitorVideoHistoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 of the bindings array is the root and slots 1 to 5 follow these ids; the size 6 given
    // to mapBindings must stay one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llTv, 1);
    sViewsWithIds.put(R.id.textView89, 2);
    sViewsWithIds.put(R.id.tv1, 3);
    sViewsWithIds.put(R.id.tv2, 4);
    sViewsWithIds.put(R.id.videoHis, 5);
  }

  /** Bit i marks variable i changed; the highest bit asks for a full rebind. */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ItemMonitorVideoHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemMonitorVideoHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (MonitorVideoHistoryView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Setting the root tag lets DataBindingUtil.getBinding on the root return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Leaves the mask at 1, so hasPendingBindings stays true until executeBindings zeroes it.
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
      // Reading and zeroing the flags in one locked step means a request made while binding is not
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
