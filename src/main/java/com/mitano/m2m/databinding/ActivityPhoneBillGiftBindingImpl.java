/*
 * Implements the phone bill gift binding by tracking pending work in a bit mask and applying it in
 * executeBindings. setClick and setViewModel each set one bit and request a rebind. The library
 * later runs executeBindings, which takes and clears the mask under the object lock. It then
 * recomputes the button's visibility and the list's bottom padding from viewModel.isMember(). On
 * the first pass it also attaches the click listener. A click on btnOpenMc goes through
 * ClickCallback to _internalCallbackOnClick, which calls btnOpenMember on whatever presenter is
 * set at that moment.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public class ActivityPhoneBillGiftBindingImpl extends ActivityPhoneBillGiftBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is found by id, into slot 3. Slots 0 to 2 are filled from binding
        // tags on the root, the list and the button, which is why the constructor clears those
        // tags.
        sViewsWithIds.put(R.id.tbView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public ActivityPhoneBillGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 4 is the size of the bindings array, one slot for each view the layout maps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneBillGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable fields are tracked. This matches the empty switch
        // in onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.mitano.m2m.view.TitleBarView) bindings[3]
            );
        this.btnOpenMc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback28 = new ClickCallback(this, 1);
        // Replaces the all-ones initial mask with just 0x4, so the first pass does all the work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask as well as its own test. A full invalidation
                // therefore recomputes visibility and padding and also reattaches the listener.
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
        // Ids 1 and 9 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // reports false.
        if (1 == variableId) {
            setClick((com.mitano.m2m.activity.member.PhoneBillGiftActivity.OnClickPresenter) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.mitano.m2m.activity.member.viewModel.MemberGiftVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.mitano.m2m.activity.member.PhoneBillGiftActivity.OnClickPresenter Click) {
        this.mClick = Click;
        synchronized(this) {
            // No binding step tests 0x1, because the presenter is read afresh on each click rather
            // than during binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mitano.m2m.activity.member.viewModel.MemberGiftVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so a new view model recomputes the button's visibility
            // and the list's padding on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing together means a setter call made during this pass sets a
            // fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitano.m2m.activity.member.viewModel.MemberGiftVM viewModel = mViewModel;
        java.lang.String viewModelMemberGoneVisible = null;
        boolean viewModelMember = false;
        int viewModelMemberInt50Int120 = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves viewModelMember false. The button then stays "visible"
                // and the padding value is 120.
                if (viewModel != null) {
                    // read viewModel.isMember()
                    viewModelMember = viewModel.isMember();
                }
            // Bits 0x8 to 0x40 only record which branch was taken. Nothing after this point reads
            // them.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelMember) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isMember() ? "gone" : "visible"
                viewModelMemberGoneVisible = ((viewModelMember) ? ("gone") : ("visible"));
                // read viewModel.isMember() ? 50 : 120
                viewModelMemberInt50Int120 = ((viewModelMember) ? (50) : (120));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Both helpers take the values as computed above, so the visibility is passed as a
            // string, not a View constant.
            com.mitano.m2m.utils.DataBindingFun.setVisibility(this.btnOpenMc, viewModelMemberGoneVisible);
            com.mitano.m2m.utils.DataBindingFun.setPaddingBottom(this.recyclerView, viewModelMemberInt50Int120);
        }
        // Only a full invalidation sets 0x4, so the listener is attached after construction and
        // after any later invalidateAll call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnOpenMc.setOnClickListener(mCallback28);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.mitano.m2m.activity.member.PhoneBillGiftActivity.OnClickPresenter click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        // With no presenter set, the click is ignored.
        if (clickJavaLangObjectNull) {




            click.btnOpenMember();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): viewModel.isMember() is false
        flag 4 (0x10L), flag 6 (0x40L): viewModel.isMember() is true
    flag mapping end*/
}
