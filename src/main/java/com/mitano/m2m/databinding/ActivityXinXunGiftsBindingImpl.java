/*
 * Keeps the gifts screen's views in step with its two variables. Setting the click presenter or
 * the view model records a bit in mDirtyFlags (0x1 click, 0x2 view model, 0x4 full invalidate) and
 * requests a rebind. executeBindings later takes and clears those bits under a lock and updates
 * only the views they affect. The open button's listener is a ClickCallback that routes back into
 * _internalCallbackOnClick, which reads the current presenter at click time.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public class ActivityXinXunGiftsBindingImpl extends ActivityXinXunGiftsBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts tb_view at index 3 of the four-slot bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.tb_view, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityXinXunGiftsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills an array of 4 views from root. Index 0 is the root ConstraintLayout, 1
        // the RecyclerView, 2 the open button and 3 the title bar, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityXinXunGiftsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.mitano.m2m.view.TitleBarView) bindings[3]
            );
        // Tags on the bound views are cleared once the views are found. setRootTag stores this
        // binding on root so it can be fetched from the view later.
        this.btnOpenMc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        // Marks everything dirty and schedules the first pass, so the listener is attached even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x4 is enough to satisfy both the view-model mask 0x6 and
                // the listener mask 0x4 in executeBindings.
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
        // Ids 1 and 9 are the same ids that setClick and setViewModel pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setClick((com.mitano.m2m.activity.member.XinXunGiftsActivity.OnClickPresenter) variable);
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
    public void setClick(@Nullable com.mitano.m2m.activity.member.XinXunGiftsActivity.OnClickPresenter Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 lies in neither mask that executeBindings tests, so a new presenter updates
            // no view. The listener picks up mClick when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mitano.m2m.activity.member.viewModel.MemberGiftVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so a new view model re-runs the visibility and
            // padding updates on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a count of 0), so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during binding sets
            // fresh bits that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitano.m2m.activity.member.viewModel.MemberGiftVM viewModel = mViewModel;
        java.lang.String viewModelIsMemberVisibility = null;
        boolean viewModelIsMember = false;
        int viewModelIsMemberViewPaddingViewPadding30ViewPadding120 = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null view model leaves viewModelIsMember false, so the screen binds as for a
                // non-member.
                if (viewModel != null) {
                    // read viewModel.isMember()
                    viewModelIsMember = viewModel.isMember();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsMember) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // members don't see the open button
                viewModelIsMemberVisibility = ((viewModelIsMember) ? ("gone") : ("visible"));
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsMember) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // less bottom padding when the button is hidden
                viewModelIsMemberViewPaddingViewPadding30ViewPadding120 = ((viewModelIsMember) ? (30) : (120));
        }
        // Example: with a view model whose isMember() is true, the button gets "gone" and the list
        // a bottom padding of 30. With false or a null view model, it gets "visible" and 120.
        if ((dirtyFlags & 0x6L) != 0) {
            com.mitano.m2m.utils.DataBindingFun.setVisibility(this.btnOpenMc, viewModelIsMemberVisibility);
            com.mitano.m2m.utils.DataBindingFun.setPaddingBottom(this.recyclerView, viewModelIsMemberViewPaddingViewPadding30ViewPadding120);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on a full invalidate and not on
        // each variable change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnOpenMc.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.mitano.m2m.activity.member.XinXunGiftsActivity.OnClickPresenter click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            // Runs only when a presenter has been set; with none, the click is ignored.
            click.btnOpenMember();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
