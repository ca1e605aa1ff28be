/*
 * Shows one PlanRedPackData row: priceString goes to textView65, title to tvTitle and name to
 * tvTitle2, while a MaterialButton forwards taps to the click handler. The button's listener is a
 * ClickCallback with source id 1 that calls back into _internalCallbackOnClick. That method reads
 * the current mItem and mClick at tap time and calls click.btn(item). Flag 0x1 marks an item
 * change, 0x2 a handler change and 0x4 a full rebind.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public class ItemRedPackPlanListBindingImpl extends ItemRedPackPlanListBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivIcon has an id but no binding expression, so it takes slot 5.
        sViewsWithIds.put(R.id.ivIcon, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemRedPackPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 content as root, 1 tvTitle2, 2 tvTitle, 3 textView65, 4 the button and 5
        // ivIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRedPackPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.content.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.textView65.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 1);
        // The ClickCallback is created before this call, so the full bind queued here can attach
        // it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is the only bit that reattaches the click
                // listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 selects the item and id 1 the click handler; any other id returns false.
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.PlanRedPackData) variable);
        }
        else if (1 == variableId) {
            setClick((com.mitano.m2m.activity.redPacket.segment.RedPackPlanListFragment.OnClickRedPack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.PlanRedPackData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.mitano.m2m.activity.redPacket.segment.RedPackPlanListFragment.OnClickRedPack Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, because the listener looks up mClick at tap
            // time; a new handler works without reattaching anything.
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitano.m2m.net.data.PlanRedPackData item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemPriceString = null;
        java.lang.String itemName = null;

        // The mask 0x5 covers an item change or a full rebind; a null item leaves all three
        // strings null, which clears the TextViews.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.priceString
                    itemPriceString = item.getPriceString();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // The listener object never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView65, itemPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.mitano.m2m.net.data.PlanRedPackData item = mItem;
        // click
        com.mitano.m2m.activity.redPacket.segment.RedPackPlanListFragment.OnClickRedPack click = mClick;

        // With no handler set, taps are ignored; the item is passed as is and may be null.
        if (click != null) {

            click.btn(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
