/*
 * Renders one RedPackBalanceData row: createdAt goes to time, remark to title, and changeMoneyPlan
 * to an unnamed TextView together with a color string. Amounts above zero get a leading "+" and
 * "#ff333333". Zero, negative or null amounts show their plain text with "#FF8D0A", and a null
 * amount shows no text. setItem and invalidateAll set bits in mDirtyFlags and request a rebind,
 * and executeBindings takes and clears them under one lock before writing all four views.
 */
package com.mitano.m2m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRedPackBalanceBindingImpl extends ItemRedPackBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemRedPackBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 title, 2 time and 3 the amount TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRedPackBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, so bindings[2] becomes time and
        // bindings[1] becomes title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues a full first bind so all four views get written even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 4 is the item; any other id is rejected with false.
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.RedPackBalanceData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.RedPackBalanceData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double itemChangeMoneyPlan = null;
        com.mitano.m2m.net.data.RedPackBalanceData item = mItem;
        boolean itemChangeMoneyPlanJavaLangDoubleGt0 = false;
        double itemChangeMoneyPlan1 = 0.0;
        java.lang.String itemChangeMoneyPlanJavaLangObject = null;
        java.lang.String itemRemark = null;
        java.lang.String itemCreatedAt = null;
        java.lang.String plusItemChangeMoneyPlan = null;
        java.lang.String color = null;
        java.lang.String mboundView3Text = null;

        // Bit 0x1 is an item change and 0x2 a full rebind; if either is set, all fields are
        // re-read. A null item leaves every field null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                    // read item.changeMoneyPlan
                    itemChangeMoneyPlan = item.getChangeMoneyPlan();
                    // read item.remark
                    itemRemark = item.getRemark();
                }

                // read safeUnbox(item.changeMoneyPlan)
                itemChangeMoneyPlan1 = androidx.databinding.ViewDataBinding.safeUnbox(itemChangeMoneyPlan);
                // read (safeUnbox(item.changeMoneyPlan)) > (0.0)
                itemChangeMoneyPlanJavaLangDoubleGt0 = (itemChangeMoneyPlan1) > (0.0);
            // Bits 0x4 to 0x20 exist only in this local copy and record which side of the test was
            // taken: above zero sets 0x8 and 0x20, otherwise 0x4 and 0x10. For example, 12.5 sets
            // 0x20 and yields "+12.5", while -3.0 sets 0x10 and yields "-3.0".
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChangeMoneyPlanJavaLangDoubleGt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read itemChangeMoneyPlanJavaLangDoubleGt0 ? "#ff333333" : "#FF8D0A"
                color = ((itemChangeMoneyPlanJavaLangDoubleGt0) ? ("#ff333333") : ("#FF8D0A"));
        }
        // One of 0x10 or 0x20 is always set once the item bits are, so toString runs on every item
        // rebind; a null amount stays null here.
        if ((dirtyFlags & 0x30L) != 0) {

                // read itemChangeMoneyPlan.toString()
                itemChangeMoneyPlanJavaLangObject = itemChangeMoneyPlan != null? itemChangeMoneyPlan.toString():null;
            // Only amounts above zero reach this branch, so the amount is non-null and the text
            // never reads "+null".
            if ((dirtyFlags & 0x20L) != 0) {
                // read "+" + itemChangeMoneyPlan.toString()
                plusItemChangeMoneyPlan = "+" + itemChangeMoneyPlanJavaLangObject;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // positive amounts get a leading plus sign
                mboundView3Text = ((itemChangeMoneyPlanJavaLangDoubleGt0) ? (plusItemChangeMoneyPlan) : (itemChangeMoneyPlanJavaLangObject));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text and the color string both go to the same amount TextView; the color is
            // passed to DataBindingFun.setColor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
            com.mitano.m2m.utils.DataBindingFun.setColor(this.mboundView3, color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
