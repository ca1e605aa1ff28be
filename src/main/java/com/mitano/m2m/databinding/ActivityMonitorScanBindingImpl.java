/*
 * Connects the scan screen's view tree to the typed fields of ActivityMonitorScanBinding. The
 * public constructor has mapBindings collect the root and seven views into an array, and the
 * private constructor casts each slot into the parent's fields. The only state is one dirty flag,
 * which invalidateAll sets and executeBindings clears.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ActivityMonitorScanBindingImpl extends ActivityMonitorScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are the slot each view fills in the bindings array; slot 0
        // is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296415, 1);
        sViewsWithIds.put(2131297870, 2);
        sViewsWithIds.put(2131297959, 3);
        sViewsWithIds.put(2131297882, 4);
        sViewsWithIds.put(2131296469, 5);
        sViewsWithIds.put(2131298069, 6);
        sViewsWithIds.put(2131298175, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll sets it to 0x1 before any
     * caller can read it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMonitorScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array: slot 0 for the root plus slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor, so slot 1 goes to the barcode view and
        // slot 5 to the button.
        super(bindingComponent, root, 0
            , (DecoratedBarcodeView) bindings[1]
            , (MaterialButton) bindings[5]
            , (TitleBarView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Setting the flag to 0 is what makes hasPendingBindings report false after a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
