/*
 * Concrete binding for the local-storage layout: a static table maps view IDs to slots in a
 * 31-element array filled by mapBindings, and the constructor passes those slots to the base class
 * fields. A long bitmask records what changed: a LiveData update (0x1), a new view model (0x2), or
 * a full invalidation (0x4). setVm and invalidateAll set bits and request a rebind;
 * executeBindings later clears the mask, reads vm.getTvCalendar(), registers the LiveData for
 * observation in local field 0, and writes its value into tvCalendar. LiveData change callbacks
 * arrive through onFieldChange, which sets bit 0x1 so the next pass rereads the value.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentLocalStorageBindingImpl extends FragmentLocalStorageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view's ID to its slot in the bindings array. Slots 0 and 1 are not listed; the
        // constructor reads them as the root and tvCalendar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296647, 2);
        sViewsWithIds.put(2131298540, 3);
        sViewsWithIds.put(2131297076, 4);
        sViewsWithIds.put(2131298178, 5);
        sViewsWithIds.put(2131297262, 6);
        sViewsWithIds.put(2131298130, 7);
        sViewsWithIds.put(2131296681, 8);
        sViewsWithIds.put(2131296679, 9);
        sViewsWithIds.put(2131298228, 10);
        sViewsWithIds.put(2131298253, 11);
        sViewsWithIds.put(2131297641, 12);
        sViewsWithIds.put(2131297282, 13);
        sViewsWithIds.put(2131297316, 14);
        sViewsWithIds.put(2131297312, 15);
        sViewsWithIds.put(2131297100, 16);
        sViewsWithIds.put(2131297970, 17);
        sViewsWithIds.put(2131297300, 18);
        sViewsWithIds.put(2131297061, 19);
        sViewsWithIds.put(2131297301, 20);
        sViewsWithIds.put(2131296631, 21);
        sViewsWithIds.put(2131297205, 22);
        sViewsWithIds.put(2131297244, 23);
        sViewsWithIds.put(2131297675, 24);
        sViewsWithIds.put(2131296682, 25);
        sViewsWithIds.put(2131297203, 26);
        sViewsWithIds.put(2131298279, 27);
        sViewsWithIds.put(2131297245, 28);
        sViewsWithIds.put(2131297676, 29);
        sViewsWithIds.put(2131297277, 30);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLocalStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the length of the bindings array that mapBindings fills, covering slots 0 through
        // 30 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentLocalStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only index 0, the tvCalendar LiveData, is
        // ever registered or handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.SeekBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so the tags are free for
        // other uses.
        this.mboundView0.setTag(null);
        this.tvCalendar.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and requests a rebind, so the first executeBindings pass
        // writes tvCalendar even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any bit inside the 0x7 mask makes executeBindings reread everything, so
                // assigning 0x4 is enough to force a full pass whatever bits were already set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 10 is handled. The cast makes a value of the wrong type throw
        // ClassCastException; any other ID returns false and leaves state untouched.
        if (10 == variableId) {
            setVm((com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced; executeBindings then reads getTvCalendar()
            // from the new vm.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same ID 10 that setVariable accepts, so listeners watching that property learn
        // that vm changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that executeBindings registers the tvCalendar LiveData under,
        // so this is the only case; any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTvCalendar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTvCalendar(androidx.lifecycle.MutableLiveData<java.lang.String> VmTvCalendar, int fieldId) {
        // Field ID 0 means the LiveData value itself changed; bit 0x1 then makes the next pass
        // reread getValue(). Other field IDs return false and set no bit.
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
        synchronized(this) {
            // Copies the mask and clears it in one locked step, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTvCalendarGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTvCalendar = null;
        com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM vm = mVm;

        // The mask covers all three flags, so any change triggers a reread. For example, after
        // setVm the mask is 0x2, and 0x2 & 0x7 = 2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.tvCalendar
                    vmTvCalendar = vm.getTvCalendar();
                }
                // Called even when vmTvCalendar is null, so observation in local field 0 always
                // follows the current vm's LiveData and not one belonging to an earlier vm.
                updateLiveDataRegistration(0, vmTvCalendar);


                // A null vm or a null LiveData leaves the value null, which clears the text below.
                if (vmTvCalendar != null) {
                    // read vm.tvCalendar.getValue()
                    vmTvCalendarGetValue = vmTvCalendar.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask test as above, so the text is written in the same pass in which
            // the value was read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalendar, vmTvCalendarGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tvCalendar
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
