/*
 * Binds activity_user_gifts to a MemberGiftVM. setViewModel stores the model, sets bit 0x1 under
 * the lock, notifies property 9 and requests a rebind. executeBindings takes and clears the flags
 * under the same lock, but no view is written from the model. The root is cast and untagged inline
 * instead of being kept in a field.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

/**
 * Binds layout activity_user_gifts. Dirty bits: 0x1 means viewModel changed, 0x2 means a full rebind.
 */
public class ActivityUserGiftsBindingImpl extends ActivityUserGiftsBinding {

    /**
     * The two id views get slots 1 and 2, and slot 0 is the tagged root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.tb_view, 2);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserGiftsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all. The null argument means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityUserGiftsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.mitano.m2m.view.TitleBarView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so a later bind on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, above the view model's 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock, so it sees any bit a setter has just set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 9 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 9 is the view model. Other ids return false to show they are not part of this layout.
        if (9 == variableId) {
            setViewModel((com.mitano.m2m.activity.member.viewModel.MemberGiftVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.mitano.m2m.activity.member.viewModel.MemberGiftVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 stays set until the next executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 9 are notified before the rebind runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is watched, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a later setter schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
