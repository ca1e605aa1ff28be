/*
 * Binds a goods row: setItem and setOnClick store their variable, set bit 1 or bit 2 and request a
 * rebind. executeBindings writes the goods name and, only on a full rebind, installs one click
 * listener on the root. mCallback1 is built from this handler with source id 1, and
 * _internalCallbackOnClick reads the current handler and item at tap time and passes the item to
 * btn.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitano.m2m.R;

/**
 * Shows the goods name of the item; a tap on the row hands the item to onClick.btn.
 */
public class ItemSpecialGoodsBindingImpl extends ItemSpecialGoodsBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 and 2 hold the image and the name, matching the size 3
        // given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mCallback1;

    public ItemSpecialGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSpecialGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Created once per binding with this object as handler and source id 1, the only id
        // _internalCallbackOnClick acts on.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, above the item bit 0x1 and the onClick bit 0x2, and it
            // is the only bit that installs the root click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // variable ids: 4 = item, 6 = onClick
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.GoldChangeData.GoodsList) variable);
            return true;
        }
        if (6 == variableId) {
            setOnClick((com.mitano.m2m.adapter.SpecialGoodsAdapter.OnClickSpecialGoods) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.GoldChangeData.GoodsList item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable com.mitano.m2m.adapter.SpecialGoodsAdapter.OnClickSpecialGoods onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitano.m2m.net.data.GoldChangeData.GoodsList item = mItem;
        // Mask 0x5 is the item bit or the full-rebind bit, so setOnClick alone gives flags 0x2,
        // and 0x2 & 0x5 = 0 skips the text. A null item leaves the text as it was.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            this.tvGoodsName.setText(item.goods_name);
        }
        // Only a full rebind attaches the listener; it needs no refresh when onClick changes,
        // because the callback reads mOnClick at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            getRoot().setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            // Both values are read at tap time, so a tap before either is set, or after one is set
            // to null, does nothing.
            if (mOnClick != null && mItem != null) {
                mOnClick.btn(mItem);
            }
        }
    }
}
