/*
 * Fills the item_cloud_order views from a CloudOrderData item: product image, serial text, amount,
 * creation time, status and storage name. Setting an item marks dirty bit 0x1 and requests a
 * rebind. The library later runs executeBindings, which takes and clears the flags under the
 * object lock and only touches views when bit 0x1 or the full-invalidate bit 0x4 is set. The click
 * handler is only stored and is not read while binding.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity;
import com.mitano.m2m.net.data.CloudOrderData;
import com.mitano.m2m.utils.DataBindingFun;

public class ItemCloudOrderBindingImpl extends ItemCloudOrderBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 0x1 for a changed item and 0x4 for everything invalid. The field starts as
     * all ones until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.cardView17, 7);
    }
    
    public ItemCloudOrderBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings fills an 8-slot array. Slot 7 is found through the id of cardView17, and the
        // other slots come from the binding tags in the layout.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, ItemCloudOrderBindingImpl.sIncludes, ItemCloudOrderBindingImpl.sViewsWithIds));
    }
    
    private ItemCloudOrderBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot order matters here: 7 is cardView17, and 1, 2 and 4 are textView95, textView96 and
        // textView97. Slots 0, 3, 5 and 6 stay private to this class.
        super(dataBindingComponent, view, 0, (CardView) array[7], (TextView) array[1], (TextView) array[2], (TextView) array[4]);
        this.mboundView0 = (CardView) array[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView3 = (ImageView) array[3];
        this.mboundView3.setTag((Object) null);
        (this.mboundView5 = (TextView) array[5]).setTag((Object) null);
        (this.mboundView6 = (TextView) array[6]).setTag((Object) null);
        // The bound views have their lookup tags cleared after mapping. setRootTag then tags the
        // root with this binding so the binding can be found from the view.
        this.textView95.setTag((Object) null);
        this.textView96.setTag((Object) null);
        this.textView97.setTag((Object) null);
        this.setRootTag(view);
        // Schedules a first full bind, so the views are written even if setItem is never called.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Copying and zeroing the flags under the lock lets setters called during this pass mark
        // new work for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CloudOrderData mItem = this.mItem;
        // Bits 0x1 and 0x4 both mean the item fields must be rebound. After setItem the flags are
        // 1, and 1 & 5 = 1; after invalidateAll they are 4, and 4 & 5 = 4.
        final long n = mDirtyFlags & 0x5L;
        String amountText = null;
        String storageName = null;
        String createAt = null;
        String statusString = null;
        String productImg = null;
        String snText = null;
        if (n != 0L) {
            Double amount = null;
            String snNo = null;
            if (mItem != null) {
                productImg = mItem.getProductImg();
                storageName = mItem.getStorageName();
                statusString = mItem.getStatusString();
                amount = mItem.getAmount();
                snNo = mItem.getSnNo();
                createAt = mItem.getCreateAt();
            }
            // A null amount leaves the amount text null. Otherwise Double.toString is used, so
            // 12.5 shows as 12.5 and 3.0 as 3.0.
            if (amount != null) {
                amountText = amount.toString();
            }
            // Built even when the item or its serial is null, in which case string concatenation
            // yields sn: null. A serial A1 gives sn: A1.
            snText = "sn: " + snNo;
        }
        if (n != 0L) {
            // The raw image URL string, which may be null, is passed to
            // DataBindingFun.setImageView for loading.
            DataBindingFun.setImageView(this.mboundView3, productImg);
            TextViewBindingAdapter.setText((TextView)this.mboundView5, snText);
            TextViewBindingAdapter.setText((TextView)this.mboundView6, amountText);
            TextViewBindingAdapter.setText(this.textView95, createAt);
            TextViewBindingAdapter.setText(this.textView96, statusString);
            TextViewBindingAdapter.setText(this.textView97, storageName);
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
        // No observable fields are tracked, so a change inside a CloudOrderData object does not
        // trigger a rebind; call setItem again to show it.
        return false;
    }
    
    @Override
    public void setClick(@Nullable final MonitorCloudServeActivity.OnClick mClick) {
        // Only stores the handler: no dirty bit or rebind request follows, and executeBindings
        // does not read it.
        this.mClick = mClick;
    }
    
    @Override
    public void setItem(@Nullable final CloudOrderData mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 4 is the same variable id that setVariable routes to setItem.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Unknown ids return false so the caller can tell the variable is not in this layout. A
        // value of the wrong type fails the cast.
        if (4 == n) {
            this.setItem((CloudOrderData)o);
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
