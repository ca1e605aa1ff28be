/*
 * Binds one specification option (a ValueBean) to a selectable row: the name text, plus a
 * background and text color that switch when the option's position equals the bound item position.
 * The item, position and click setters each set one dirty bit (0x1, 0x2, 0x4) and request a
 * rebind; the constructor sets 0x8, the full-refresh bit. executeBindings then updates only the
 * views those bits affect. A tap on the row reaches the presenter through a ClickCallback that
 * calls back into this object.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitano.m2m.adapter.ProductItemAdapter;
import com.mitano.m2m.net.data.ValueBean;
import com.mitano.m2m.utils.DataBindingFun;

public class ItemProductItemSpecificationBindingImpl extends ItemProductItemSpecificationBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final View.OnClickListener mCallback25;

    public ItemProductItemSpecificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: 0 is the LinearLayout root and 1 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemProductItemSpecificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.llBg.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new ClickCallback(this, 1);
        // The full pass requested here is what attaches mCallback25, so it must follow the
        // listener's creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any other pending bits; the 0xb and 0x9 tests both
                // include 0x8, so every view is still redrawn.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Ids 4, 5 and 1 select the item, the position and the click presenter; any other id
            // changes nothing and returns false.
            if (4 == variableId) {
                setItem((ValueBean) variable);
            }
            else if (5 == variableId) {
                setItemPosition((Integer) variable);
            }
            else if (1 == variableId) {
                setClick((ProductItemAdapter.OnClickPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ValueBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // A position change alters only the selection test, so it redraws the colors and
        // background but not the name.
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable ProductItemAdapter.OnClickPresenter Click) {
        // Bit 0x4 is never tested in executeBindings; the presenter is read when the tap happens,
        // so a change needs no view update.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // The mask is copied and cleared under the lock, so a setter called during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidStringValueItemName = null;
        ValueBean item = mItem;
        Integer itemPosition = mItemPosition;
        String TextColor = null;
        boolean itemPositionItemItemPositionValue = false;
        Drawable BGRes = null;

        // Mask 0xb means item, position or full refresh. A null item counts as position 0 and a
        // null itemPosition unboxes to 0, so with both null the option is drawn as selected.
        // Example: item position 2 and itemPosition 2 take the first color and drawable;
        // itemPosition 3 takes the second.
        if ((dirtyFlags & 0xbL) != 0) {
                // the item is selected when its position equals the current item position
                itemPositionItemItemPositionValue = ((item != null) ? (item.getPosition()) : (0)) == ViewDataBinding.safeUnbox(itemPosition);
                // The branch bits 0xa0 and 0x50 are not read again in this pass.
                if((dirtyFlags & 0xbL) != 0) {
                    if(itemPositionItemItemPositionValue) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }
                TextColor = itemPositionItemItemPositionValue ? "#FF8D0A" : "#333333";
                BGRes = AppCompatResources.getDrawable(llBg.getContext(), itemPositionItemItemPositionValue ? 2131231032 : 2131230921);
        }
        // The name depends only on the item, so mask 0x9 (item or full refresh) skips this read
        // when only the position changed.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    androidStringValueItemName = item.getName();
                }
        }
        // mCallback25 never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.llBg.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                ViewBindingAdapter.setBackground(this.llBg, BGRes);
                DataBindingFun.setColor(this.name, TextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                TextViewBindingAdapter.setText(this.name, androidStringValueItemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // item
        ValueBean item = mItem;
        // click
        ProductItemAdapter.OnClickPresenter clickBtnClickItem = mClick;



        // click != null
        clickJavaLangObjectNull = (clickBtnClickItem) != (null);
        // With no presenter the tap is ignored; with a presenter it gets mItem as it is now, even
        // if that is null.
        if (clickJavaLangObjectNull) {

            clickBtnClickItem.btnClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
