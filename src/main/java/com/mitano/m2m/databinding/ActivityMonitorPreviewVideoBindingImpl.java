/*
 * Keeps the preview-video views in step with the view model in mVm through one long of dirty bits.
 * setVm and the three LiveData observers, reached through onFieldChange, only set bits and request
 * a rebind. executeBindings then takes and clears the bits, re-reads tvDefinition, tvCalendar and
 * date, re-registers observers on them and writes the values into mboundView1, tvCalendar and
 * textView75. The two InverseBindingListener fields work the other way, copying edited text from
 * mboundView1 and textView75 back into tvDefinition and date, so tvCalendar is the only one-way
 * text.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM;
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView;
import com.mitano.m2m.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMonitorPreviewVideoBindingImpl extends ActivityMonitorPreviewVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is the slot that mapBindings fills in the bindings
        // array. Slots 0 to 3 are absent because they are the expression-bound views whose tags
        // the constructor clears. Adding an id needs a slot above 45 and a larger count than 46 in
        // the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297870, 4);
        sViewsWithIds.put(2131296647, 5);
        sViewsWithIds.put(2131298540, 6);
        sViewsWithIds.put(2131297076, 7);
        sViewsWithIds.put(2131298178, 8);
        sViewsWithIds.put(2131297262, 9);
        sViewsWithIds.put(2131298130, 10);
        sViewsWithIds.put(2131296681, 11);
        sViewsWithIds.put(2131297282, 12);
        sViewsWithIds.put(2131297316, 13);
        sViewsWithIds.put(2131297312, 14);
        sViewsWithIds.put(2131297100, 15);
        sViewsWithIds.put(2131297255, 16);
        sViewsWithIds.put(2131297300, 17);
        sViewsWithIds.put(2131297061, 18);
        sViewsWithIds.put(2131297301, 19);
        sViewsWithIds.put(2131296616, 20);
        sViewsWithIds.put(2131297042, 21);
        sViewsWithIds.put(2131297037, 22);
        sViewsWithIds.put(2131297035, 23);
        sViewsWithIds.put(2131297041, 24);
        sViewsWithIds.put(2131297039, 25);
        sViewsWithIds.put(2131297019, 26);
        sViewsWithIds.put(2131297251, 27);
        sViewsWithIds.put(2131298102, 28);
        sViewsWithIds.put(2131298220, 29);
        sViewsWithIds.put(2131298298, 30);
        sViewsWithIds.put(2131298250, 31);
        sViewsWithIds.put(2131298254, 32);
        sViewsWithIds.put(2131297252, 33);
        sViewsWithIds.put(2131297250, 34);
        sViewsWithIds.put(2131297033, 35);
        sViewsWithIds.put(2131297036, 36);
        sViewsWithIds.put(2131297034, 37);
        sViewsWithIds.put(2131297040, 38);
        sViewsWithIds.put(2131297038, 39);
        sViewsWithIds.put(2131297018, 40);
        sViewsWithIds.put(2131296631, 41);
        sViewsWithIds.put(2131297205, 42);
        sViewsWithIds.put(2131297244, 43);
        sViewsWithIds.put(2131297686, 44);
        sViewsWithIds.put(2131297675, 45);
    }
    /**
     * Slot 0 is the layout root, and the abstract class has no public field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1 shows and edits vm tvDefinition, and it has no public field, so only this class
     * reaches it.
     */
    @NonNull
    private final TextView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on text changes once executeBindings has attached it as a watcher. It stores the
        // text into vm tvDefinition, which through onChangeVmTvDefinition triggers a rebind. The
        // library's setText leaves equal text untouched, so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of vm.tvDefinition.value
            //         is vm.getTvDefinition().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // vm
            MonitorPreviewVideoVM vm = mVm;

            // With no view model, or a null LiveData, the edited text is dropped.
            if (vm != null) {
                MutableLiveData<java.lang.String> vmGetTvDefinition = vm.getTvDefinition();
                if (vmGetTvDefinition != null) {
                    vmGetTvDefinition.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Does the same write-back for textView75 into vm date.
     */
    private InverseBindingListener textView75androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.date
            //         is vm.getDate().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textView75);
            // vm
            MonitorPreviewVideoVM vm = mVm;

            if (vm != null) {
                MutableLiveData<java.lang.String> vmGetDate = vm.getDate();
                if (vmGetDate != null) {
                    vmGetDate.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Every read and write happens under synchronized(this). The -1 start value is overwritten
     * with 0x10 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1l;
    /**
     * 46 is the size of the bindings array, slots 0 to 45, and 45 is the highest slot in
     * sViewsWithIds.
     */
    public ActivityMonitorPreviewVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorPreviewVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots, local field ids 0 to 2. The casts must follow the
        // abstract constructor's parameter order; for example, slot 20 becomes clControlAll and
        // slot 6 becomes vPreview.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[41]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[40]
            , (ImageView) bindings[26]
            , (ImageView) bindings[35]
            , (ImageView) bindings[37]
            , (ImageView) bindings[23]
            , (ImageView) bindings[36]
            , (ImageView) bindings[22]
            , (ImageView) bindings[39]
            , (ImageView) bindings[25]
            , (ImageView) bindings[38]
            , (ImageView) bindings[24]
            , (ImageView) bindings[21]
            , (ImageView) bindings[18]
            , (ImageView) bindings[7]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[45]
            , (SmartRefreshLayout) bindings[44]
            , (TitleBarView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[28]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[30]
            , (VideoPlayerView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags of the four expression-bound views, slots 0 to 3, before setRootTag tags
        // the root with this binding.
        this.textView75.setTag(null);
        this.tvCalendar.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all three texts and attaches both
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 alone already passes every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        // 10 is the same id that setVm passes to notifyPropertyChanged. Any other id is left alone
        // and reported as not set.
        if (10 == variableId) {
            setVm((com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MonitorPreviewVideoVM Vm) {
        // The field is written before the bit is set, so the rebind reads the new view model. Bit
        // 0x8 alone refreshes all three texts but, without 0x10, does not reattach the watchers.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots in executeBindings: 0 is tvDefinition, 1 is
        // tvCalendar and 2 is date. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTvDefinition((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTvCalendar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTvDefinition(androidx.lifecycle.MutableLiveData<java.lang.String> VmTvDefinition, int fieldId) {
        // Only fieldId 0 sets the bit and returns true to ask for a rebind. The two handlers below
        // follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeVmTvCalendar(androidx.lifecycle.MutableLiveData<java.lang.String> VmTvCalendar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeVmDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    /**
     * For example, if only vm date changed, the flags are 0x4. Only the 0x1c blocks run,
     * re-reading date, re-registering slot 2 and setting textView75, while the other two texts
     * stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGetTvDefinitionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGetTvDefinition = null;
        java.lang.String vmGetTvCalendarGetValue = null;
        java.lang.String vmGetDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGetTvCalendar = null;
        com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGetDate = null;

        // 0x1f covers all five bits, so with none set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10|0x8|0x1, so a full refresh, a new view model or a tvDefinition change
            // each re-read this value.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.getTvDefinition()
                        vmGetTvDefinition = vm.getTvDefinition();
                    }
                    // Runs even when vm is null, so passing null drops the observer left on the
                    // previous view model's LiveData.
                    updateLiveDataRegistration(0, vmGetTvDefinition);


                // A null LiveData leaves the value null, so setText below then clears mboundView1.
                if (vmGetTvDefinition != null) {
                    // read vm.getTvDefinition().getValue()
                    vmGetTvDefinitionGetValue = vmGetTvDefinition.getValue();
                }
            }
            // 0x1a is 0x10|0x8|0x2, the tvCalendar counterpart of the block above, using observer
            // slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.getTvCalendar()
                        vmGetTvCalendar = vm.getTvCalendar();
                    }
                    updateLiveDataRegistration(1, vmGetTvCalendar);


                if (vmGetTvCalendar != null) {
                    // read vm.getTvCalendar().getValue()
                    vmGetTvCalendarGetValue = vmGetTvCalendar.getValue();
                }
            }
            // 0x1c is 0x10|0x8|0x4, for date on observer slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.getDate()
                        vmGetDate = vm.getDate();
                    }
                    updateLiveDataRegistration(2, vmGetDate);


                if (vmGetDate != null) {
                    // read vm.getDate().getValue()
                    vmGetDateGetValue = vmGetDate.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmGetTvDefinitionGetValue);
        }
        // Watchers are attached only on a full refresh. They read mVm each time they fire, so a
        // later setVm needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView75, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView75androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView75, vmGetDateGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalendar, vmGetTvCalendarGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.tvDefinition
        flag 1 (0x2L): vm.tvCalendar
        flag 2 (0x4L): vm.date
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
