/*
 * Concrete binding for item_member_sign_in that maps the root and five id'd views, stores the
 * presenter, item and isCanSign, and wires one click listener on llPrivilege. Each setter ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * lock and reattaches the listener only when bit 0x8 is set, which only invalidateAll sets. Clicks
 * reach _internalCallbackOnClick, which reads the current item, presenter and flag, so changing
 * those values refreshes no view.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMemberSignInBindingImpl extends ItemMemberSignInBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array, slots 1 to 5; slot 0 is
        // passed to the constructor as llPrivilege.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297236, 1);
        sViewsWithIds.put(2131297210, 2);
        sViewsWithIds.put(2131298062, 3);
        sViewsWithIds.put(2131298194, 4);
        sViewsWithIds.put(2131298481, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemMemberSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: slot 0 plus the five mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMemberSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.llPrivilege.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickCallback(this, 1);
        // Narrows the all-ones initial flag value to 0x8 alone, so the first executeBindings
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits recorded only for variables count too, so this stays true until executeBindings
        // clears them.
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
        // Ids match those each setter passes to notifyPropertyChanged: 4 for item, 1 for click, 3
        // for isCanSign; any other id returns false and changes nothing.
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.MemberSignInfoDetailData) variable);
        }
        else if (1 == variableId) {
            setClick((com.mitano.m2m.adapter.MemberSignInAdapter.OnClickPresenter) variable);
        }
        else if (3 == variableId) {
            setIsCanSign((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.MemberSignInfoDetailData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x8, so a new item reattaches
            // nothing and is simply used on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.mitano.m2m.adapter.MemberSignInAdapter.OnClickPresenter Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsCanSign(@Nullable Boolean IsCanSign) {
        this.mIsCanSign = IsCanSign;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so bits a setter adds while binding runs
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {

            this.llPrivilege.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // item
        com.mitano.m2m.net.data.MemberSignInfoDetailData item = mItem;
        // click
        com.mitano.m2m.adapter.MemberSignInAdapter.OnClickPresenter click = mClick;
        // isCanSign
        java.lang.Boolean isCanSign = mIsCanSign;



        // A null presenter makes the click a no-op; item and isCanSign are passed as they are,
        // even when null.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.btnClick(item, isCanSign);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): isCanSign
        flag 3 (0x8L): null
    flag mapping end*/
}
