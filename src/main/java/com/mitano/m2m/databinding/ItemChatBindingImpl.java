/*
 * Concrete binding for the chat row. It maps the tagged views into the parent's final fields and
 * tracks pending work in the mDirtyFlags bit set. setItem and setVariable set the item bit and
 * request a rebind, and invalidateAll replaces all bits with the full-rebind bit. executeBindings
 * takes and clears the bits under the same lock that the setters use.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

/**
 * Binds layout item_chat. Dirty bits: 0x1 means item changed, 0x2 means a full rebind.
 */
public class ItemChatBindingImpl extends ItemChatBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_loading, 1);
        sViewsWithIds.put(R.id.ll_loading, 2);
        sViewsWithIds.put(R.id.ll_tip, 3);
        sViewsWithIds.put(R.id.word, 4);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setRootTag records this binding on the root view so the library can find it again from
        // that view. The line before clears the root's own tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR, because a full rebind supersedes any item bit already
        // set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    // variable ids: 4 = item
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 4, the item, is accepted. Any other id returns false so the caller knows nothing
        // was applied.
        if (4 == variableId) {
            setItem((com.mitano.m2m.db.deepSeek.FromToMessage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.db.deepSeek.FromToMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock keeps this OR from interleaving with executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Copies and clears the flags in one locked step. A setItem that arrives during the
            // pass therefore raises a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
