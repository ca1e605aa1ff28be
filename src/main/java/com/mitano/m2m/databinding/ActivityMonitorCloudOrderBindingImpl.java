/*
 * Shows one CloudOrderDetailData read-only on the cloud order screen. There is no two-way binding
 * and no observers: the field count is 0 and onFieldChange always returns false. setItem sets bit
 * 0x1 and asks for a rebind. executeBindings then reads every getter once and writes each value
 * into its text view. Along the way it builds the device label and the period text, and picks a
 * visibility keyword for cardView5 from the status.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMonitorCloudOrderBindingImpl extends ActivityMonitorCloudOrderBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 12 to 16 for untagged views by resource id; slots 0 to 11 come from views
        // tagged for expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297870, 12);
        sViewsWithIds.put(2131296558, 13);
        sViewsWithIds.put(2131297907, 14);
        sViewsWithIds.put(2131296577, 15);
        sViewsWithIds.put(2131297253, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityMonitorCloudOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the twelve tagged views plus the five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorCloudOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 because item is a plain object, not LiveData, so nothing is observed and
        // only setItem or invalidateAll trigger a rebind.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.mitano.m2m.view.TitleBarView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag on each view that receives bound values, now that mapBindings has
        // located it.
        this.cardView5.setTag(null);
        this.ivCoverImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvSource.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll bit; the single test mask 0x3 includes it, so every
                // view is rewritten.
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
        // Accepts only id 4, the id setItem notifies; other ids return false.
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.CloudOrderDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitano.m2m.net.data.CloudOrderDetailData Item) {
        this.mItem = Item;
        synchronized(this) {
            // One bit for the whole item, so any setItem call re-reads every getter, even when the
            // same object is passed again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSn = null;
        java.lang.String tvSourceAndroidStringTextGetSndTvSourceAndroidStringTextGet = null;
        java.lang.String itemStorageName = null;
        java.lang.String itemCreateAtItemExpireAt = null;
        java.lang.String itemPaymentOrder = null;
        java.lang.String itemCreateAt = null;
        java.lang.String itemProductImg = null;
        java.lang.String itemPayTypeString = null;
        java.lang.Double itemAmount = null;
        java.lang.String itemAmountToString = null;
        java.lang.String itemPaymentSuccessTime = null;
        java.lang.String itemExpireAt = null;
        java.lang.String itemStorageTypeString = null;
        com.mitano.m2m.net.data.CloudOrderDetailData item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxItemStatus = 0;
        boolean itemStatusInt1 = false;

        java.lang.String itemStatusConvertItemStatusInt1GoneVisiable = null;
        java.lang.Integer itemStatus = null;

        // 0x3 is item or invalidateAll; both cases rebuild all values together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null and the status unboxes to 0.
                if (item != null) {
                    // read item.paymentOrder
                    itemPaymentOrder = item.getPaymentOrder();
                    // read item.storageName
                    itemStorageName = item.getStorageName();
                    // read item.snNo
                    itemSn = item.getSnNo();
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                    // read item.productImg
                    itemProductImg = item.getProductImg();
                    // read item.payTypeString
                    itemPayTypeString = item.getPayTypeString();
                    // read item.paymentSuccessTime
                    itemPaymentSuccessTime = item.getPaymentSuccessTime();
                    // read item.expireAt
                    itemExpireAt = item.getExpireAt();
                    // read item.storageTypeString
                    itemStorageTypeString = item.getStorageTypeString();
                    // read item.amount
                    itemAmount = item.getAmount();
                    // read item.status
                    itemStatus = item.getStatus();
                }


                // read "设备sn: " + item.snNo
                tvSourceAndroidStringTextGetSndTvSourceAndroidStringTextGet = ("设备sn: ") + (itemSn);
                // read item.createAt + " - " + item.expireAt
                itemCreateAtItemExpireAt = (itemCreateAt) + (" - ")
                    + (itemExpireAt);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.status)
                androidxDatabindingViewDataBindingSafeUnboxItemStatus = androidx.databinding.ViewDataBinding.safeUnbox(itemStatus);
                // read item.amount.toString()
                itemAmountToString = (itemAmount) != (null) ? (itemAmount).toString() : null;
                // read item.status == 1
                itemStatusInt1 = androidxDatabindingViewDataBindingSafeUnboxItemStatus == 1;
            // These bits go only into the local copy and are not read afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatusInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.status == 1 ? "gone" : "visiable"
                itemStatusConvertItemStatusInt1GoneVisiable = (itemStatusInt1) ? ("gone") : ("visiable");
        }
        // Every view is written in one pass under the same mask, so all fields stay in step with
        // the same item.
        if ((dirtyFlags & 0x3L) != 0) {

            com.mitano.m2m.utils.DataBindingFun.setVisibility(this.cardView5, itemStatusConvertItemStatusInt1GoneVisiable);
            com.mitano.m2m.utils.DataBindingFun.setImageView(this.ivCoverImg, itemProductImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemPaymentSuccessTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemStorageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemStorageTypeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCreateAtItemExpireAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemPaymentOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemCreateAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemAmountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemPayTypeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource, tvSourceAndroidStringTextGetSndTvSourceAndroidStringTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): item.status != 1
        flag 3 (0x8L): item.status == 1
    flag mapping end*/
}
