/*
 * Concrete binding for fragment_cloud_storage that keeps one piece of UI in sync: the tvCalendar
 * text follows the tvCloudCalendar LiveData of the bound MonitorPlayBackVM. Construction maps the
 * inflated tree into a 31-slot array, hands slots 1 to 30 to the parent's view fields, keeps slot
 * 0 as the root, and then marks the binding dirty. setVm, a change on the observed LiveData and
 * invalidateAll each set one bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, re-registers the LiveData on observer slot 0 and writes its current value
 * into tvCalendar. Every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.BR;

public class FragmentCloudStorageBindingImpl extends FragmentCloudStorageBinding {

    /**
     * No included layouts have bindings of their own, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the index in the bindings array where mapBindings stores the view whose id
        // is the key; the values run from 2 to 30. Indices 0 and 1, the root and tvCalendar, are
        // missing because those two views are found through their binding tags instead of this id
        // map.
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
        sViewsWithIds.put(2131297259, 23);
        sViewsWithIds.put(2131298537, 24);
        sViewsWithIds.put(2131297307, 25);
        sViewsWithIds.put(2131298541, 26);
        sViewsWithIds.put(2131297244, 27);
        sViewsWithIds.put(2131297675, 28);
        sViewsWithIds.put(2131297686, 29);
        sViewsWithIds.put(2131297676, 30);
    }
    /**
     * The layout root, held only here because the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    /**
     * mapBindings walks root once and fills a 31-entry array, indices 0 to 30, so the 31 must
     * exceed the highest index used in sViewsWithIds.
     */
    public FragmentCloudStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 1 because only one observable, vm.tvCloudCalendar, is watched. The
     * casts take array entries in the parent constructor's parameter order; for example,
     * bindings[21] becomes clsEvent and bindings[3] becomes vPreview.
     */
    private FragmentCloudStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.SeekBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[24]
            , (com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView) bindings[3]
            , (android.view.View) bindings[26]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on the two tag-found views, the root and tvCalendar, once they
        // have been picked up.
        this.boundView0.setTag(null);
        this.tvCalendar.setTag(null);
        // Links root to this binding, so a later DataBindingUtil lookup on that view returns this
        // instance.
        setRootTag(root);
        // Sets a dirty bit, so the first executeBindings fills tvCalendar even before a view model
        // is set; with no vm, the text is set to null.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4, the null bit in the flag mapping, rather than ORing it in.
     * This is enough because executeBindings treats all three bits the same way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setVm, LiveData change or invalidateAll
     * and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted; any other id leaves the binding untouched and returns false. An
     * object of the wrong type under BR.vm fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before flag 0x2 is set, so executeBindings, which reads mVm, sees the
     * new value. notifyPropertyChanged then informs listeners of the bindable vm property.
     */
    @Override
    public void setVm(@Nullable com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called by the base class when the observable registered at a local slot changes; slot 0
     * holds vm.tvCloudCalendar, registered in executeBindings. Returning true asks the base class
     * to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTvCloudCalendar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a LiveData change reports, sets flag 0x1 and returns true; any other
     * field id is ignored and returns false.
     */
    private boolean onChangeVmTvCloudCalendar(androidx.lifecycle.MutableLiveData<java.lang.String> VmTvCloudCalendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while the
        // bindings run sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTvCloudCalendarGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTvCloudCalendar = null;
        com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM vm = mVm;

        // Any of the three bits forces a full reread. For example, setVm leaves 0x2, and 0x2 & 0x7
        // is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.tvCloudCalendar
                    vmTvCloudCalendar = vm.getTvCloudCalendar();
                }
                // Called even with null, so switching to a null or different vm drops the observer
                // on the old LiveData and, if the new one is non-null, observes it at slot 0.
                updateLiveDataRegistration(0, vmTvCloudCalendar);


                if (vmTvCloudCalendar != null) {
                    // read vm.tvCloudCalendar.getValue()
                    vmTvCloudCalendarGetValue = vmTvCloudCalendar.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null vm, a null LiveData or an unset value all reach this call as null, and the
            // adapter applies that to tvCalendar.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalendar, vmTvCloudCalendarGetValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tvCloudCalendar
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
