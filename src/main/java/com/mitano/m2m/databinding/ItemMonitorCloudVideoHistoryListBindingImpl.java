/*
 * Concrete binding for the cloud recording row: it finds ivWave, llBg and tvText at construction
 * and keeps one dirty bit for each of the three variables. Each setter stores its value, sets its
 * bit, notifies listeners and schedules a rebind. executeBindings later clears the bits under the
 * lock, reads all three fields and sets or removes the llBg click listener. The only view the
 * rebind touches is llBg; the text and wave icon are left to callers.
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
import com.mitano.m2m.activity.monitor.playback.segment.CloudStorageFragment;
import com.mitano.m2m.net.data.MonitorVideoListData;

public class ItemMonitorCloudVideoHistoryListBindingImpl extends ItemMonitorCloudVideoHistoryListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings puts the root in slot 0 and ivWave, llBg and tvText in slots 1 to 3, the order
    // cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_wave, 1);
    sViewsWithIds.put(R.id.llBg, 2);
    sViewsWithIds.put(R.id.tvText, 3);
  }

  /** Bit i marks variable i changed; the highest bit asks for a full rebind. */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ItemMonitorCloudVideoHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array length: the root plus three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemMonitorCloudVideoHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits 0 to 2 belong to click, item and position, and bit 3 (value 8) asks for a full
      // rebind. executeBindings only checks for non-zero, so any of them rebuilds the listener.
      mDirtyFlags = 8L;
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
    // Ids 1, 4 and 7 route to setClick, setItem and setPosition; any other id returns false so the
    // caller knows this layout lacks it.
    if (1 == variableId) {
      setClick((CloudStorageFragment.OnClickVideoHistoryList) variable);
      return true;
    }
    if (4 == variableId) {
      setItem((MonitorVideoListData.MonitorVideoData) variable);
      return true;
    }
    if (7 == variableId) {
      setPosition((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClick(@Nullable CloudStorageFragment.OnClickVideoHistoryList click) {
    this.mClick = click;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies under id 1, the id setVariable routes to setClick, then schedules the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable MonitorVideoListData.MonitorVideoData item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.mPosition = position;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    // Notifies under id 7, matching setVariable, then schedules the rebind.
    notifyPropertyChanged(7);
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
      // Bits are copied and cleared together under the lock, so a setter running during the rebind
      // sets a fresh bit and gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into finals, so the lambda below captures the values of this rebind; a later
    // setPosition reaches the listener only after the next rebind.
    final CloudStorageFragment.OnClickVideoHistoryList click = mClick;
    final MonitorVideoListData.MonitorVideoData item = mItem;
    final Integer position = mPosition;
    if (dirtyFlags != 0) {
      // A listener is set only when both click and item are non-null; otherwise any earlier
      // listener is removed. Example: with click and item set and position null, a tap calls
      // btnClick(item, 0); with position 3 it calls btnClick(item, 3).
      llBg.setOnClickListener(click == null || item == null ? null : v -> click.btnClick(item, position == null ? 0 : position));
    }
  }
}
