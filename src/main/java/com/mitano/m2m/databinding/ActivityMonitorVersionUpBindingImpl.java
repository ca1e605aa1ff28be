/*
 * Concrete binding for the version-up layout. Its constructor finds the five id'd views plus the
 * root in one pass and passes them to the parent in parameter order. No variables or observable
 * fields exist, so the dirty flag only tracks whether executeBindings has run since the last
 * invalidation.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public class ActivityMonitorVersionUpBindingImpl extends ActivityMonitorVersionUpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts as all ones. invalidateAll then sets it to 1, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each id is mapped to an array slot, with slot 0 being the root. Five entries plus the root
    // give the array size of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297870, 1);
    sViewsWithIds.put(2131297093, 2);
    sViewsWithIds.put(2131298276, 3);
    sViewsWithIds.put(2131296494, 4);
    sViewsWithIds.put(2131296458, 5);
  }

  public ActivityMonitorVersionUpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityMonitorVersionUpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow parameter order, not slot order: slot 5 becomes btn, slot 4 btnVersion,
    // slot 2 ivSrc, slot 1 tbView and slot 3 tvText.
    super(bindingComponent, root, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[4], (ImageView) bindings[2], (TitleBarView) bindings[1], (TextView) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag so that setRootTag can attach this binding to the root.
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
      // Any nonzero value, including the initial -1, reports pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored for any id, and every call returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed because the local field count is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the only step, so no view content is set here.
      mDirtyFlags = 0;
    }
  }
}
