/*
 * Concrete binding for activity_setting_notification, with no variables or expressions. It maps
 * the root, tb_view and ll_msg into the fields and then only tracks a dirty flag. executeBindings
 * clears that flag without changing any view.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public class ActivitySettingNotificationBindingImpl extends ActivitySettingNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id is mapped to its slot in the bindings array, tb_view to 1 and ll_msg to 2, leaving
    // slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_view, 1);
    sViewsWithIds.put(R.id.ll_msg, 2);
  }

  public ActivitySettingNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots cover the root plus the two mapped ids, so bindings[0] is the root and becomes
    // main.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivitySettingNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TitleBarView) bindings[1]
        );
    this.main.setTag(null);
    // setRootTag attaches this binding to the root view after its previous tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because there is nothing else to invalidate. hasPendingBindings
        // reports true until executeBindings resets the flag to 0.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The field starts with every bit set, but Java runs this initializer right after super returns.
   * The constructor's invalidateAll then lowers it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
