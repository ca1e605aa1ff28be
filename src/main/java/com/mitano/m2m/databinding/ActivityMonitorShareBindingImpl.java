/*
 * Concrete binding for the share layout. At construction it walks the view tree once, collects the
 * matching views into an array whose slots come from the id table, and passes them to the parent
 * constructor. The layout declares no variables or observable fields. Its dirty-flag cycle
 * therefore only marks the binding as pending until executeBindings clears the flag, and no view
 * is changed along the way.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public class ActivityMonitorShareBindingImpl extends ActivityMonitorShareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to bit 0, and it stays
   * nonzero until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to a slot in the bindings array, with slot 0 reserved for the root. Three
    // entries plus the root give the array length of 4 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297870, 1);
    sViewsWithIds.put(2131297675, 2);
    sViewsWithIds.put(2131296458, 3);
  }

  public ActivityMonitorShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityMonitorShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the id table: slot 1 becomes tbView, slot 2 recyclerView and slot 3 btn.
    super(bindingComponent, root, 0, (MaterialButton) bindings[3], (RecyclerView) bindings[2], (TitleBarView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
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
      // Any nonzero value counts as pending, including the initial -1 if invalidateAll has not yet
      // run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored for any id, yet every call reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so changes never trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only work done here, so after this call hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
