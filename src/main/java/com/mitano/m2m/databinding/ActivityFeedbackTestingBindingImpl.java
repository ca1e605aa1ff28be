/*
 * Concrete binding for layout 2131492937 that finds four views by id in one pass, hands them to
 * the parent in its field order and keeps the root ConstraintLayout. It has no variables or
 * observed fields. Binding work is therefore limited to a dirty flag that construction and
 * invalidateAll set and executeBindings clears.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class ActivityFeedbackTestingBindingImpl extends ActivityFeedbackTestingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // Each entry sends a view id to a slot from 1 to 4; slot 0 belongs to the root, which is why
    // the array size below is 5.
    sViewsWithIds.put(2131297870, 1);
    sViewsWithIds.put(2131296566, 2);
    sViewsWithIds.put(2131296817, 3);
    sViewsWithIds.put(2131296475, 4);
  }

  public ActivityFeedbackTestingBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityFeedbackTestingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Slots are reordered to fit the parent constructor: slot 4 is the button, 2 the card, 3 the
    // edit text and 1 the title bar.
    super(component, root, 0, (MaterialButton)bindings[4], (CardView)bindings[2], (TextInputEditText)bindings[3], (TitleBarView)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after every field is assigned, so the requested rebind sees a complete binding.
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
      // Any nonzero value counts as pending, including the initial -1.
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
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed to super is 0), so no change ever
    // triggers a rebind.
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for any id.
    return true;
  }
}
