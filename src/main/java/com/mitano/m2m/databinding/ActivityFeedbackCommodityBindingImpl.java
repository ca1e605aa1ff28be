/*
 * Concrete binding that maps two view ids to slots of a bindings array, passes those views to the
 * abstract parent and keeps the root ConstraintLayout privately. The layout binds no variables or
 * observables. Its binding cycle is only a dirty flag, which construction and invalidateAll set
 * and executeBindings clears.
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

public class ActivityFeedbackCommodityBindingImpl extends ActivityFeedbackCommodityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the array that mapBindings fills; slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(2131297870, 1);
    sViewsWithIds.put(2131297675, 2);
  }

  public ActivityFeedbackCommodityBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // mapBindings walks the root once and returns an array of 3: slot 0 holds the root and slots 1
    // and 2 hold the views keyed in sViewsWithIds. It must run first because super needs the
    // views.
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityFeedbackCommodityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Slots are read by number, not in order: slot 2 is the RecyclerView and slot 1 is the
    // TitleBarView.
    super(component, root, 0, (RecyclerView)bindings[2], (TitleBarView)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the tag mapBindings read; setRootTag then links the root to this binding so it can be
    // found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, so the rebind it requests sees a fully built binding.
    invalidateAll();
  }

  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // Sets the single dirty bit under the lock; requestRebind is called only after the lock is
      // released.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for any id.
    return true;
  }
}
