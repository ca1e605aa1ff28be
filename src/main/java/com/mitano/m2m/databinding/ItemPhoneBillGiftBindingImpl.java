/*
 * Binds one gift entry (a MemberGiftData) to a row of text views and a button, and recolors the
 * button or hides its row according to the entry's status. The item and click setters record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears that
 * mask under a lock and writes only the affected values into the views. Bit 0x1 marks the item,
 * 0x2 the click presenter and 0x4 a full refresh, and only a full refresh attaches the button
 * listener. A button tap comes back through a ClickCallback into _internalCallbackOnClick, which
 * passes the current item to the presenter.
 */
package com.mitano.m2m.databinding;

import callback.ClickCallback;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitano.m2m.adapter.PhoneBillGiftAdapter;
import com.mitano.m2m.net.data.MemberGiftData;
import com.mitano.m2m.utils.DataBindingFun;
import com.google.android.material.button.MaterialButton;

public class ItemPhoneBillGiftBindingImpl extends ItemPhoneBillGiftBinding implements ClickCallback.ClickHandler {

    /**
     * Both lookup tables stay null, so mapBindings has no included layouts and no id-only views to
     * collect.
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
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private final View.OnClickListener mCallback5;

    /**
     * mapBindings walks the inflated tree into an 8-slot array that the private constructor reads
     * by index: 0 is the content row, 1 to 4 the untagged text views, 5 the date, 6 the button row
     * and 7 the button.
     */
    public ItemPhoneBillGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPhoneBillGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            );
        // Clearing the tags removes the layout's binding markers now that each view is held in a
        // field.
        this.btn.setTag(null);
        this.content.setTag(null);
        this.llBtn.setTag(null);
        // executeBindings fills these four text views in order: slot 1 gets only a color, slot 2
        // the discount price, slot 3 the goods name and slot 4 the minimum-spend note.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDate.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 1);
        // This must run after mCallback5 is created, because the full pass it requests is what
        // gives that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any other pending bits, but executeBindings tests 0x5 for
                // its view updates, so a full refresh still redraws every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, whether from a setter or from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 4 is the item variable and id 1 the click variable; any other id changes nothing
            // and returns false.
            if (4 == variableId) {
                setItem((MemberGiftData) variable);
            }
            else if (1 == variableId) {
                setClick((PhoneBillGiftAdapter.OnClickPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MemberGiftData Item) {
        // The item is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable PhoneBillGiftAdapter.OnClickPresenter Click) {
        // Bit 0x2 is never tested in executeBindings, so a new presenter redraws nothing; the
        // click handler reads mClick when the tap happens, so the next tap uses it.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter called during this pass
            // sets its bit for the next pass and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemPriceRmbStr = null;
        Integer itemStatus = null;
        String itemDiscountPrice = null;
        Drawable BtnBackgroundRes = null;
        String itemGoodsName = null;
        MemberGiftData item = mItem;
        String BtnTextColor = null;
        String LlBtnVisibility = null;
        String FormatStringQuantity = null;
        int ItemStatus = 0;
        boolean statusOne = false;
        boolean statusMinusOne = false;
        boolean statusZero = false;
        boolean darkColors;
        String priceLabelColor = null;
        String discountPriceColor = null;
        String goodsNameColor = null;
        String noteColor = null;

        // Mask 0x5 means an item change or a full refresh. With a null item every getter result
        // stays null and the status unboxes to 0, so a null item is drawn as status 0: dark text
        // and a visible button.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemPriceRmbStr = item.getPriceRmbStr();
                    itemDiscountPrice = item.getDiscountPrice();
                    itemStatus = item.getStatus();
                    itemGoodsName = item.getGoodsName();
                }
                ItemStatus = ViewDataBinding.safeUnbox(itemStatus);
                // Example: a price string "50" produces "满50元可用".
                FormatStringQuantity = "满" + itemPriceRmbStr + "元可用";
                statusOne = ItemStatus == 1;
                statusMinusOne = ItemStatus == -1;
                statusZero = ItemStatus == 0;
                // The bits ORed into the local dirtyFlags in these blocks record which side of
                // each status test was taken; only 0x80000 (status not 0) is read again later, in
                // the darkColors test.
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusOne) {
                            dirtyFlags |= 0x40040L;
                    }
                    else {
                            dirtyFlags |= 0x20020L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusMinusOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(statusZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Status 1 takes the first drawable and text color, and every other status takes
                // the second. The drawable is resolved through the button's own context.
                BtnBackgroundRes = AppCompatResources.getDrawable(btn.getContext(), statusOne ? 2131230925 : 2131231016);
                BtnTextColor = statusOne ? "#434343" : "#332819";
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // the button row is hidden for status 1 and -1
                boolean hideButton = statusOne || statusMinusOne;
                if((dirtyFlags & 0x5L) != 0) {
                    if(hideButton) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: status -1 gives "gone" and status 0 gives "visible".
                LlBtnVisibility = hideButton ? "gone" : "visible";
        }
        // status 0 and -2 use the dark text colors, all others the grey ones
        darkColors = (dirtyFlags & 0x80000L) != 0 && ItemStatus == -2;
        // Trace: status -2 sets 0x80000, so the test above already gives dark. Status 0 leaves
        // 0x80000 clear, so that test fails and dark is set here instead. Status 2 sets 0x80000
        // but fails the -2 test, so it stays grey.
        if ((dirtyFlags & 0x5L) != 0) {
                if (statusZero) {
                    darkColors = true;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(darkColors) {
                            dirtyFlags |= 0x14410L;
                    }
                    else {
                            dirtyFlags |= 0xa208L;
                    }
                }
                priceLabelColor = darkColors ? "#613300" : "#999999";
                discountPriceColor = darkColors ? "#613300" : "#ff999999";
                noteColor = darkColors ? "#666666" : "#ff999999";
                goodsNameColor = darkColors ? "#333333" : "#ff999999";
        }
        // tvDate takes the same color as the note text, but its text is never set in this binding.
        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindingAdapter.setBackground(this.btn, BtnBackgroundRes);
                DataBindingFun.setColor(this.btn, BtnTextColor);
                DataBindingFun.setVisibility(this.llBtn, LlBtnVisibility);
                DataBindingFun.setColor(this.mboundView1, priceLabelColor);
                TextViewBindingAdapter.setText(this.mboundView2, itemDiscountPrice);
                DataBindingFun.setColor(this.mboundView2, discountPriceColor);
                TextViewBindingAdapter.setText(this.mboundView3, itemGoodsName);
                DataBindingFun.setColor(this.mboundView3, goodsNameColor);
                TextViewBindingAdapter.setText(this.mboundView4, FormatStringQuantity);
                DataBindingFun.setColor(this.mboundView4, noteColor);
                DataBindingFun.setColor(this.tvDate, noteColor);
        }
        // mCallback5 never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btn.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // item
        MemberGiftData item = mItem;
        // click
        PhoneBillGiftAdapter.OnClickPresenter clickBtnClickItem = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // click != null
        clickJavaLangObjectNull = (clickBtnClickItem) != (null);
        // With no presenter the tap is ignored; with a presenter it gets mItem as it is now, even
        // if that is null.
        if (clickJavaLangObjectNull) {

            clickBtnClickItem.btnClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
