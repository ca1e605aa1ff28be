/*
 * Binds the monitor info layout to two variables, a MonitorP2pInfo and a
 * MonitorInfoActivity.OnClick, and shows the nickname and device name. Each setter stores its
 * value, sets a dirty bit under the lock and schedules a rebind. executeBindings later takes and
 * clears those bits under the same lock and writes the views. Because the constructor ends with
 * invalidateAll, the first pass runs even before any variable is set.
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
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.setting.MonitorInfoActivity;
import com.mitano.m2m.net.data.MonitorP2pInfo;
import com.mitano.m2m.view.TitleBarView;

public class ActivityMonitorInfoBindingImpl extends ActivityMonitorInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Puts each view id at its slot in the bindings array. Slots 0 and 1 are left for the root and
    // the device-name text view, which carry binding tags instead of listed ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnReboot, 2);
    sViewsWithIds.put(R.id.btnResetFactory, 3);
    sViewsWithIds.put(R.id.ivIcon, 4);
    sViewsWithIds.put(R.id.tbView, 5);
    sViewsWithIds.put(R.id.tvEdit, 6);
    sViewsWithIds.put(R.id.tvIpcVersion, 7);
    sViewsWithIds.put(R.id.tvName, 8);
  }

  /** Bit i marks variable i changed; the highest bit asks for a full rebind. */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public ActivityMonitorInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: two tagged views at 0 and 1, plus the seven id views at 2 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityMonitorInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // can always return false.
    super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[3], (ImageView) bindings[4], (TitleBarView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find this view, now that a field holds it.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root so a later bind call on the same view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 4, the full-rebind bit above info (1) and click (2). Any nonzero value makes
      // executeBindings rewrite every bound view.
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
    // Id 2 is info and id 1 is click, the same ids the setters pass to notifyPropertyChanged. Any
    // other id returns false so the caller knows the variable is not part of this layout.
    if (2 == variableId) {
      setInfo((MonitorP2pInfo) variable);
      return true;
    }
    if (1 == variableId) {
      setClick((MonitorInfoActivity.OnClick) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setInfo(@Nullable MonitorP2pInfo info) {
    this.mInfo = info;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable MonitorInfoActivity.OnClick click) {
    this.mClick = click;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reads and resets the flags in one locked step, so a setter that runs while the views are
    // being written sets a fresh bit and gets its own pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final MonitorP2pInfo info = mInfo;
    final MonitorInfoActivity.OnClick click = mClick;
    // There is no per-bit check: any change rewrites all three view properties. A null info sets
    // both texts to null, which TextView shows as empty.
    if (dirtyFlags != 0) {
      String nickname = info == null ? null : info.getMonitorNickname();
      String deviceName = info == null ? null : info.getDeviceName();
      tvName.setText(nickname);
      mboundView1.setText(deviceName);
      // The lambda captures deviceName from this pass. The listener is removed when click or
      // deviceName is null. For example, a device name D with a click set makes a tap call
      // click.copyBtn(D).
      mboundView1.setOnClickListener(click == null || deviceName == null ? null : v -> click.copyBtn(deviceName));
    }
  }
}
