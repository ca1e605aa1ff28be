/*
 * Connects one MonitorCloudEventListData to the item_monitor_event row. The constructor maps the
 * layout's views into a six-slot array, passes four of them to the base class and keeps the root
 * and one text view itself. setItem stores the item and marks it dirty. The next binding pass
 * writes the item's start time into that text view as hours, minutes and seconds. The dirty flags
 * are read and cleared under the object's lock, so an item set during a pass gets its own bit and
 * is bound on the following pass.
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
import com.mitano.m2m.net.data.MonitorCloudEventListData;

public class ItemMonitorEventBindingImpl extends ItemMonitorEventBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slots 0 and 1 are the root and the text
    // view kept here, which is why these entries start at 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.ivPlay, 3);
    sViewsWithIds.put(R.id.ivThumbnail, 4);
    sViewsWithIds.put(R.id.tvType, 5);
  }

  /** Bit i marks variable i changed; the highest bit asks for a full rebind. */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public ItemMonitorEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 6 must cover the highest slot index used here, which is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemMonitorEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each mapped view's tag is cleared. setRootTag then records this binding on the root, and
    // invalidateAll makes the first pass pending.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the invalidate bit, value 2, which is separate from bit 1 used by setItem. Any
      // nonzero value makes the next pass write the text.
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
    // Only variable id 4 is taken. An object of another type makes the cast throw
    // ClassCastException, and any other id returns false.
    if (4 == variableId) {
      setItem((MonitorCloudEventListData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable MonitorCloudEventListData item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies property listeners under the same id 4 that setVariable accepts. It then schedules
    // a pass instead of binding at once.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final MonitorCloudEventListData item = mItem;
    if (dirtyFlags != 0) {
      // The start value is multiplied by 1000 before it goes into Date, so it is read as seconds.
      // For example, 3600 becomes 3,600,000 ms, which shows as 09:00:00 when the default time zone
      // is UTC+8. A null item or a null start clears the text.
      Long start = item == null ? null : item.getStartTime();
      mboundView1.setText(start == null ? null : new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(start * 1000)));
    }
  }
}
