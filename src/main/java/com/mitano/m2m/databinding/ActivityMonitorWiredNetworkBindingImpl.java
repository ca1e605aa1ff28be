/*
 * Concrete binding for the wired-network layout. Its constructor gathers six id'd views plus the
 * root into a 7-slot array and hands them to the parent, which exposes the root as main. No
 * variables or observed fields exist. The dirty flag is only raised by invalidateAll and cleared
 * by executeBindings, and neither step writes to any view.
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

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public class ActivityMonitorWiredNetworkBindingImpl extends ActivityMonitorWiredNetworkBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set. invalidateAll reduces it to 1, and executeBindings reduces it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each id maps to its slot, with slot 0 left for the root. Six ids plus the root give the
    // array size of 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297870, 1);
    sViewsWithIds.put(2131298563, 2);
    sViewsWithIds.put(2131297201, 3);
    sViewsWithIds.put(2131297877, 4);
    sViewsWithIds.put(2131297046, 5);
    sViewsWithIds.put(2131296458, 6);
  }

  public ActivityMonitorWiredNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityMonitorWiredNetworkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are in parameter order: slot 6 becomes btn, slot 5 ivDev, slot 3 linearLayout17,
    // slot 0 main, slot 1 tbView, slot 4 textRestartDev and slot 2 view20.
    super(bindingComponent, root, 0, (MaterialButton) bindings[6], (ImageView) bindings[5], (LinearLayout) bindings[3], (ConstraintLayout) bindings[0], (TitleBarView) bindings[1], (TextView) bindings[4], (View) bindings[2]);
    // main is the root, so this clears the root's tag before setRootTag stores this binding on it.
    this.main.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value, including the initial -1, means bindings are pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored for any id, and every call returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is all that happens, so the views keep whatever values callers set.
      mDirtyFlags = 0;
    }
  }
}
