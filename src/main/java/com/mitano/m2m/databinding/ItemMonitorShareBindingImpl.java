/*
 * Connects a friend row of the share list to a presenter. setClick and setItem store their
 * variable, set their own dirty bit and request a rebind, and executeBindings then replaces the
 * click listeners of the row container and the share text. A listener exists only while both the
 * presenter and the item are non-null; otherwise both views get a null listener.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.MonitorShareActivity;
import com.mitano.m2m.net.data.MonitorShareData;

public class ItemMonitorShareBindingImpl extends ItemMonitorShareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and slots 1 to 5 follow these ids in the order the base constructor takes
    // them, which is why mapBindings is given 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_header, 1);
    sViewsWithIds.put(R.id.ll, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvPhone, 4);
    sViewsWithIds.put(R.id.tvShare, 5);
  }

  /** Bit i marks variable i changed; the highest bit asks for a full rebind. */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ItemMonitorShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemMonitorShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 is the full-rebind bit, above the click bit 1 and the item bit 2. For example,
      // setClick then setItem leaves 1 | 2 = 3, and a later invalidateAll resets the mask to 4.
      mDirtyFlags = 4L;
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
    // Id 1 is the click presenter and id 4 the item; a value of the wrong type throws
    // ClassCastException in the cast.
    if (1 == variableId) {
      setClick((MonitorShareActivity.OnClickPresenter) variable);
      return true;
    }
    if (4 == variableId) {
      setItem((MonitorShareData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClick(@Nullable MonitorShareActivity.OnClickPresenter click) {
    this.mClick = click;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable MonitorShareData item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final MonitorShareActivity.OnClickPresenter click = mClick;
    final MonitorShareData item = mItem;
    // Any nonzero mask rebuilds both listeners, so a change to either variable is enough.
    if (dirtyFlags != 0) {
      // The lambdas capture the click and item values read above, so a later setClick or setItem
      // takes effect only after the next executeBindings replaces these listeners.
      ll.setOnClickListener(click == null || item == null ? null : v -> click.btnClick(item));
      tvShare.setOnClickListener(click == null || item == null ? null : v -> click.btnShare(item));
    }
  }
}
