/*
 * Connects one video history row to its click handler. Two views get listeners, and each tap is
 * routed by a numeric source id either to btnClick with the item and position or to btnDownload
 * with the item alone. Setters store the item, position or handler, set a dirty bit, notify
 * observers and request a rebind, and executeBindings consumes those bits under a lock. Only the
 * initial full-invalidation bit attaches the listeners, so later setter calls leave the views
 * unchanged, and taps read the current fields when they happen.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public class ItemMonitorVideoHistoryListBindingImpl extends ItemMonitorVideoHistoryListBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_text goes to slot 3 and iv_wave to slot 4 of the five-slot array built by
        // mapBindings; slots 0 to 2 hold the root, llBg and the inner LinearLayout, read by index
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.iv_wave, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Listener for the inner LinearLayout, created with source id 2, so its taps reach
     * btnDownload.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Listener for llBg, created with source id 1, so its taps reach btnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ItemMonitorVideoHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of five, indexed by the slots the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMonitorVideoHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the captured views, then setRootTag associates the root view with
        // this binding.
        this.llBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Both listeners are created before invalidateAll, so the first executeBindings can attach
        // them.
        mCallback27 = new ClickCallback(this, 2);
        mCallback26 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only flag 3, the one executeBindings
                // checks; any earlier item, position or click bits are dropped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the four flag bits is still set, meaning a setter or invalidateAll
            // has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids to setters: 4 is item, 7 is position and 1 is click. For example,
        // setVariable(7, 3) stores position 3 and returns true, while setVariable(2, x) changes
        // nothing and returns false. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.PlaybackFile) variable);
        }
        else if (7 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setClick((com.mitano.m2m.activity.monitor.playback.segment.LocalStorageFragment.OnClickVideoHistoryList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.PlaybackFile Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0 (0x1) marks item; setPosition sets 0x2 and setClick sets 0x4, as listed in
            // the flag mapping below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.mitano.m2m.activity.monitor.playback.segment.LocalStorageFragment.OnClickVideoHistoryList Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set by a concurrent setter wait
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction dirtyFlags is 0x8, so both listeners are set; a
        // later setItem alone gives 0x1, which fails this test and does nothing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llBg.setOnClickListener(mCallback26);
            this.mboundView2.setOnClickListener(mCallback27);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number passed to ClickCallback: 1 comes from llBg and 2 from the inner
        // LinearLayout. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // item
                com.mitano.m2m.net.data.PlaybackFile item = mItem;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.mitano.m2m.activity.monitor.playback.segment.LocalStorageFragment.OnClickVideoHistoryList click = mClick;



                // A null handler makes the tap do nothing; the item may be null and is passed on
                // as is.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.btnDownload(item);
                }
                break;
            }
            case 1: {
                // item
                com.mitano.m2m.net.data.PlaybackFile item = mItem;
                // position
                java.lang.Integer position = mPosition;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.mitano.m2m.activity.monitor.playback.segment.LocalStorageFragment.OnClickVideoHistoryList click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // position is passed as the boxed Integer, which is still null if no position
                    // was ever set.
                    click.btnClick(item, position);
                }
                break;
            }
        }
    }
    /**
     * invalidateAll in the constructor replaces this all-ones starting value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
