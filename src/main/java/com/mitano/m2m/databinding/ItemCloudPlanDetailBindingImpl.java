/*
 * Shows a CloudPlanDetail's storage name, start time and expiry time in the item_cloud_plan_detail
 * layout. setItem stores the item, marks dirty bit 0x1 and asks for a rebind, while invalidateAll
 * marks bit 0x4 for a full bind. executeBindings takes and clears the flags under the object lock.
 * When either bit is set, it rewrites the three texts from a single read of the current item.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity;
import com.mitano.m2m.net.data.CloudPlanDetail;

public class ItemCloudPlanDetailBindingImpl extends ItemCloudPlanDetailBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks the item and 0x4 a full invalidate. The starting value of all ones is replaced
     * by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.textView86, 4);
        // These views are found by id rather than by binding tag: textView86 goes to slot 4,
        // textView88 to 5, tvType to 6, textView90 to 7 and textView92 to 8.
        ItemCloudPlanDetailBindingImpl.sViewsWithIds.put(R.id.textView88, 5);
        ItemCloudPlanDetailBindingImpl.sViewsWithIds.put(R.id.tvType, 6);
        ItemCloudPlanDetailBindingImpl.sViewsWithIds.put(R.id.textView90, 7);
        ItemCloudPlanDetailBindingImpl.sViewsWithIds.put(R.id.textView92, 8);
    }
    
    public ItemCloudPlanDetailBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Nine slots: 0 to 3 come from binding tags, and 4 to 8 come from the id table above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, ItemCloudPlanDetailBindingImpl.sIncludes, ItemCloudPlanDetailBindingImpl.sViewsWithIds));
    }
    
    private ItemCloudPlanDetailBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slots reach the parent constructor in field order, so slot 1 becomes textView87, slot 2
        // textView91, and slot 3 stays private as mboundView3. The id-mapped views are never given
        // text by this class.
        super(dataBindingComponent, view, 0, (TextView) array[4], (TextView) array[1], (TextView) array[5], (TextView) array[7], (TextView) array[2], (TextView) array[8], (TextView) array[6]);
        this.mboundView0 = (ConstraintLayout) array[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView3 = (TextView) array[3];
        this.mboundView3.setTag((Object) null);
        this.textView87.setTag((Object) null);
        this.textView91.setTag((Object) null);
        this.setRootTag(view);
        // Forces an initial bind so the three texts are set, to null when no item has been given.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CloudPlanDetail mItem = this.mItem;
        // After setItem the flags are 1, and 1 & 5 = 1; after invalidateAll they are 4, and 4 & 5
        // = 4. In either case the texts are rewritten.
        final long n = mDirtyFlags & 0x5L;
        String storageName = null;
        String expireAt = null;
        String startAt = null;
        // With a null item all three strings stay null, which clears the texts instead of leaving
        // old values on a reused view.
        if (n != 0L && mItem != null) {
            storageName = mItem.getStorageName();
            expireAt = mItem.getExpireAt();
            startAt = mItem.getStartAt();
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText((TextView)this.mboundView3, expireAt);
            TextViewBindingAdapter.setText(this.textView87, storageName);
            TextViewBindingAdapter.setText(this.textView91, startAt);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so edits inside the current CloudPlanDetail need another setItem
        // call to show.
        return false;
    }
    
    @Override
    public void setClick(@Nullable final MonitorCloudServeActivity.OnClick mClick) {
        // Stores the handler without setting a dirty bit or requesting a rebind; executeBindings
        // does not use it.
        this.mClick = mClick;
    }
    
    @Override
    public void setItem(@Nullable final CloudPlanDetail mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 4 is also the id that setVariable maps to the item.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Returns false for any id other than 4 and 1. A value of the wrong type throws
        // ClassCastException.
        if (4 == n) {
            this.setItem((CloudPlanDetail)o);
            return b;
        }
        if (1 == n) {
            this.setClick((MonitorCloudServeActivity.OnClick)o);
            return b;
        }
        b = false;
        return b;
    }
}
