/*
 * Implements the friend-setting binding. It wires the layout's views into fields and tracks
 * changes in a bit mask. On each binding pass it copies the item's mobile, nickname and shared
 * state into three TextViews. setItem, or setVariable with id 4, stores the item, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings reads and clears the mask under
 * the object lock, then updates the views if either bit was set. The mask is touched only inside
 * synchronized blocks.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class ActivityMonirorFriendSettingBindingImpl extends ActivityMonirorFriendSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 4 through 9 of the bindings array; slots 0 through 3 are filled from
     * tagged views instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View IDs mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297870, 4);
        sViewsWithIds.put(2131296559, 5);
        sViewsWithIds.put(2131296570, 6);
        sViewsWithIds.put(2131296577, 7);
        sViewsWithIds.put(2131296578, 8);
        sViewsWithIds.put(2131296458, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityMonirorFriendSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 10-slot array from tags and sViewsWithIds; sIncludes
        // is null, so no included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMonirorFriendSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are watched. Slot 9 becomes btn, slots 5 to
        // 8 the card views, slot 4 the title bar and slot 3 tvShare.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (CardView) bindings[5]
            , (CardView) bindings[6]
            , (CardView) bindings[7]
            , (CardView) bindings[8]
            , (com.mitano.m2m.view.TitleBarView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on each bound view once it has been placed in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvShare.setTag(null);
        // Marks root with this binding so it can be found from the view later; invalidateAll then
        // forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing, leaving only bit 0x2; executeBindings tests
                // 0x3, so either this bit or the item bit triggers updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by setItem or invalidateAll and not yet consumed by executeBindings
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only variable id this binding accepts; any other id returns false to tell the
        // caller nothing was set.
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.MonitorShareData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.MonitorShareData Item) {
        // The field is written before the flag, so a pass that sees bit 0x1 also sees the new
        // item; notifyPropertyChanged(4) then informs listeners of that same id.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the mask together, so a setItem arriving during the pass sets a
            // fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitano.m2m.net.data.MonitorShareData item = mItem;
        int itemIsSharedInt0 = 0;
        java.lang.String tvShareAndroidStringIsSharedStrId = null;
        java.lang.String itemNickname = null;
        boolean itemIsShared = false;
        java.lang.String itemMobile = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves mobile and nickname null and the shared flag false, so two
                // views are emptied and tvShare gets the second string.
                if (item != null) {
                    // read item.isShared
                    itemIsShared = item.isShared();
                    // read item.mobile
                    itemMobile = item.getMobile();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: isShared() true gives itemIsSharedInt0 = 1 and picks the first string
                // literal below; false gives 0 and picks the second.
                if(itemIsShared) {
                        dirtyFlags |= 0x8L;
                        itemIsSharedInt0 = 1;
                }
                else {
                        dirtyFlags |= 0x4L;
                        itemIsSharedInt0 = 0;
                }
            }
                tvShareAndroidStringIsSharedStrId = itemIsSharedInt0 != 0 ? "\u5df2\u5206\u4eab" : "\u672a\u5206\u4eab";
        }
        // All three values come from the one item read at the start of this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShare, tvShareAndroidStringIsSharedStrId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
