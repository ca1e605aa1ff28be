/*
 * Implements DialogProductBinding for dialog_product with no layout variables, so it only resolves
 * views and keeps a dirty flag. mapBindings fills a seven-slot array: index 0 for the root and
 * indexes 1 to 6 for the IDs in sViewsWithIds. The private constructor hands those slots to the
 * superclass in that order. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings clears the flag without writing to any view.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitano.m2m.R;

/**
 * Binds layout dialog_product; the goods screen fills its views itself.
 */
public class DialogProductBindingImpl extends DialogProductBinding {

    /**
     * Maps each view ID to its slot in the bindings array; slot numbers must match the casts in
     * the constructor, e.g. R.id.rvSpecification to slot 3, cast to RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPay, 1);
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.rvSpecification, 3);
        sViewsWithIds.put(R.id.tv_original_price, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tvStock, 6);
    }
    /**
     * A nonzero value means bindings are pending; 0x1 is the only bit that invalidateAll sets.
     */
    private long mDirtyFlags = -1L;

    public DialogProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, the root plus six ID-mapped views; null means no included-layout
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and queues the first rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // variable ids: 
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock keeps a concurrent invalidateAll from being lost
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
