/*
 * Binds one gift row: setClick, setItem and setPosition store their value, set a bit in
 * mDirtyFlags (0x1, 0x2, 0x4) and request a rebind, and executeBindings later updates only the
 * views whose bits are set. invalidateAll sets 0x8, which every mask in executeBindings includes,
 * so a full pass sets the goods name, the position text and the button listener. A button press
 * goes through mCallback1 to _internalCallbackOnClick, which hands the current item to the click
 * presenter. mDirtyFlags is read and written only under the instance lock, since setters and the
 * rebind may run on different threads.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitano.m2m.R;

/**
 * Shows the gift's number (position) and name; the button hands the gift to click.btnClick.
 */
public class ItemXinXunGiftsBindingImpl extends ItemXinXunGiftsBinding implements ClickCallback.ClickHandler {

    /**
     * Maps each view id to its slot in the array that mapBindings fills, with slot 0 the root.
     * Slots 1 to 8 are cast in that order in the private constructor, so this table and the super
     * call must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.imageView10, 3);
        sViewsWithIds.put(R.id.imageView11, 4);
        sViewsWithIds.put(R.id.textView17, 5);
        sViewsWithIds.put(R.id.textView53, 6);
        sViewsWithIds.put(R.id.textView54, 7);
        sViewsWithIds.put(R.id.textView56, 8);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     * The constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mCallback1;

    public ItemXinXunGiftsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemXinXunGiftsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick checks, so a second callback would
        // need another id and another branch there.
        mCallback1 = new ClickCallback(this, 1);
        // Without this the first executeBindings would see no 0x8 bit, and the button would never
        // get its listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping any single pending bits; 0x8 already satisfies the
            // 0xa and 0xc masks, so nothing is lost.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // variable ids: 1 = click, 4 = item, 7 = position
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 1, 4 and 7 are accepted and cast to their types; any other id returns false so the
        // caller knows this binding has no such variable.
        if (1 == variableId) {
            setClick((com.mitano.m2m.adapter.XinXunGiftsAdapter.OnClickPresenter) variable);
            return true;
        }
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.MemberGiftData) variable);
            return true;
        }
        if (7 == variableId) {
            setPosition((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable com.mitano.m2m.adapter.XinXunGiftsAdapter.OnClickPresenter click) {
        this.mClick = click;
        synchronized(this) {
            // No mask in executeBindings tests 0x1 on its own, because the presenter is read only
            // when the button is pressed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.MemberGiftData item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.String position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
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
            // Flags are cleared under the lock before the views are touched, so a setter that runs
            // during the update sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.mitano.m2m.net.data.MemberGiftData item = mItem;
        // 0xa is 0x2 (item) or 0x8 (full pass). A null item leaves textView53 unchanged, so after
        // setItem(null) the earlier name stays visible.
        if ((dirtyFlags & 0xaL) != 0 && item != null) {
            this.textView53.setText(item.getGoodsName());
        }
        // 0xc is 0x4 (position) or 0x8. For example, setPosition("3") sets 0x4, 0x4 & 0xc is
        // nonzero, and textView17 shows 3.
        if ((dirtyFlags & 0xcL) != 0) {
            this.textView17.setText(mPosition);
        }
        // The listener is attached only on a full pass, because mCallback1 never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btn.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            // Both fields are read at click time, so the latest item is passed. A press before
            // setClick or setItem does nothing.
            if (mClick != null && mItem != null) {
                mClick.btnClick(mItem);
            }
        }
    }
}
