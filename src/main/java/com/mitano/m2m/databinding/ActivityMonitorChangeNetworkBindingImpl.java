/*
 * Binds a Wi-Fi name and password form to a MonitorBluetoothSettingNetworkVM in both directions. A
 * new VM or a changed LiveData value sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the LiveData
 * whose bits are set, and moves its observers onto them. It then pushes the values into
 * etWifiName, etPassword and the ivPassword drawable. User edits travel the other way through the
 * two InverseBindingListeners, which write into the VM's LiveData and so start the cycle again.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM;

public class ActivityMonitorChangeNetworkBindingImpl extends ActivityMonitorChangeNetworkBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each untagged view's resource id to its slot in the bindings array, filling slots 4
        // to 13; slots 0 to 3 are the root and the tagged views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297870, 4);
        sViewsWithIds.put(2131298555, 5);
        sViewsWithIds.put(2131297201, 6);
        sViewsWithIds.put(2131297963, 7);
        sViewsWithIds.put(2131296568, 8);
        sViewsWithIds.put(2131297202, 9);
        sViewsWithIds.put(2131297324, 10);
        sViewsWithIds.put(2131297109, 11);
        sViewsWithIds.put(2131297374, 12);
        sViewsWithIds.put(2131296458, 13);
    }
    /**
     * Root ConstraintLayout, kept only so its tag can be cleared; the parent binding exposes no
     * field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Writes the edited password back into Vm.wifiPassword
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordText = TextViewBindingAdapter.getTextString(etPassword);
            MonitorBluetoothSettingNetworkVM vm = mVm;
            // With no VM set, or a null LiveData from the getter, the edit stays in the view and
            // the model is not updated.
            if (vm != null) {
                MutableLiveData<String> vmWifiPassword = vm.getWifiPassword();
                if (vmWifiPassword != null) {
                    // Setting the value fires the observer registered in slot 1, so
                    // onChangeVmWifiPassword marks bit 0x2 and a rebind writes this text back into
                    // etPassword.
                    vmWifiPassword.setValue(passwordText);
                }
            }
        }
    };
    // Writes the edited Wi-Fi name back into Vm.wifiName
    private InverseBindingListener etWifiNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wifiNameText = TextViewBindingAdapter.getTextString(etWifiName);
            MonitorBluetoothSettingNetworkVM vm = mVm;
            // Same null rule as the password listener; the value lands in the LiveData watched
            // through slot 2, whose change sets bit 0x4.
            if (vm != null) {
                MutableLiveData<String> vmWifiName = vm.getWifiName();
                if (vmWifiName != null) {
                    vmWifiName.setValue(wifiNameText);
                }
            }
        }
    };

    public ActivityMonitorChangeNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 14-slot array, one slot per tagged or
        // id-mapped view, which the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorChangeNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives three observer slots, matching updateLiveDataRegistration ids
        // 0, 1, 2 and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.mitano.m2m.view.TitleBarView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Clears the layout tag that mapBindings used to find each bound view, so the tag is not
        // left on the view.
        this.etPassword.setTag(null);
        this.etWifiName.setTag(null);
        this.ivPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is contained in every test mask (0x19, 0x1a, 0x1c,
                // 0x1f), so that bit alone forces every block to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, meaning a change has arrived since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10, the id setVm also notifies, is accepted; any other id returns false and the
        // value is ignored.
        if (10 == variableId) {
            setVm((com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM Vm) {
        // Bit 0x8 sits in all three masks, so a new VM makes executeBindings re-read and
        // re-register all three LiveData fields, dropping observers on the old VM's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; a true result tells
        // ViewDataBinding a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmWifiPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmWifiName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowPassword, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, counts; every other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWifiPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmWifiPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWifiName(androidx.lifecycle.MutableLiveData<java.lang.String> VmWifiName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving while bindings run sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWifiPasswordGet = null;
        android.graphics.drawable.Drawable vmIsShowPasswordVmPasswordIvRightGetHighVmPasswordIvRightGetLowVmIsShowPasswordGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue = null;
        com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM vm = mVm;
        java.lang.String vmWifiNameGet = null;
        boolean vmIsShowPasswordGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWifiPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowPassword = null;
        java.lang.Boolean vmIsShowPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWifiName = null;

        // 0x1f covers flags 0 to 4, so the method skips all reads when nothing changed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is isShowPassword, vm and invalidateAll; for example, a new VM gives 0x8, and
            // 0x8 & 0x19 is nonzero, so this block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read Vm.isShowPassword
                        vmIsShowPassword = vm.isShowPassword();
                    }
                    // Runs even when the field is null; registering null removes the old observer
                    // from slot 0.
                    updateLiveDataRegistration(0, vmIsShowPassword);


                    if (vmIsShowPassword != null) {
                        // read Vm.isShowPassword.getValue()
                        vmIsShowPasswordGetValue = vmIsShowPassword.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.isShowPassword.getValue())
                    vmIsShowPasswordGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowPasswordGetValue);
                // These bits go only into the local copy and are not read later in this method.
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmIsShowPasswordGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // pick the password icon drawable from Vm.isShowPassword.getValue()
                    vmIsShowPasswordVmPasswordIvRightGetHighVmPasswordIvRightGetLowVmIsShowPasswordGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue = ((vmIsShowPasswordGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPassword.getContext(), 2131231324)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPassword.getContext(), 2131231323)));
            }

                // 0x1a is wifiPassword, vm and invalidateAll; typing in etWifiName sets only 0x4,
                // so this block is skipped and etPassword is left alone.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (vm != null) {
                            // read Vm.wifiPassword
                            vmWifiPassword = vm.getWifiPassword();
                        }
                        updateLiveDataRegistration(1, vmWifiPassword);


                        if (vmWifiPassword != null) {
                            // read Vm.wifiPassword.getValue()
                            vmWifiPasswordGet = vmWifiPassword.getValue();
                        }
                }
                // 0x1c is wifiName, vm and invalidateAll, giving the Wi-Fi name its own refresh
                // path independent of the password.
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (vm != null) {
                            // read Vm.wifiName
                            vmWifiName = vm.getWifiName();
                        }
                        updateLiveDataRegistration(2, vmWifiName);


                        if (vmWifiName != null) {
                            // read Vm.wifiName.getValue()
                            vmWifiNameGet = vmWifiName.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when there is no VM or no value, so the password field is set from
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmWifiPasswordGet);
        }
        // Watchers are installed only on invalidateAll; a later setVm does not reinstall them, and
        // the listeners read mVm on each edit, so they follow the current VM anyway.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWifiName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWifiNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWifiName, vmWifiNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs under the same 0x19 mask that picked the drawable, so the icon changes only
            // when the visibility flag or the VM changes.
            com.mitano.m2m.utils.DataBindingFun.setImageView(this.ivPassword, vmIsShowPasswordVmPasswordIvRightGetHighVmPasswordIvRightGetLowVmIsShowPasswordGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.isShowPassword
        flag 1 (0x2L): Vm.wifiPassword
        flag 2 (0x4L): Vm.wifiName
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): Vm.isShowPassword.getValue() is false
        flag 6 (0x40L): Vm.isShowPassword.getValue() is true
    flag mapping end*/
}
