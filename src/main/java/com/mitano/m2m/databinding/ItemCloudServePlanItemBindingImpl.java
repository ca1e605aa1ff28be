/*
 * Concrete binding for item_cloud_serve_plan_item. It writes a CloudItemPlan's description and
 * price string into tvDesc and tvPrice, and routes clicks on llBg to the OnClick listener with the
 * current item. Setters record dirty bits (0x1 item, 0x2 click, 0x4 full invalidation) and request
 * a rebind. executeBindings consumes the bits under lock and updates only the views those bits
 * cover. The click listener is one ClickCallback built in the constructor. It calls
 * _internalCallbackOnClick, which reads mClick and mItem at click time, so later setter calls take
 * effect without attaching a new listener.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public class ItemCloudServePlanItemBindingImpl extends ItemCloudServePlanItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvIcon, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * A single listener with source id 1 is kept for the life of the binding. It is attached to
     * llBg only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemCloudServePlanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the CardView root, 1 llBg, 2 tvDesc, 3 tvPrice, 4 tvIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCloudServePlanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.llBg.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the text test (mask 0x5) and the listener test (mask 0x4), so
                // the first pass sets everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 4 routes to setItem and id 1 to setClick; other ids leave the binding untouched and
     * return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.CloudItemPlan) variable);
        }
        else if (1 == variableId) {
            setClick((com.mitano.m2m.adapter.CloudServePlanAdapter.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mitano.m2m.net.data.CloudItemPlan Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setClick(@Nullable com.mitano.m2m.adapter.CloudServePlanAdapter.OnClick Click) {
        this.mClick = Click;
        // No branch in executeBindings tests 0x2. For example, dirtyFlags 0x2 gives 0x2 & 0x5 = 0
        // and 0x2 & 0x4 = 0, so that pass changes no view. The next click still sees the new
        // listener because it reads mClick directly.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed together under the lock, so a setter racing the pass marks
        // work for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPriceString = null;
        com.mitano.m2m.net.data.CloudItemPlan item = mItem;
        java.lang.String itemDesc = null;

        // Example: after setItem the flags are 0x1, so 0x1 & 0x5 is non-zero and the item's fields
        // are read. A null item leaves both texts null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.priceString
                    itemPriceString = item.getPriceString();
                    // read item.desc
                    itemDesc = item.getDesc();
                }
        }
        // Set only on full invalidation: the listener reads the variables itself, so changes to
        // item or click never require attaching it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llBg.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemPriceString);
        }
    }
    /**
     * Runs when llBg is clicked, with sourceId 1 from the only callback, which is not checked. A
     * null listener makes the click do nothing, while a null item is passed to btn as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.mitano.m2m.adapter.CloudServePlanAdapter.OnClick click = mClick;
        // item
        com.mitano.m2m.net.data.CloudItemPlan item = mItem;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.btn(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
