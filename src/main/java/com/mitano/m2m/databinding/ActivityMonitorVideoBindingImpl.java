/*
 * Concrete binding for the video layout. A single mapBindings pass over the tree fills a 22-slot
 * array, and the parent constructor pulls each typed view from its slot. The layout has no
 * variables and no observed fields. invalidateAll only raises a dirty bit and requests a rebind,
 * and executeBindings only clears it, so the binding never writes to the views itself.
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
import com.suke.widget.SwitchButton;

public class ActivityMonitorVideoBindingImpl extends ActivityMonitorVideoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at all bits set. The constructor's invalidateAll lowers it to 1, and executeBindings
   * lowers it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each id maps to its slot, with slot 0 reserved for the root. Twenty-one ids plus the root
    // give the array length of 22 used below. The first id, at slot 1, is the same value used for
    // the title bar in the other layouts of this package.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297870, 1);
    sViewsWithIds.put(2131296677, 2);
    sViewsWithIds.put(2131296648, 3);
    sViewsWithIds.put(2131297782, 4);
    sViewsWithIds.put(2131297208, 5);
    sViewsWithIds.put(2131297977, 6);
    sViewsWithIds.put(2131298270, 7);
    sViewsWithIds.put(2131298269, 8);
    sViewsWithIds.put(2131297206, 9);
    sViewsWithIds.put(2131297978, 10);
    sViewsWithIds.put(2131296559, 11);
    sViewsWithIds.put(2131297850, 12);
    sViewsWithIds.put(2131296570, 13);
    sViewsWithIds.put(2131297851, 14);
    sViewsWithIds.put(2131297979, 15);
    sViewsWithIds.put(2131296577, 16);
    sViewsWithIds.put(2131297852, 17);
    sViewsWithIds.put(2131296578, 18);
    sViewsWithIds.put(2131297853, 19);
    sViewsWithIds.put(2131297299, 20);
    sViewsWithIds.put(2131296458, 21);
  }

  public ActivityMonitorVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ActivityMonitorVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are in field order, not slot order. For example, btn is slot 21, cardView1 slot
    // 11, sleepChart slot 4, the four switches slots 12, 14, 17 and 19, tvStorageNum slot 7 and
    // tvStorage slot 8. Adding an id to the table means adding its slot here in the right
    // position.
    super(bindingComponent, root, 0, (MaterialButton) bindings[21], (CardView) bindings[11], (CardView) bindings[13], (CardView) bindings[16], (CardView) bindings[18], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2], (LinearLayout) bindings[9], (LinearLayout) bindings[5], (LinearLayout) bindings[20], (SleepDashBoardView) bindings[4], (SwitchButton) bindings[12], (SwitchButton) bindings[14], (SwitchButton) bindings[17], (SwitchButton) bindings[19], (TitleBarView) bindings[1], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[7]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag records this binding on the root.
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
      // Any nonzero value, including the initial -1 before invalidateAll, reports pending
      // bindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is held for any id, and every call returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A local field count of 0 means no field is observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flags are reset, so after this runs hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
