/*
 * Concrete binding for item_member_sign_in_dialog: it keeps the root, five text views and the
 * button, shows the item's name, text and one of two amount strings, and toggles visibility by the
 * item's gold flag. setItem marks bit 0x1 and invalidateAll marks 0x4; executeBindings reads the
 * item when either is set. It then widens its local flags with 0x10 or 0x8, so only the amount
 * string that the flag selects is fetched. The click presenter is read at click time, so setting
 * it refreshes no view, and the listener is attached only on a full rebind.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMemberSignInDialogBindingImpl extends ItemMemberSignInDialogBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id table is needed; all seven views come straight from the mapBindings slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMemberSignInDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 to 5 are the text views, 6 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMemberSignInDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        // Each mapped view has its tag cleared; setRootTag then records this binding on the root.
        this.btn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Leaves only 0x4 after the all-ones initial value, so the first pass both binds the item
        // views and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids agree with the setters' notifyPropertyChanged calls: 4 for item, 1 for click; other
        // ids return false.
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.MemberSignInData) variable);
        }
        else if (1 == variableId) {
            setClick((com.mitano.m2m.adapter.MemberSignInDialogAdapter.OnClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.MemberSignInData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.mitano.m2m.adapter.MemberSignInDialogAdapter.OnClickPresenter Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is never tested by executeBindings; the new presenter simply takes effect on
            // the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter racing with binding keeps its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewTextA = null;
        com.mitano.m2m.net.data.MemberSignInData item = mItem;
        java.lang.String itemIsGoldViewGONEViewVISIBLE = null;
        java.lang.String itemIsGoldViewVISIBLEViewGONE = null;
        java.lang.String itemRewardGoldStr = null;
        java.lang.String itemDeductionStr = null;
        java.lang.String itemGetText = null;
        boolean itemIsGold = false;
        java.lang.String itemGetName = null;

        // Runs when the item changed (0x1) or on a full rebind (0x4); a null item leaves
        // itemIsGold false and every string null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.isGold
                    itemIsGold = item.isGold();
                    // read item.name
                    itemGetName = item.getName();
                    // read item.text
                    itemGetText = item.getText();
                }
            // Adds the bit of the only amount string needed: gold adds 0x150, which contains 0x10,
            // so rewardGoldStr is read; otherwise 0xa8, which contains 0x8, so deductionStr is
            // read. Example: after setItem on a gold item the flags go from 0x1 to 0x151, so the
            // 0x10 block runs and the 0x8 block does not.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsGold) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }


                // read item.isGold ? "gone" : "visible"
                itemIsGoldViewGONEViewVISIBLE = ((itemIsGold) ? ("gone") : ("visible"));
                // read item.isGold ? "visible" : "gone"
                itemIsGoldViewVISIBLEViewGONE = ((itemIsGold) ? ("visible") : ("gone"));
        }
        if ((dirtyFlags & 0x10L) != 0) {



                if (item != null) {
                    // read item.rewardGoldStr
                    itemRewardGoldStr = item.getRewardGoldStr();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {



                if (item != null) {
                    // read item.deductionStr
                    itemDeductionStr = item.getDeductionStr();
                }
        }

        // Example: for a non-gold item textViewTextA takes deductionStr, while the rewardGoldStr
        // local stays null.
        if ((dirtyFlags & 0x5L) != 0) {
                // read item.isGold ? item.rewardGoldStr : item.deductionStr
                textViewTextA = ((itemIsGold) ? (itemRewardGoldStr) : (itemDeductionStr));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Gold gives btn and mboundView2 "visible" and mboundView1 "gone", non-gold the
            // reverse; mboundView3 shows the chosen amount and a null string clears a text.
            com.mitano.m2m.utils.DataBindingFun.setVisibility(this.btn, itemIsGoldViewVISIBLEViewGONE);
            com.mitano.m2m.utils.DataBindingFun.setVisibility(this.mboundView1, itemIsGoldViewGONEViewVISIBLE);
            com.mitano.m2m.utils.DataBindingFun.setVisibility(this.mboundView2, itemIsGoldViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textViewTextA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemGetText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, since the listener object itself never changes.
            this.btn.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // item
        com.mitano.m2m.net.data.MemberSignInData item = mItem;
        // click
        com.mitano.m2m.adapter.MemberSignInDialogAdapter.OnClickPresenter click = mClick;



        // With no presenter the click is dropped; otherwise the presenter gets the item current at
        // click time, which may be null.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.btnClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): null
        flag 3 (0x8L): item.deductionStr
        flag 4 (0x10L): item.rewardGoldStr
    flag mapping end*/
}
