/*
 * Binds a feedback commodity item and a click presenter onto a card of nine views. The setters
 * store the value, set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under a lock and writes the item's strings and the visible/gone choices into
 * the text views and buttons. The two button listeners are attached once, and each click reads the
 * current item and presenter, so swapping the presenter needs no rebind. mDirtyFlags is the only
 * shared state, and every access to it synchronizes on this object.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Acts as its own ClickHandler: each ClickCallback below is built with this object and an id, and
 * that id is the sourceId that _internalCallbackOnClick switches on.
 */
public class ItemFeedbackCommodityBindingImpl extends ItemFeedbackCommodityBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views reached only by
        // id, so mapBindings finds every view by its binding index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemFeedbackCommodityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for nine views indexed 0 to 8, matching the nine mboundView fields that
        // the private constructor fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to report and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback16 = new ClickCallback(this, 2);
        // Id 1 is attached to mboundView3, whose visibility follows expressNo, and id 2 is
        // attached to mboundView6; executeBindings attaches both only when bit 0x4 is set.
        mCallback15 = new ClickCallback(this, 1);
        // Overwrites the all-ones field initializer with 0x4, so the first executeBindings sets
        // every text and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone forces a full pass: the text block tests mask 0x5 and the listener
                // block tests 0x4, so both run, and any pending item or click bit is covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 1 are the same ids the setters pass to notifyPropertyChanged for item and
        // click; any other id is left alone and false is returned, so the caller knows the
        // variable was not taken.
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.FeedbackCommodityItemData) variable);
        }
        else if (1 == variableId) {
            setClick((com.mitano.m2m.adapter.FeedbackCommodityAdapter.OnClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.FeedbackCommodityItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so the next executeBindings rereads every item
            // field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.mitano.m2m.adapter.FeedbackCommodityAdapter.OnClickPresenter Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 lies outside both masks that executeBindings tests, so a new presenter
            // changes no view; the click handler reads mClick when a click happens.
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
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemExpressNo = null;
        java.lang.String itemExpressNoString = null;
        java.lang.String itemRemark = null;
        com.mitano.m2m.net.data.FeedbackCommodityItemData item = mItem;
        java.lang.String itemExpressCompanyString = null;
        java.lang.String itemCreatedAt = null;
        java.lang.String itemStatusString = null;
        java.lang.String itemNumber = null;
        java.lang.String expressNoVisibility = null;
        java.lang.String remarkVisibility = null;
        java.lang.String statusVisibility = null;
        boolean hasExpressNo = false;
        boolean hasRemark = false;

        // Mask 0x5 is item (0x1) or invalidate-all (0x4); a change to click alone skips this
        // block.
        if ((dirtyFlags & 0x5L) != 0) {

                // When item is null every string stays null, so each text view is cleared.
                if (item != null) {
                    // read item.expressNo
                    itemExpressNo = item.getExpressNo();
                    // read item.expressNoString
                    itemExpressNoString = item.getExpressNoString();
                    // read item.remark
                    itemRemark = item.getRemark();
                    // read item.expressCompanyString
                    itemExpressCompanyString = item.getExpressCompanyString();
                    // read item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                    // read item.statusString
                    itemStatusString = item.getStatusString();
                    // read item.number
                    itemNumber = item.getNumber();
                }


                // read item.expressNo != ""
                hasExpressNo = !"".equals(itemExpressNo);
            // An expressNo counts as absent only when it equals the empty string; a null value, as
            // when item is null, makes hasExpressNo true and leaves mboundView3 visible.
            if((dirtyFlags & 0x5L) != 0) {
                if(hasExpressNo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.expressNo != "" ? "visible" : "gone"
                expressNoVisibility = ((hasExpressNo) ? ("visible") : ("gone"));
                // read item.remark.length() > 0
                hasRemark = (itemRemark != null ? itemRemark.length() : 0) > 0;
            // A null remark counts as length 0. Remark and status are shown one at a time: a
            // remark of "ok" makes mboundView7 visible and mboundView8 gone, and a null or empty
            // remark gives the reverse.
            if((dirtyFlags & 0x5L) != 0) {
                if(hasRemark) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.remark.length() > 0 ? "gone" : "visible"
                statusVisibility = ((hasRemark) ? ("gone") : ("visible"));
                // read item.remark.length() > 0 ? "visible" : "gone"
                remarkVisibility = ((hasRemark) ? ("visible") : ("gone"));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView6 gets no text or visibility here; only its click listener is set below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemExpressCompanyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemExpressNoString);
            // Visibility is passed as the string "visible" or "gone", and
            // DataBindingFun.setVisibility turns it into a view state.
            com.mitano.m2m.utils.DataBindingFun.setVisibility(this.mboundView3, expressNoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemRemark);
            com.mitano.m2m.utils.DataBindingFun.setVisibility(this.mboundView7, remarkVisibility);
            com.mitano.m2m.utils.DataBindingFun.setVisibility(this.mboundView8, statusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemStatusString);
        }
        // The listeners depend on no variable, so they are attached only after invalidateAll,
        // which includes the first pass started by the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.number
        java.lang.String itemNumber = null;
        // item
        com.mitano.m2m.net.data.FeedbackCommodityItemData item = mItem;
        // item.expressNo
        java.lang.String itemExpressNo = null;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.mitano.m2m.adapter.FeedbackCommodityAdapter.OnClickPresenter click = mClick;



        // Both cases call the same btn method, so the presenter tells the two buttons apart only
        // by the argument: number for id 2, expressNo for id 1.
        switch(sourceId) {
            case 2: {
                // android source
                {
                    // item != null
                    itemJavaLangObjectNull = (item) != (null);
                    if(itemJavaLangObjectNull) {


                        // click != null
                        clickJavaLangObjectNull = (click) != (null);
                    }
                    // clickJavaLangObjectNull stays false when item is null, so the presenter is
                    // called only when both item and click are set.
                    if(clickJavaLangObjectNull) {


                        // item.number
                        itemNumber = item.getNumber();


                        // Passes item.number as returned, which may be null.
                        click.btn(itemNumber);
                    }
                }
                break;
            }
            case 1: {
                // android source
                {
                    // item != null
                    itemJavaLangObjectNull = (item) != (null);
                    if(itemJavaLangObjectNull) {


                        // click != null
                        clickJavaLangObjectNull = (click) != (null);
                    }
                    if(clickJavaLangObjectNull) {


                        // item.expressNo
                        itemExpressNo = item.getExpressNo();


                        // mboundView3 also shows when expressNo is null, so btn can receive null
                        // here.
                        click.btn(itemExpressNo);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): null
        flags 3-8 (0x8L-0x100L): branches of the visibility expressions
    flag mapping end*/
}
