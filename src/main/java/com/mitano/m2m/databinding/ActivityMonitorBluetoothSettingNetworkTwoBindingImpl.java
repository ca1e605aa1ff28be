/*
 * Binds the network setup screen's views to a MonitorBluetoothSettingNetworkVM. The model's
 * wifiName and wifiPassword LiveData fill two text inputs and are written back from them, and its
 * isShowPassword flag picks the open-eye or close-eye icon. All pending work lives in the bit mask
 * mDirtyFlags, guarded by synchronizing on this object: setVm, invalidateAll and the LiveData
 * change callbacks set bits and request a rebind. executeBindings then takes and clears the mask,
 * re-reads and re-registers only the LiveData whose bits are set, and updates the matching views.
 * The two InverseBindingListener fields carry typed text back into the model; their text watchers
 * are attached only on a full rebind.
 */
package com.mitano.m2m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.BR;
import com.mitano.m2m.R;

public class ActivityMonitorBluetoothSettingNetworkTwoBindingImpl extends ActivityMonitorBluetoothSettingNetworkTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that carry no binding expression to slots in the bindings
        // array; slots 0 to 3 are absent here and are filled by the root and by the views the
        // library finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.view6, 5);
        sViewsWithIds.put(R.id.box1, 6);
        sViewsWithIds.put(R.id.give_help, 7);
        sViewsWithIds.put(R.id.tvDeviceNameHint, 8);
        sViewsWithIds.put(R.id.tip2, 9);
        sViewsWithIds.put(R.id.tip3, 10);
        sViewsWithIds.put(R.id.tvNameHint, 11);
        sViewsWithIds.put(R.id.tip4, 12);
        sViewsWithIds.put(R.id.tip5, 13);
        sViewsWithIds.put(R.id.tvPwHint, 14);
        sViewsWithIds.put(R.id.tip6, 15);
        sViewsWithIds.put(R.id.tip7, 16);
        sViewsWithIds.put(R.id.llNetWorkNames, 17);
        sViewsWithIds.put(R.id.tip8, 18);
        sViewsWithIds.put(R.id.llErrorLabels, 19);
        sViewsWithIds.put(R.id.llFunctionPlaces, 20);
        sViewsWithIds.put(R.id.llKnowledge, 21);
        sViewsWithIds.put(R.id.llFWIFI, 22);
        sViewsWithIds.put(R.id.llPwErrorLabels, 23);
        sViewsWithIds.put(R.id.llPwFunctionPlaces, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMonitorBluetoothSettingNetworkTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the length of the bindings array, slots 0 through 24, which matches the highest
        // index 24 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorBluetoothSettingNetworkTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (com.mitano.m2m.view.TitleBarView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[5]
            );
        // The library finds these views through tags it sets for binding; once the references are
        // held, the tags are cleared so the views' tag property is free again.
        this.etPassword.setTag(null);
        this.etWifiName.setTag(null);
        this.ivPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings sees every branch as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in, because 0x10 is part of every check mask:
                // 0x10 & 0x19, 0x10 & 0x1a and 0x10 & 0x1c are all non-zero, so every section
                // runs, including the text watcher setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the eye-choice bits, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the id of the vm variable, the same value passed to notifyPropertyChanged in
        // setVm; any other id returns false, telling the caller the variable does not belong to
        // this layout.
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
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 appears in masks 0x19, 0x1a and 0x1c, so a new model re-reads all three LiveData
            // and moves their observer registrations over to the new model's objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isShowPassword, 1
        // wifiPassword, 2 wifiName; returning true makes the library schedule a rebind.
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
        // A LiveData change is reported as BR._all; bit 0x1 then reruns only the eye-icon section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWifiPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmWifiPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWifiName(androidx.lifecycle.MutableLiveData<java.lang.String> VmWifiName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while binding sets
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWifiPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowPassword = null;
        com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWifiPassword = null;
        java.lang.String vmWifiNameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWifiName = null;
        android.graphics.drawable.Drawable ivPasswordAndroidDrawableIvPasswordAndBindingTrueViewR2DrawableCswOpenEyeViewR2DrawableCswCloseEye = null;
        java.lang.Boolean vmIsShowPasswordGetValue = null;


        // 0x1f covers bits 0 to 4; when none is set, the model is not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is isShowPassword (0x1), vm (0x8) and full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isShowPassword
                        vmIsShowPassword = vm.isShowPassword();
                    }
                    // Called even when the LiveData is null, so a null model clears the observer
                    // on slot 0.
                    updateLiveDataRegistration(0, vmIsShowPassword);


                    if (vmIsShowPassword != null) {
                        // read vm.isShowPassword.getValue()
                        vmIsShowPasswordGetValue = vmIsShowPassword.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowPassword.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowPasswordGetValue);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // shows the close eye; bits 0x40 and 0x20 record which branch was taken, in the
                // local copy only.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowPassword.getValue()) ? R.drawable.csw_open_eye : R.drawable.csw_close_eye
                    ivPasswordAndroidDrawableIvPasswordAndBindingTrueViewR2DrawableCswOpenEyeViewR2DrawableCswCloseEye = androidxDatabindingViewDataBindingSafeUnboxVmIsShowPasswordGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPassword.getContext(), R.drawable.csw_open_eye) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPassword.getContext(), R.drawable.csw_close_eye);
            }

            // 0x1a is wifiPassword (0x2), vm (0x8) and full rebind (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.wifiPassword
                        vmWifiPassword = vm.getWifiPassword();
                    }
                    updateLiveDataRegistration(1, vmWifiPassword);


                    if (vmWifiPassword != null) {
                        // read vm.wifiPassword.getValue()
                        vmWifiPasswordGetValue = vmWifiPassword.getValue();
                    }
            }
            // 0x1c is wifiName (0x4), vm (0x8) and full rebind (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.wifiName
                        vmWifiName = vm.getWifiName();
                    }
                    updateLiveDataRegistration(2, vmWifiName);


                    if (vmWifiName != null) {
                        // read vm.wifiName.getValue()
                        vmWifiNameGetValue = vmWifiName.getValue();
                    }
            }
        }
        // Example: a password change sets 0x2. Since 0x2 & 0x1a is 0x2, the password text is set,
        // while 0x2 & 0x1c is 0, so the name field is left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The library adapter skips text that equals what is already shown, so the value
            // written by the inverse listener does not reset the field as it comes back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmWifiPasswordGetValue);
        }
        // The listener fields never change, so the watchers are attached only when 0x10 is set,
        // which happens on the first bind and after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWifiName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWifiNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWifiName, vmWifiNameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The drawable chosen above is handed to the project's own setter; this runs only when
            // bit 0x1, 0x8 or 0x10 was set.
            com.mitano.m2m.utils.DataBindingFun.setImageView(this.ivPassword, ivPasswordAndroidDrawableIvPasswordAndBindingTrueViewR2DrawableCswOpenEyeViewR2DrawableCswCloseEye);
        }
    }
        /**
         * Two-way half for the password field: each text change reads the field's current string
         * and stores it in vm.wifiPassword, doing nothing while the model or its LiveData is null.
         */
        private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of vm.wifiPassword.getValue()
                //         is vm.wifiPassword.setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
                // localize variables for thread safety
                // vm.wifiPassword != null
                boolean vmWifiPasswordJavaLangObjectNull = false;
                // vm.wifiPassword
                androidx.lifecycle.MutableLiveData<java.lang.String> vmWifiPassword = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmWifiPassword = vm.getWifiPassword();

                    vmWifiPasswordJavaLangObjectNull = (vmWifiPassword) != (null);
                    if (vmWifiPasswordJavaLangObjectNull) {




                        // setValue fires onChangeVmWifiPassword, which sets bit 0x2 and triggers a
                        // rebind that writes the same text back into the field.
                        vmWifiPassword.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        /**
         * Two-way half for the name field: each text change stores the field's string in
         * vm.wifiName, and is skipped while the model or that LiveData is null.
         */
        private InverseBindingListener etWifiNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of vm.wifiName.getValue()
                //         is vm.wifiName.setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWifiName);
                // localize variables for thread safety
                // vm.wifiName != null
                boolean vmWifiNameJavaLangObjectNull = false;
                // vm.wifiName
                androidx.lifecycle.MutableLiveData<java.lang.String> vmWifiName = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmWifiName = vm.getWifiName();

                    vmWifiNameJavaLangObjectNull = (vmWifiName) != (null);
                    if (vmWifiNameJavaLangObjectNull) {




                        // This write comes back through onChangeVmWifiName as bit 0x4 and the name
                        // section of the next executeBindings.
                        vmWifiName.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isShowPassword
        flag 1 (0x2L): vm.wifiPassword
        flag 2 (0x4L): vm.wifiName
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowPassword.getValue()) is false
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowPassword.getValue()) is true
    flag mapping end*/
}
