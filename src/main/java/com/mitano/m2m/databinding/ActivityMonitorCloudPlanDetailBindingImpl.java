/*
 * Binds a CloudServeData item onto the plan detail layout. setItem or setVariable stores the item,
 * sets dirty bit 0 and schedules a rebind. executeBindings later copies the item's name and device
 * name into two texts and loads its image URL into the round header image with GlideHelper. Eight
 * id'd views fill slots 1 to 8 of a nine-slot array and are passed up in slot order, with slot 0
 * kept for the root LinearLayout. The dirty flags are shared between the setters and the binding
 * pass, so every access to them takes the instance lock.
 */
package com.mitano.m2m.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.glide.GlideHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.CloudServeData;
import com.mitano.m2m.view.TitleBarView;
import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMonitorCloudPlanDetailBindingImpl extends ActivityMonitorCloudPlanDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnPay, 1);
    sViewsWithIds.put(R.id.cardView1, 2);
    sViewsWithIds.put(R.id.iv_header, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.tbView, 5);
    sViewsWithIds.put(R.id.textView84, 6);
    sViewsWithIds.put(R.id.textView85, 7);
    sViewsWithIds.put(R.id.viewPager, 8);
  }

  /** Bit i marks variable i changed; the highest bit asks for a full rebind. */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMonitorCloudPlanDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityMonitorCloudPlanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[1], (CardView) bindings[2], (CircleImageView) bindings[3], (CommonTabLayout) bindings[4], (TitleBarView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (ViewPager2) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 belongs to item, so the full-rebind bit here is bit 1, value 2.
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
    // Only this variable id is accepted. The cast throws ClassCastException for a value that is
    // neither a CloudServeData nor null.
    if (4 == variableId) {
      setItem((CloudServeData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable CloudServeData item) {
    // The field is written before the flag is set, so the pass scheduled below reads the new item.
    this.mItem = item;
    synchronized (this) {
      // OR keeps other pending bits. For example, after invalidateAll (2) this gives 3.
      mDirtyFlags |= 1L;
    }
    // Notifies listeners using the same id that setVariable accepts.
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
    // Copied to a local so the whole pass uses one item even if setItem replaces the field
    // meanwhile.
    final CloudServeData item = mItem;
    // Any dirty bit, whether for the item or a full rebind, refreshes all three views; nothing is
    // compared field by field.
    if (dirtyFlags != 0) {
      // A null item sets both texts to null.
      textView84.setText(item == null ? null : item.getName());
      textView85.setText(item == null ? null : item.getDeviceName());
      // The image is loaded only for a non-null item with a non-empty URL. Otherwise, for example
      // after setItem(null), ivHeader keeps what it showed before.
      if (item != null && !TextUtils.isEmpty(item.getImgUrl())) GlideHelper.with(ivHeader.getContext()).load(item.getImgUrl()).into(ivHeader);
    }
  }
}
