/*
 * Concrete binding for layout 2131492938. A static table sends nine view ids to slots 1 to 9,
 * mapBindings fills a ten-slot array from the root in one walk, and the private constructor casts
 * those slots to the parent's field types. The root ConstraintLayout is kept privately. With no
 * variables or observables, the binding cycle is only a dirty flag set on construction or by
 * invalidateAll and cleared by executeBindings.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.SleepDashBoardView;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public class ActivityFeedbackTestingStatusBindingImpl extends ActivityFeedbackTestingStatusBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // The slot numbers, not the order of the put calls, decide where each view lands; slot 0 is
    // kept for the root.
    sViewsWithIds.put(2131297870, 1);
    sViewsWithIds.put(2131296566, 2);
    sViewsWithIds.put(2131297782, 3);
    sViewsWithIds.put(2131297636, 4);
    sViewsWithIds.put(2131297202, 5);
    sViewsWithIds.put(2131298195, 6);
    sViewsWithIds.put(2131298194, 7);
    sViewsWithIds.put(2131298267, 8);
    sViewsWithIds.put(2131296475, 9);
  }

  public ActivityFeedbackTestingStatusBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityFeedbackTestingStatusBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Casts follow the parent's parameter order, so slots are read out of sequence: for example,
    // slot 9 becomes btnNext and slot 1 becomes tbView. If a slot's view has a different type,
    // construction fails with a ClassCastException.
    super(component, root, 0, (MaterialButton)bindings[9], (CardView)bindings[2], (LinearLayout)bindings[5], (TextView)bindings[4], (SleepDashBoardView)bindings[3], (TitleBarView)bindings[1], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[8]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the tag mapBindings used to find the root; setRootTag then ties the root to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag, since there are no expressions to evaluate.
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
      // The value 1 is the single dirty bit; it keeps hasPendingBindings true until the next
      // executeBindings.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Stores nothing and returns true for any id.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
