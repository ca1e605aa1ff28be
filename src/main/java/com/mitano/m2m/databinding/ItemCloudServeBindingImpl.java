/*
 * Binds a CloudServeData item to the item_cloud_serve layout, showing its image in the header and
 * its name in a text view, and routes two clicks to the handler. The inner ConstraintLayout and
 * the next button get ClickCallback listeners with ids 1 and 2. These call back into
 * _internalCallbackOnClick, which reads the current item and handler at click time and calls
 * btnPay. setItem marks dirty bit 0x1 and setClick marks bit 0x2. executeBindings takes and clears
 * the flags under the lock, rebinds image and name on bit 0x1 or 0x4, and attaches listeners only
 * on 0x4.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity;
import com.mitano.m2m.net.data.CloudServeData;
import com.mitano.m2m.utils.DataBindingFun;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemCloudServeBindingImpl extends ItemCloudServeBinding implements ClickCallback.ClickHandler {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 for the item, 0x2 for the click handler and 0x4 for a full invalidate. The
     * initial all-ones value becomes 4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Listener with callback id 1, attached to mboundView1.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Listener with callback id 2, attached to btnNext.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.textView85, 5);
    }
    
    public ItemCloudServeBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Six slots: textView85 comes from the id table at slot 5, and the rest come from binding
        // tags.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, ItemCloudServeBindingImpl.sIncludes, ItemCloudServeBindingImpl.sViewsWithIds));
    }
    
    private ItemCloudServeBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 4 is btnNext, 2 is ivHeader, 3 is textView84 and 5 is textView85. Slots 0 and 1
        // stay private as the card and its inner layout.
        super(dataBindingComponent, view, 0, (MaterialButton) array[4], (CircleImageView) array[2], (TextView) array[3], (TextView) array[5]);
        this.btnNext.setTag((Object) null);
        this.ivHeader.setTag((Object) null);
        this.mboundView0 = (CardView) array[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ConstraintLayout) array[1];
        this.mboundView1.setTag((Object) null);
        this.textView84.setTag((Object) null);
        this.setRootTag(view);
        // The listeners are built before invalidateAll, so the first bind, which sees bit 0x4, can
        // attach them.
        this.mCallback3 = (View.OnClickListener) new ClickCallback((ClickCallback.ClickHandler)this, 1);
        this.mCallback4 = (View.OnClickListener) new ClickCallback((ClickCallback.ClickHandler)this, 2);
        this.invalidateAll();
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // Ids 1 and 2 both end in btnPay with the current item, and any other id is ignored. If
        // the handler is null when the click happens, the click does nothing; a null item is
        // passed through as is.
        if (n != 1) {
            if (n != 2) {
                return;
            }
            final CloudServeData mItem = this.mItem;
            final MonitorCloudServeActivity.OnClick mClick = this.mClick;
            if (mClick != null) {
                mClick.btnPay(mItem);
            }
        }
        else {
            final CloudServeData mItem2 = this.mItem;
            final MonitorCloudServeActivity.OnClick mClick2 = this.mClick;
            if (mClick2 != null) {
                mClick2.btnPay(mItem2);
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CloudServeData mItem = this.mItem;
        // After setItem the flags are 1, and 1 & 5 = 1. After only setClick they are 2, and 2 & 5
        // = 0, so neither image nor text is touched.
        final long n = mDirtyFlags & 0x5L;
        String name = null;
        String imgUrl = null;
        if (n != 0L && mItem != null) {
            name = mItem.getName();
            imgUrl = mItem.getImgUrl();
        }
        // The listeners never change, so they are attached only on a full invalidate. A setClick
        // alone sets 0x2, and 2 & 4 = 0; the callbacks still see the new handler because they read
        // mClick when clicked.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.btnNext.setOnClickListener(this.mCallback4);
            this.mboundView1.setOnClickListener(this.mCallback3);
        }
        if (n != 0L) {
            // The image URL may be null when no item is set; loading is left to
            // DataBindingFun.setImageView.
            DataBindingFun.setImageView(this.ivHeader, imgUrl);
            TextViewBindingAdapter.setText(this.textView84, name);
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
        // No observable fields are tracked, so changes inside a CloudServeData need a new setItem
        // to appear.
        return false;
    }
    
    @Override
    public void setClick(@Nullable final MonitorCloudServeActivity.OnClick mClick) {
        this.mClick = mClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // The rebind this requests finds bit 0x2, which no branch of executeBindings tests, so
        // that pass only clears the flags.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setItem(@Nullable final CloudServeData mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 4 is the same id that setVariable sends to setItem.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Ids other than 4 and 1 return false. A value of the wrong type throws
        // ClassCastException.
        if (4 == n) {
            this.setItem((CloudServeData)o);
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
