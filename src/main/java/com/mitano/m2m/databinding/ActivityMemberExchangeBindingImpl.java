/*
 * Fills the base class's view fields from the inflated tree and keeps a dirty-flag word recording
 * whether a view-model change or a full refresh still awaits a binding pass. Construction maps the
 * views, tags the root and calls invalidateAll. setViewModel, whether called directly or through
 * setVariable, sets bit 0 and asks for a rebind. executeBindings takes and clears the flags under
 * the same lock that hasPendingBindings reads.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitano.m2m.R;

/**
 * Binds layout activity_member_exchange.
 */
public class ActivityMemberExchangeBindingImpl extends ActivityMemberExchangeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbView, 1);
        sViewsWithIds.put(R.id.input1, 2);
        sViewsWithIds.put(R.id.llAgree, 3);
        sViewsWithIds.put(R.id.ivAgree, 4);
        sViewsWithIds.put(R.id.tvAgreement, 5);
        sViewsWithIds.put(R.id.btn_pay_member, 6);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the word to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMemberExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views, placed by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityMemberExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitano.m2m.view.TitleBarView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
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
        if (9 == variableId) {
            setViewModel((com.mitano.m2m.activity.member.viewModel.MemberExchangeVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.mitano.m2m.activity.member.viewModel.MemberExchangeVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The bit is ORed in without clearing bit 1, so a set right after construction turns
            // 0x2 into 0x3 and one pass covers both.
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
            // Copying and zeroing happen in one locked step, so a change made after this point
            // sets a fresh bit and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
