/*
 * Concrete binding that locates the screen's four views and holds a dirty flag. The layout has no
 * bound expressions, so a rebind only clears that flag.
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

import com.mitano.m2m.view.SmartSwipeRefreshLayout;
import com.mitano.m2m.view.TitleBarView;

public class ActivityGoldChangeDevBindingImpl extends ActivityGoldChangeDevBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, which
    // is why the slots here start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297870, 1);
    sViewsWithIds.put(2131297686, 2);
    sViewsWithIds.put(2131297675, 3);
  }

  /**
   * Starts with every bit set. The constructor narrows it to one bit through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityGoldChangeDevBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree and fills an array of 4 slots: root plus the three ids in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityGoldChangeDevBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (SmartSwipeRefreshLayout) bindings[2]
        , (TitleBarView) bindings[1]
        );
    // Clears the root's layout tag, then setRootTag stores this binding on the root so the library
    // can find it from the view.
    this.main.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables to track separately. requestRebind
        // then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // This binding holds no variable fields, so nothing is stored and the result is true for
      // every id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed to super is 0), so no change ever
    // needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind, after which hasPendingBindings returns false
        // until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
