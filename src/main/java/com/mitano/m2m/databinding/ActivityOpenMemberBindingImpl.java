/*
 * Keeps four TextViews in step with the configuration held by an OpenMemberVM view model. The view
 * model arrives through setVariable or setViewModel, and its mcConfiguration LiveData is observed
 * as local field 0. Either event sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the object lock, re-registers the LiveData observer, and
 * copies memberPrice2, memberPrice3 and rechargePrice2 from the current value into the views.
 * Every read and write of mDirtyFlags happens inside synchronized(this), because change callbacks
 * and the rebind can run at different times.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOpenMemberBindingImpl extends ActivityOpenMemberBinding {

    /**
     * Stays null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array built by mapBindings; slots 5 to 18 are
        // filled from here, while slot 0 is read as the root and slots 1 to 4 do not appear in
        // this map.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id 2131297870 lands in slot 5, which the constructor casts to
        // TitleBarView.
        sViewsWithIds.put(2131297870, 5);
        sViewsWithIds.put(2131298248, 6);
        sViewsWithIds.put(2131296718, 7);
        sViewsWithIds.put(2131298501, 8);
        sViewsWithIds.put(2131297193, 9);
        sViewsWithIds.put(2131297199, 10);
        sViewsWithIds.put(2131297952, 11);
        sViewsWithIds.put(2131297956, 12);
        sViewsWithIds.put(2131297954, 13);
        sViewsWithIds.put(2131296524, 14);
        sViewsWithIds.put(2131297951, 15);
        sViewsWithIds.put(2131296565, 16);
        sViewsWithIds.put(2131298502, 17);
        sViewsWithIds.put(2131296526, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOpenMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest index 18 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityOpenMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single mcConfiguration
        // LiveData at local id 0; each slot must hold a view of the cast type, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.mitano.m2m.view.TitleBarView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on the four text views that executeBindings writes.
        this.mboundView0.setTag(null);
        this.textView63.setTag(null);
        this.tvNeedRechargeIccidOrderPrice.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvUserMemberPrice.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill all four texts, even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 alone is enough because executeBindings reacts
                // to any of the three low bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this class treats as the view model; any other id leaves state untouched and
        // returns false, and a value of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setViewModel((com.mitano.m2m.activity.member.viewModel.OpenMemberVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitano.m2m.activity.member.viewModel.OpenMemberVM ViewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners about variable 9 before the rebind is queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, so any other id returns false and
                // causes no rebind.
                return onChangeViewModelMcConfiguration((androidx.lifecycle.MutableLiveData<com.mitano.m2m.net.data.MCConfiguration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMcConfiguration(androidx.lifecycle.MutableLiveData<com.mitano.m2m.net.data.MCConfiguration> ViewModelMcConfiguration, int fieldId) {
        // Only fieldId 0 marks the configuration dirty; returning true reports the change so the
        // base class schedules a rebind, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during the
        // rest of this method sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMcConfigurationMemberPrice3 = null;
        java.lang.String viewModelMcConfigurationMemberPrice2 = null;
        java.lang.String viewModelMcConfigurationRechargePrice2 = null;
        androidx.lifecycle.MutableLiveData<com.mitano.m2m.net.data.MCConfiguration> viewModelMcConfiguration = null;
        com.mitano.m2m.activity.member.viewModel.OpenMemberVM viewModel = mViewModel;
        com.mitano.m2m.net.data.MCConfiguration viewModelMcConfigurationValue = null;

        // Mask 0x7 covers the configuration, view model and invalidate bits, so any of them
        // re-reads the whole chain from the view model down.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mcConfiguration
                    viewModelMcConfiguration = viewModel.getMcConfiguration();
                }
                // Called even when the LiveData is null, so a replaced or cleared view model drops
                // the observer on the old LiveData and observes the new one.
                updateLiveDataRegistration(0, viewModelMcConfiguration);


                if (viewModelMcConfiguration != null) {
                    // read viewModel.mcConfiguration.getValue()
                    viewModelMcConfigurationValue = viewModelMcConfiguration.getValue();
                }


                // If the view model, its LiveData or its value is null, all three strings stay
                // null and the four views are set to null text.
                if (viewModelMcConfigurationValue != null) {
                    // read viewModel.mcConfiguration.getValue().memberPrice2
                    viewModelMcConfigurationMemberPrice2 = viewModelMcConfigurationValue.getMemberPrice2();
                    // read viewModel.mcConfiguration.getValue().memberPrice3
                    viewModelMcConfigurationMemberPrice3 = viewModelMcConfigurationValue.getMemberPrice3();
                    // read viewModel.mcConfiguration.getValue().rechargePrice2
                    viewModelMcConfigurationRechargePrice2 = viewModelMcConfigurationValue.getRechargePrice2();
                }
        }
        // Same condition as the read above, so the views are written only after the values were
        // read.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView63, viewModelMcConfigurationMemberPrice2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedRechargeIccidOrderPrice, viewModelMcConfigurationRechargePrice2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, viewModelMcConfigurationMemberPrice3);
            // memberPrice2 feeds both textView63 and tvUserMemberPrice, so the two always show the
            // same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserMemberPrice, viewModelMcConfigurationMemberPrice2);
        }
    }
    /**
     * Starts with every bit set so a fresh object reports pending bindings; the constructor's
     * invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mcConfiguration
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
