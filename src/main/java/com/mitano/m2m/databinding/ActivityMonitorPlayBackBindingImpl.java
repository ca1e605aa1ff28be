/*
 * Binds activity_monitor_play_back to a MonitorPlayBackVM. setVm stores the model, sets flag bit
 * 1, notifies observers of property 10 and schedules a rebind. The constructor's invalidateAll
 * sets bit 2 so the first pass runs. The three id views go to the base class, and the root is kept
 * only so its tag can be cleared.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.CommonTabLayout;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM;
import com.mitano.m2m.view.TitleBarView;

public class ActivityMonitorPlayBackBindingImpl extends ActivityMonitorPlayBackBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The three id views take slots 1 to 3, and the tagged root takes slot 0.
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.tbView, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }

  /** Bit i marks variable i changed; the highest bit asks for a full rebind. */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMonitorPlayBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the tab layout, title bar and pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityMonitorPlayBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CommonTabLayout) bindings[1], (TitleBarView) bindings[2], (ViewPager2) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the full-rebind bit above vm's bit 1.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 10 is the vm variable id, the same one setVm passes to notifyPropertyChanged. Any other id
    // returns false.
    if (10 == variableId) {
      setVm((MonitorPlayBackVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable MonitorPlayBackVM vm) {
    this.mVm = vm;
    synchronized (this) {
      // Bit 1 keeps hasPendingBindings true until the next pass clears it.
      mDirtyFlags |= 1L;
    }
    // Observers of property 10 are told before the scheduled rebind runs.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Takes and clears the flags under the lock that setVm also holds, so a change made during the
    // pass sets a fresh bit.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final MonitorPlayBackVM vm = mVm;
  }
}
