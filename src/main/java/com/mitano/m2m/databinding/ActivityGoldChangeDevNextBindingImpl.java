/*
 * Concrete binding for the nineteen-view screen. It gathers the views into a slot array and passes
 * each slot to the abstract parent in field order. A single dirty flag is kept, which
 * executeBindings clears because there are no bound expressions.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class ActivityGoldChangeDevNextBindingImpl extends ActivityGoldChangeDevNextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Assigns view ids to array slots 1 to 18, with slot 0 left for the root. The super call below
    // reads this same numbering.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297870, 1);
    sViewsWithIds.put(2131296694, 2);
    sViewsWithIds.put(2131296923, 3);
    sViewsWithIds.put(2131296611, 4);
    sViewsWithIds.put(2131298189, 5);
    sViewsWithIds.put(2131298216, 6);
    sViewsWithIds.put(2131298322, 7);
    sViewsWithIds.put(2131298318, 8);
    sViewsWithIds.put(2131298098, 9);
    sViewsWithIds.put(2131296575, 10);
    sViewsWithIds.put(2131298530, 11);
    sViewsWithIds.put(2131298377, 12);
    sViewsWithIds.put(2131296878, 13);
    sViewsWithIds.put(2131298425, 14);
    sViewsWithIds.put(2131296576, 15);
    sViewsWithIds.put(2131297547, 16);
    sViewsWithIds.put(2131296458, 17);
    sViewsWithIds.put(2131297899, 18);
  }

  private long mDirtyFlags = -1L;

  public ActivityGoldChangeDevNextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots: the root plus the 18 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityGoldChangeDevNextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are taken in the parent's parameter order, not in slot order. For example, the view
    // stored at slot 17 becomes btn and slot 0, the root, becomes main.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[17]
        , (CardView) bindings[10]
        , (CardView) bindings[15]
        , (ConstraintLayout) bindings[4]
        , (CardView) bindings[2]
        , (TextView) bindings[13]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextInputEditText) bindings[16]
        , (TitleBarView) bindings[1]
        , (TextView) bindings[18]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[14]
        , (ImageView) bindings[11]
        );
    // Removes the layout tag from the root and tags the root with this binding instead.
    this.main.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty and asks for a rebind. The rebind only resets this flag.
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
    // There are no variables to store, so every id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the pending state, and nothing else is updated because no views carry
        // expressions.
        mDirtyFlags = 0;
    }
  }
}
