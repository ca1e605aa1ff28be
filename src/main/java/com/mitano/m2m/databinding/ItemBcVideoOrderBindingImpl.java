/*
 * Turns a BCVideoOrderData record into text on four TextViews of the order card. setItem stores
 * the record, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the object lock, reads the order number, payment time, refund string and goods
 * title, and writes them out. invalidateAll sets bit 0x4 to force a full refresh, and
 * executeBindings acts whenever 0x1 or 0x4 is present.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public class ItemBcVideoOrderBindingImpl extends ItemBcVideoOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only cardView17 is located by id, into slot 5; mapBindings fills slots 0 to 4 from the
     * layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView17, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemBcVideoOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching indexes 0 to 5 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBcVideoOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root card and slot 4 the order-number text; neither gets a public field,
        // and their tags, like those of the three public text views, are set to null once
        // captured.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView95.setTag(null);
        this.textView96.setTag(null);
        this.textView97.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even before any item
        // is set; with no item, the order and title texts become their label prefixes followed by
        // "null".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, since executeBindings tests
                // against 0x5 and 0x4 & 0x5 is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views still need updating.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 4 is the item, 1 the click handler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.BCVideoOrderData) variable);
        }
        else if (1 == variableId) {
            setClick((com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity.OnClick) variable);
        }
        else {
            // Unknown ids leave both fields untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.BCVideoOrderData Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed in so that a pending 0x4 full refresh is kept alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // requestRebind only schedules executeBindings; views are not updated inside this call.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity.OnClick Click) {
        // No dirty bit is set and no rebind requested, so changing the handler alone alters no
        // view.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setItem racing with this pass sets a fresh
        // bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitano.m2m.net.data.BCVideoOrderData item = mItem;
        java.lang.String textViewTextJavaLangStringTextView97AndOrderGoodsInfoGoodsTitle = null;
        java.lang.String orderGoodsInfoGoodsTitle = null;
        java.lang.String textViewTextJavaLangStringMboundView4AndOrderNo = null;
        java.lang.String orderNo = null;
        java.lang.String orderPaidAt = null;
        java.lang.String itemRefundString = null;
        com.ex.videosdk.bean.order.PaymentGoodsBean orderGoodsInfo = null;

        // 0x5 covers the item bit 0x1 and the full-refresh bit 0x4; after setItem the flags are
        // 0x1, and 0x1 & 0x5 = 0x1, so the texts are recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves every read value null, so the two labelled texts end in
                // "null" and the other two views get null text.
                if (item != null) {
                    // read item.no
                    orderNo = item.getNo();
                    // read item.paid_at
                    orderPaidAt = item.getPaid_at();
                    // read item.refundString
                    itemRefundString = item.getRefundString();
                    // read item.goods_info
                    orderGoodsInfo = item.getGoods_info();
                }


                // read ("订单号: ") + (item.no)
                textViewTextJavaLangStringMboundView4AndOrderNo = ("订单号: ") + (orderNo);


                // Goods info can be null even when an item is present, leaving the title null and
                // the label ending in "null".
                if (orderGoodsInfo != null) {
                    // read item.goods_info.goodsTitle
                    orderGoodsInfoGoodsTitle = orderGoodsInfo.getGoodsTitle();
                }


                // read ("商品名称: ") + (item.goods_info.goodsTitle)
                textViewTextJavaLangStringTextView97AndOrderGoodsInfoGoodsTitle = ("商品名称: ") + (orderGoodsInfoGoodsTitle);
        }
        // Same mask as the computation above, so text is written exactly when it was just
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, textViewTextJavaLangStringMboundView4AndOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView95, orderPaidAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView96, itemRefundString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView97, textViewTextJavaLangStringTextView97AndOrderGoodsInfoGoodsTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
