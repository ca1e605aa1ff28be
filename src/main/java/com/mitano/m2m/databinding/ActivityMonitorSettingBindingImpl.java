/*
 * Wires the settings layout into ActivityMonitorSettingBinding. mapBindings walks the root once
 * and fills a 14-slot array, and the private constructor hands slots 1 to 13 to the parent's
 * fields by cast. The root ConstraintLayout stays in slot 0. With no variables bound, the dirty
 * flag is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public class ActivityMonitorSettingBindingImpl extends ActivityMonitorSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each key is a view id and each value a slot index; the highest value is 13, and adding
        // the root at 0 gives the 14 the constructor passes.
        sViewsWithIds.put(2131297870, 1);
        sViewsWithIds.put(2131298254, 2);
        sViewsWithIds.put(2131296700, 3);
        sViewsWithIds.put(2131296703, 4);
        sViewsWithIds.put(2131298312, 5);
        sViewsWithIds.put(2131296709, 6);
        sViewsWithIds.put(2131296712, 7);
        sViewsWithIds.put(2131298292, 8);
        sViewsWithIds.put(2131297078, 9);
        sViewsWithIds.put(2131296714, 10);
        sViewsWithIds.put(2131298255, 11);
        sViewsWithIds.put(2131297675, 12);
        sViewsWithIds.put(2131296458, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMonitorSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must hold slot 0 plus every value in sViewsWithIds, so adding a mapped view
        // means raising 14 too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: btn comes from slot 13 and tbView from slot 1, so each
        // cast must line up with its parameter position.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[13]
            , (CardView) bindings[3]
            , (CardView) bindings[4]
            , (CardView) bindings[6]
            , (CardView) bindings[7]
            , (CardView) bindings[10]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[12]
            , (TitleBarView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and calls requestRebind, which schedules the first executeBindings
        // pass.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // value set on another thread is seen.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
