/*
 * Connects the video call settings layout to the fields of ActivityMonitorSettingVideoCallBinding.
 * The public constructor has mapBindings fill a 23-slot array from the root and the ids in
 * sViewsWithIds. The private constructor casts slots 1 to 22 into the parent's fields and keeps
 * the root ConstraintLayout from slot 0. With no variables or observed fields, the binding's state
 * is one dirty flag that invalidateAll sets and executeBindings clears.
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

import com.mitano.m2m.view.TitleBarView;

public class ActivityMonitorSettingVideoCallBindingImpl extends ActivityMonitorSettingVideoCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values run from 1 to 22 with no gaps, and each gives the slot filled by the view with
        // that id; slot 0 is reserved for the root.
        sViewsWithIds.put(2131297870, 1);
        sViewsWithIds.put(2131296569, 2);
        sViewsWithIds.put(2131296945, 3);
        sViewsWithIds.put(2131297891, 4);
        sViewsWithIds.put(2131297885, 5);
        sViewsWithIds.put(2131296571, 6);
        sViewsWithIds.put(2131296950, 7);
        sViewsWithIds.put(2131297894, 8);
        sViewsWithIds.put(2131297047, 9);
        sViewsWithIds.put(2131298560, 10);
        sViewsWithIds.put(2131298174, 11);
        sViewsWithIds.put(2131296572, 12);
        sViewsWithIds.put(2131296951, 13);
        sViewsWithIds.put(2131297896, 14);
        sViewsWithIds.put(2131297048, 15);
        sViewsWithIds.put(2131298561, 16);
        sViewsWithIds.put(2131298243, 17);
        sViewsWithIds.put(2131296700, 18);
        sViewsWithIds.put(2131296705, 19);
        sViewsWithIds.put(2131298193, 20);
        sViewsWithIds.put(2131296704, 21);
        sViewsWithIds.put(2131296710, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMonitorSettingVideoCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots are the root slot plus the 22 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorSettingVideoCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: cvInfo takes slot 18, cvStart slot 22 and tbView slot
        // 1, so editing either list means matching positions by hand.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (CardView) bindings[6]
            , (CardView) bindings[12]
            , (CardView) bindings[18]
            , (CardView) bindings[21]
            , (CardView) bindings[19]
            , (CardView) bindings[22]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (TitleBarView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (View) bindings[10]
            , (View) bindings[16]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, and here the rebind only clears the flag.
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
        // For example, right after construction the flag is 0x1, so this returns true until
        // executeBindings sets it to 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
