/*
 * Keeps the views of a calling screen in step with four LiveData values of a
 * MonitorPreviewVideoVM: a microphone flag (isSaying), a speaker flag (isCloseVoice), and two
 * strings (tvDefinition, date). A LiveData change or a call to setVm sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the dirty values, moves its observers to the current LiveData objects, and writes the
 * results into the views. Two text views are bound both ways: their inverse listeners copy edited
 * text back into the view model's MutableLiveData. The constructor must fill the view array
 * through mapBindings before invalidateAll schedules the first full bind.
 */
package com.mitano.m2m.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM;
import com.mitano.m2m.utils.DataBindingFun;
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView;

public class ActivityMonitorCallingBindingImpl extends ActivityMonitorCallingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The keys are view resource ids and the values are slots 7 to 52 of the 53-slot array
        // that mapBindings fills. Slots 0 to 6 are taken by the root and the views that carry
        // binding expressions, which the constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296615, 7);
        sViewsWithIds.put(2131296939, 8);
        sViewsWithIds.put(2131296940, 9);
        sViewsWithIds.put(2131298119, 10);
        sViewsWithIds.put(2131298086, 11);
        sViewsWithIds.put(2131298085, 12);
        sViewsWithIds.put(2131296613, 13);
        sViewsWithIds.put(2131297071, 14);
        sViewsWithIds.put(2131297886, 15);
        sViewsWithIds.put(2131297070, 16);
        sViewsWithIds.put(2131297888, 17);
        sViewsWithIds.put(2131296614, 18);
        sViewsWithIds.put(2131296647, 19);
        sViewsWithIds.put(2131298540, 20);
        sViewsWithIds.put(2131297076, 21);
        sViewsWithIds.put(2131298178, 22);
        sViewsWithIds.put(2131297262, 23);
        sViewsWithIds.put(2131298130, 24);
        sViewsWithIds.put(2131296681, 25);
        sViewsWithIds.put(2131297282, 26);
        sViewsWithIds.put(2131297316, 27);
        sViewsWithIds.put(2131297312, 28);
        sViewsWithIds.put(2131297100, 29);
        sViewsWithIds.put(2131297255, 30);
        sViewsWithIds.put(2131297300, 31);
        sViewsWithIds.put(2131297061, 32);
        sViewsWithIds.put(2131297301, 33);
        sViewsWithIds.put(2131296651, 34);
        sViewsWithIds.put(2131297033, 35);
        sViewsWithIds.put(2131297036, 36);
        sViewsWithIds.put(2131297034, 37);
        sViewsWithIds.put(2131297040, 38);
        sViewsWithIds.put(2131297038, 39);
        sViewsWithIds.put(2131297018, 40);
        sViewsWithIds.put(2131298277, 41);
        sViewsWithIds.put(2131297072, 42);
        sViewsWithIds.put(2131296888, 43);
        sViewsWithIds.put(2131296649, 44);
        sViewsWithIds.put(2131296650, 45);
        sViewsWithIds.put(2131297889, 46);
        sViewsWithIds.put(2131296948, 47);
        sViewsWithIds.put(2131296947, 48);
        sViewsWithIds.put(2131297890, 49);
        sViewsWithIds.put(2131296949, 50);
        sViewsWithIds.put(2131296946, 51);
        sViewsWithIds.put(R.id.tvCallTime, 52);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * This view has no public field in the base class, so the binding holds it here. It shows
     * vm.tvDefinition and also writes edits back into it.
     */
    @NonNull
    private final TextView mboundView1;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.tvDefinition.getValue()
            //         is vm.tvDefinition.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm.tvDefinition
            MutableLiveData<String> vmTvDefinition = null;
            // vm
            MonitorPreviewVideoVM vm = mVm;

            // mVm is read when the text changes, not when the listener is created, so edits go to
            // whichever view model is current. If there is no view model or no tvDefinition
            // LiveData, the edited text is dropped.
            if (vm != null) {
                vmTvDefinition = vm.getTvDefinition();
                if (vmTvDefinition != null) {
                    vmTvDefinition.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * This is the same two-way path as the listener above, but for textView75 and vm.date.
     */
    private InverseBindingListener textView75androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.date.getValue()
            //         is vm.date.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textView75);
            // localize variables for thread safety
            // vm.date
            MutableLiveData<String> vmDate = null;
            // vm
            MonitorPreviewVideoVM vm = mVm;

            if (vm != null) {
                vmDate = vm.getDate();
                if (vmDate != null) {
                    vmDate.setValue(callbackArg_0);
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    /**
     * The value 53 is the size of the bindings array: the root at slot 0, six bound views in slots
     * 1 to 6, and the 46 id-only views in slots 7 to 52.
     */
    public ActivityMonitorCallingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorCallingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, numbered 0 to 3 by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[44]
            , (ConstraintLayout) bindings[45]
            , (ConstraintLayout) bindings[34]
            , (ConstraintLayout) bindings[25]
            , (Guideline) bindings[43]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[51]
            , (ImageView) bindings[48]
            , (ImageView) bindings[47]
            , (ImageView) bindings[50]
            , (ImageView) bindings[40]
            , (ImageView) bindings[5]
            , (ImageView) bindings[35]
            , (ImageView) bindings[37]
            , (ImageView) bindings[36]
            , (ImageView) bindings[39]
            , (ImageView) bindings[38]
            , (ImageView) bindings[32]
            , (ImageView) bindings[16]
            , (ImageView) bindings[14]
            , (ImageView) bindings[42]
            , (ImageView) bindings[21]
            , (ImageView) bindings[3]
            , (ImageView) bindings[29]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[26]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[33]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[46]
            , (TextView) bindings[49]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[41]
            , (VideoPlayerView) bindings[20]
            , (TextView) bindings[52]
            );
        // This clears the layout tags that mapBindings used to find the bound views.
        this.ivCallVoice.setTag(null);
        this.ivSaying.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView107.setTag(null);
        this.textView75.setTag(null);
        this.tvSaying.setTag(null);
        // This ties the root view to this binding so that the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Setting 0x20 forces the first pass to read every value and attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 is part of every group mask in executeBindings (0x31, 0x32, 0x34,
                // 0x38), so it re-reads all four LiveData values. It is also the only flag that
                // attaches the two text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag at all, including one set by a LiveData callback that has not been bound
            // yet, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the only variable this layout accepts, and setVm uses the same id. Any other id
        // returns false so the caller knows the variable was not set.
        if (10 == variableId) {
            setVm((MonitorPreviewVideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MonitorPreviewVideoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x10 is in all four group masks, so a new view model re-reads every LiveData
            // value. It is not in 0x20, so the text watchers are not attached again.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding's bindable vm property are notified before the rebind runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isSaying, 1 for
        // tvDefinition, 2 for date, 3 for isCloseVoice. A true result tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSaying((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTvDefinition((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmDate((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmIsCloseVoice((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSaying(MutableLiveData<Boolean> VmIsSaying, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the binding dirty. Any other
        // id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvDefinition(MutableLiveData<String> VmTvDefinition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDate(MutableLiveData<String> VmDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCloseVoice(MutableLiveData<Boolean> VmIsCloseVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being set therefore starts a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> vmTvDefinition = null;
        boolean vmIsCloseVoiceGetValue = false;
        String vmTvDefinitionGetValue = null;
        LiveData<String> vmDate = null;
        LiveData<Boolean> vmIsCloseVoice = null;
        String vmDateGetValue = null;
        LiveData<Boolean> vmIsSaying = null;
        Drawable ivSayingDrawable = null;
        String tvSayingText = null;
        boolean vmIsSayingGetValue = false;
        Drawable ivCallVoiceDrawable = null;
        String textView107Text = null;
        MonitorPreviewVideoVM vm = mVm;

        // 0x3f covers flags 0 to 5; these are every value and the full-invalidate bit.
        if ((dirtyFlags & 0x3fL) != 0) {
            // For example, if only isSaying changes, dirtyFlags is 0x1. Then only this block runs
            // and only ivSaying and tvSaying are updated below.
            if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.isSaying
                    vmIsSaying = vm.isSaying();
                }
                // This moves slot 0's observer to the current LiveData, or drops it when that is
                // null. A replaced view model's LiveData then no longer marks this binding dirty.
                updateLiveDataRegistration(0, vmIsSaying);

                // read vm.isSaying.getValue()
                vmIsSayingGetValue = ViewDataBinding.safeUnbox(vmIsSaying != null ? vmIsSaying.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    // Bits above 0x20 record which branch of the conditional was taken. They are
                    // set only on the local copy and never written back to mDirtyFlags.
                    dirtyFlags |= vmIsSayingGetValue ? 0x2800L : 0x1400L;
                }

                // The flag picks one of two drawable ids for ivSaying, and the text below picks
                // one of two fixed strings.
                ivSayingDrawable = AppCompatResources.getDrawable(ivSaying.getContext(), vmIsSayingGetValue ? 2131231286 : 2131231287);
                tvSayingText = vmIsSayingGetValue ? "\u9ea6\u514b\u98ce\u5df2\u5f00" : "\u9ea6\u514b\u98ce\u5df2\u5173";
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (vm != null) {
                    // read vm.tvDefinition
                    vmTvDefinition = vm.getTvDefinition();
                }
                updateLiveDataRegistration(1, vmTvDefinition);

                // A null LiveData leaves the text null, and setText below then receives null.
                if (vmTvDefinition != null) {
                    // read vm.tvDefinition.getValue()
                    vmTvDefinitionGetValue = vmTvDefinition.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (vm != null) {
                    // read vm.date
                    vmDate = vm.getDate();
                }
                updateLiveDataRegistration(2, vmDate);

                if (vmDate != null) {
                    // read vm.date.getValue()
                    vmDateGetValue = vmDate.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (vm != null) {
                    // read vm.isCloseVoice
                    vmIsCloseVoice = vm.isCloseVoice();
                }
                // Slot 3 is handled the same way as slot 0: the observer follows the current
                // isCloseVoice LiveData.
                updateLiveDataRegistration(3, vmIsCloseVoice);

                // read vm.isCloseVoice.getValue()
                vmIsCloseVoiceGetValue = ViewDataBinding.safeUnbox(vmIsCloseVoice != null ? vmIsCloseVoice.getValue() : null);
                // Here too, the branch bits (0x80/0x200 for true, 0x40/0x100 for false) stay on
                // the local copy only.
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= vmIsCloseVoiceGetValue ? 0x280L : 0x140L;
                }

                textView107Text = vmIsCloseVoiceGetValue ? "\u626c\u58f0\u5668\u5df2\u5173" : "\u626c\u58f0\u5668\u5df2\u5f00";
                ivCallVoiceDrawable = AppCompatResources.getDrawable(ivCallVoice.getContext(), vmIsCloseVoiceGetValue ? 2131231290 : 2131231289);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // A view is written only when its group's flags are dirty. Values left at their null
            // or false defaults are never applied to views whose group is clean.
            DataBindingFun.setImageView(this.ivCallVoice, ivCallVoiceDrawable);
            TextViewBindingAdapter.setText(this.textView107, textView107Text);
        }
        // The isSaying views are updated when flag 0, the vm flag or the full-invalidate flag is
        // set.
        if ((dirtyFlags & 0x31L) != 0) {
            DataBindingFun.setImageView(this.ivSaying, ivSayingDrawable);
            TextViewBindingAdapter.setText(this.tvSaying, tvSayingText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmTvDefinitionGetValue);
        }
        // The watchers are attached only on a full invalidation. Because the listeners read mVm
        // themselves, changing the view model does not require attaching them again.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textView75, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textView75androidTextAttrChanged);
        }
        // textView75 gets vm.date after its watcher is attached in the same pass.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.textView75, vmDateGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isSaying
        flag 1 (0x2L): vm.tvDefinition
        flag 2 (0x4L): vm.date
        flag 3 (0x8L): vm.isCloseVoice
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
