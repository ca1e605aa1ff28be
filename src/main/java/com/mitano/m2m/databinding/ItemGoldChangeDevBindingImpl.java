/*
 * Fills the special goods item layout from a GoldChangeData.GoodsList and routes clicks on the
 * root to a handler. setItem and setOnClick store their value, set a dirty bit and request a
 * rebind. executeBindings later reads and clears the bits under a lock and updates only the views
 * those bits cover. Views with no expression are mapped by id into fixed slots of the bindings
 * array. Clicks on the root arrive at _internalCallbackOnClick, which reads the current item and
 * handler at click time, so replacing the handler needs no rebind.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public class ItemGoldChangeDevBindingImpl extends ItemGoldChangeDevBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by their ids and put in slots 6 to 10.
        // Slots 0 to 5 hold the views that expressions update.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView22, 6);
        sViewsWithIds.put(R.id.cardView23, 7);
        sViewsWithIds.put(R.id.textView112, 8);
        sViewsWithIds.put(R.id.tvPriceLow, 9);
        sViewsWithIds.put(R.id.linearLayout30, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemGoldChangeDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover indices 0 to 10, the highest index used by the casts below and by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGoldChangeDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on bound views are cleared once the views have been mapped, so they no longer
        // carry binding markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView111.setTag(null);
        this.tvPriceRmb.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick. The listener is created once and
        // shared by all rebinds.
        mCallback7 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just the initial-binding bit, so the
                // first executeBindings installs the click listener and, because 0x4 is in the 0x5
                // mask, also fills every text and image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock the setters and executeBindings use, so a
            // concurrent write to the flags is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: item, 6: onClick
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.GoldChangeData.GoodsList) variable);
        }
        else if (6 == variableId) {
            setOnClick((com.mitano.m2m.adapter.GoldChangeDevAdapter.OnClickSpecialGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.GoldChangeData.GoodsList Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps other pending bits. After setItem alone the flags are 0x1, so the next
            // pass refreshes the views but does not reset the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.mitano.m2m.adapter.GoldChangeDevAdapter.OnClickSpecialGoods OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 falls in neither mask in executeBindings, so changing only the handler
            // updates no view. The new handler is read when the next click arrives.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during the view
            // updates sets a fresh bit and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUnitPriceRmb = null;
        java.lang.String itemCoverImg = null;
        java.lang.String itemLabel = null;
        java.lang.String itemGoodsName = null;
        com.mitano.m2m.net.data.GoldChangeData.GoodsList item = mItem;
        java.lang.String unitPriceText = null;
        java.lang.String itemPriceRmb = null;
        java.lang.String priceText = null;

        // Example: the first pass has flags 0x4, and 0x4 AND 0x5 is nonzero; after setItem the
        // flags are 0x1, and 0x1 AND 0x5 is also nonzero. A null item leaves all the item strings
        // null before the prefix is added.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    itemUnitPriceRmb = item.mUnit_price_rmb();
                    itemLabel = item.label;
                    itemCoverImg = item.cover_img;
                    itemPriceRmb = item.mPrice_rmb();
                    itemGoodsName = item.goods_name;
                }

                // Both price strings take the escaped sign character as a prefix, which is written
                // into the layout's text, so changing it changes what is shown.
                unitPriceText = ("\uffe5") + (itemUnitPriceRmb);
                priceText = ("\uffe5") + (itemPriceRmb);
        }
        // The listener is set only on the initial pass; later passes triggered by setItem leave it
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.mitano.m2m.utils.DataBindingFun.setImageView(this.mboundView1, itemCoverImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, unitPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView111, itemGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceRmb, priceText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mitano.m2m.net.data.GoldChangeData.GoodsList item = mItem;
        com.mitano.m2m.adapter.GoldChangeDevAdapter.OnClickSpecialGoods onClick = mOnClick;
        // The fields are copied into locals so that a setter on another thread cannot null the
        // handler between the check and the call. The item is passed even when it is null.
        boolean onClickJavaLangObjectNull = false;

        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {

            onClick.btn(item);
        }
    }
    // 0x1: item, 0x2: onClick, 0x4: initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
