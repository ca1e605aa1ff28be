/*
 * Concrete binding for item_cloud_serve_plan that copies a CloudPlanData's title and subtitle into
 * the title and content text views. Setting the item records a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and writes both
 * texts in one pass. The click variable is only stored: no view here reads it, so changing it
 * schedules nothing. The dirty bits are 0x1 for the item and 0x4 for a full invalidation.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public class ItemCloudServePlanBindingImpl extends ItemCloudServePlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCloudServePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped from the inflated tree before the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCloudServePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags used while mapping are cleared from the bound views, then setRootTag marks the root
        // as owned by this binding.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both texts are written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies the 0x5 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so bits set from another thread are seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 4 selects the item and id 1 the click listener; any other id is ignored and reported as
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((com.mitano.m2m.net.data.CloudPlanData) variable);
        }
        else if (1 == variableId) {
            setClick((com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mitano.m2m.net.data.CloudPlanData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 4 is announced before requestRebind schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stores the listener only: no dirty bit and no notification, since no view in this layout
     * reads it.
     */
    public void setClick(@Nullable com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity.OnClick Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing inside the lock means a setter called during the pass sets bits for
        // the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubTitle = null;
        com.mitano.m2m.net.data.CloudPlanData item = mItem;
        java.lang.String itemTitle = null;

        // Example: after setItem only, dirtyFlags is 0x1 and 0x1 & 0x5 = 1; after the constructor
        // it is 0x4 and 0x4 & 0x5 = 4. Both cases rewrite the texts.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves both strings null, so both text views end up empty.
                if (item != null) {
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
