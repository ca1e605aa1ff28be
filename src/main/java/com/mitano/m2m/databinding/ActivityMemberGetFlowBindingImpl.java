/*
 * Tracks pending binding work for the get-flow layout, whose only mapped view is its root. The
 * constructor tags the root and calls invalidateAll. setViewModel, or setVariable with id 9,
 * stores the model, sets bit 0 and requests a rebind. executeBindings then clears the flags, so
 * hasPendingBindings turns false.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitano.m2m.R;

/**
 * Binds layout activity_member_get_flow.
 */
public class ActivityMemberGetFlowBindingImpl extends ActivityMemberGetFlowBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty because no child view id is mapped, so mapBindings fills only slot 0, with
        // the root.
        sViewsWithIds = new SparseIntArray();
    }
    private long mDirtyFlags = -1L;

    public ActivityMemberGetFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ActivityMemberGetFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // variable ids: 9 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable; a value
        // of the wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setViewModel((com.mitano.m2m.activity.member.viewModel.MemberGetFlowVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.mitano.m2m.activity.member.viewModel.MemberGetFlowVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
    }
}
