/*
 * Binds a MemberGiftData to the gift row and routes button clicks to a presenter. Setters record
 * what changed as bits in mDirtyFlags and request a rebind. executeBindings then takes those bits
 * under a lock and derives the texts, colors, button background and row visibility from
 * item.status. Only status 0 gets the dark color set; status 1, -1 and -2 hide the button row. The
 * click listener is attached once, on a full pass, and reads the current item and presenter at
 * click time.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitano.m2m.utils.DataBindingFun;

public class ItemUserGiftBindingImpl extends ItemUserGiftBinding implements ClickCallback.ClickHandler {

    /**
     * Both are null because the layout has no included layouts and no extra id-only views, so
     * mapBindings finds only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * The item and presenter are read when the click happens, not when bindings last ran, so a
     * click after setItem but before the next pass already passes the newest item. If no presenter
     * is set, the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int _id, android.view.View view) {
        // Listener Stub Implementation, listener.btnClick
        com.mitano.m2m.net.data.MemberGiftData item = mItem;
        com.mitano.m2m.adapter.UserGiftsAdapter.OnClickPresenter click = mClick;
        if (click != null) {
            click.btnClick(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemUserGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views by their layout tags into an array. Index 0 is the
        // content root, indices 1 and 2 are the two text views kept privately, and index 7 is btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemUserGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // These calls clear the tags the views carried from the layout, after mapBindings has used
        // them to locate each view.
        this.btn.setTag(null);
        this.content.setTag(null);
        this.llBtn.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView55.setTag(null);
        this.textView57.setTag(null);
        this.tvDate.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallback(this, 1);
        // Schedules a first full pass, so the texts, colors and the click listener are applied
        // before anything else changes them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x4 on its own is enough, because every
                // check in executeBindings tests 0x5 or 0x4.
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

    // variable ids: 4 = item, 1 = click
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 4 maps to item and id 1 to click. Any other id leaves all state untouched and returns
        // false, which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.MemberGiftData) variable);
        }
        else if (1 == variableId) {
            setClick((com.mitano.m2m.adapter.UserGiftsAdapter.OnClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.MemberGiftData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told first; then a pass is requested that will
        // recompute everything derived from item.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.mitano.m2m.adapter.UserGiftsAdapter.OnClickPresenter Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so no field change ever triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // sets its bits again and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitano.m2m.net.data.MemberGiftData item = mItem;
        java.lang.Integer statusInt = null;
        java.lang.String priceRmbStr = null;
        java.lang.String itemGoodsName = null;
        java.lang.String itemDiscountPrice = null;
        java.lang.String displayDealInt = null;
        java.lang.String display = null;
        int statusIntValue = 0;
        boolean displayApplyVoucher = false;
        boolean displaySpecifyInt = false;
        boolean dealStatus = false;
        Drawable btnAndroidDrawableBtn = null;
        java.lang.String btnColorValue = null;
        java.lang.String priceColorValue = null;
        java.lang.String itemStatus = null;
        java.lang.String applyNum = null;
        java.lang.String statusString = null;
        boolean applyOrDealStatus = false;
        java.lang.String llBtnVisibility = null;

        // Runs when bit 0x1 (item) or 0x4 (full) is set. With a null item, the strings stay null
        // and safeUnbox turns the null status into 0, so the row is styled like status 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.priceRmbStr
                    priceRmbStr = item.getPriceRmbStr();
                    // read item.status
                    statusInt = item.getStatus();
                    // read item.goodsName
                    itemGoodsName = item.getGoodsName();
                    // read item.discountPrice
                    itemDiscountPrice = item.getDiscountPrice();
                }

                // read "满" + item.priceRmbStr
                displayDealInt = "满" + priceRmbStr;
                // read ViewDataBinding.safeUnbox(item.status)
                statusIntValue = ViewDataBinding.safeUnbox(statusInt);
                // read "满" + item.priceRmbStr + "元可用"
                display = displayDealInt + "元可用";

            // read item.status == 1
            displayApplyVoucher = statusIntValue == 1;
            // read item.status == 0
            displaySpecifyInt = statusIntValue == 0;
            // read item.status == -1
            dealStatus = statusIntValue == -1;
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= displayApplyVoucher ? 0x110000L : 0x88000L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= displaySpecifyInt ? 0x1450L : 0xA28L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= dealStatus ? 0x40000L : 0x20000L;
            }

                // Status 1 picks the first drawable and text color #434343 for the button; any
                // other status picks the second drawable and #332819. For the texts, status 0
                // gives dark colors, and every other status, such as 1, -1 or -2, gives the grey
                // #ff999999 or #999999.
                btnAndroidDrawableBtn = AppCompatResources.getDrawable(btn.getContext(), displayApplyVoucher ? 2131230925 : 2131231016);
                btnColorValue = displayApplyVoucher ? "#434343" : "#332819";
                // read item.status == 0 ? "#613300" : "#ff999999"
                priceColorValue = displaySpecifyInt ? "#613300" : "#ff999999";
                // read item.status == 0 ? "#333333" : "#ff999999"
                itemStatus = displaySpecifyInt ? "#333333" : "#ff999999";
                // read item.status == 0 ? "#666666" : "#ff999999"
                applyNum = displaySpecifyInt ? "#666666" : "#ff999999";
                // read item.status == 0 ? "#613300" : "#999999"
                statusString = displaySpecifyInt ? "#613300" : "#999999";
        }

        // read item.status == 1 || item.status == -1
        if ((dirtyFlags & 0x5L) != 0) {
            // Status 1 or -1 hides the row. Setting 0x2000 records that neither matched, and the
            // next statement tests that bit before it checks for -2.
            applyOrDealStatus = displayApplyVoucher || dealStatus;
            dirtyFlags |= applyOrDealStatus ? 0x4000L : 0x2000L;
        }
        // read item.status == -2, only evaluated when the status is neither 1 nor -1
        boolean llBtnGone = (dirtyFlags & 0x2000L) != 0 && statusIntValue == -2;
        if ((dirtyFlags & 0x5L) != 0) {
            if (applyOrDealStatus) {
                llBtnGone = true;
            }
            dirtyFlags |= llBtnGone ? 0x100L : 0x80L;
            // Trace: status 1 or -1 gives gone through applyOrDealStatus, status -2 gives gone
            // through the check above, and status 0 or any other value gives visible.
            // DataBindingFun.setVisibility receives this string form.
            llBtnVisibility = llBtnGone ? "gone" : "visible";
        }

        // The view updates all run together, and only when item changed or a full pass was
        // requested. textView57 and tvDate share the applyNum color, and tvDate's text is not set
        // here.
        if ((0x5L & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.btn, btnAndroidDrawableBtn);
            DataBindingFun.setColor(this.btn, btnColorValue);
            DataBindingFun.setVisibility(this.llBtn, llBtnVisibility);
            DataBindingFun.setColor(this.mboundView1, statusString);
            TextViewBindingAdapter.setText(this.mboundView2, itemDiscountPrice);
            DataBindingFun.setColor(this.mboundView2, priceColorValue);
            TextViewBindingAdapter.setText(this.textView55, itemGoodsName);
            DataBindingFun.setColor(this.textView55, itemStatus);
            TextViewBindingAdapter.setText(this.textView57, display);
            DataBindingFun.setColor(this.textView57, applyNum);
            DataBindingFun.setColor(this.tvDate, applyNum);
        }
        // The listener is attached only on full passes, such as the constructor's first one. It
        // does not need re-attaching when item or click change, because the callback reads them
        // when clicked.
        if ((0x4L & dirtyFlags) != 0) {
            this.btn.setOnClickListener(mCallback11);
        }
    }
}
