/*
 * Supplies the concrete binding for the virtual number card layout, filling the parent's view
 * fields through a single pass over the view tree. A static table maps sixteen view ids to slots;
 * mapBindings fills a 17-slot array from the tree, and the constructor casts each slot into its
 * field. The layout binds no variables or expressions, so the dirty-flag cycle only moves between
 * "pending" and "clean": invalidateAll marks it pending and schedules a rebind, and
 * executeBindings clears it. All access to mDirtyFlags is synchronized on this object.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public class ActivityCardVirtualNumberBindingImpl extends ActivityCardVirtualNumberBinding  {

    /**
     * Null means the layout has no <include> children to bind as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is not in the table because
        // it holds the layout root, the view named main.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_view, 1);
        sViewsWithIds.put(R.id.imageView41, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
        sViewsWithIds.put(R.id.linearLayout32, 4);
        sViewsWithIds.put(R.id.iv_real_name, 5);
        sViewsWithIds.put(R.id.tv_real_name, 6);
        sViewsWithIds.put(R.id.iv_activate, 7);
        sViewsWithIds.put(R.id.tv_activate, 8);
        sViewsWithIds.put(R.id.tv_flow, 9);
        sViewsWithIds.put(R.id.tv_flow2, 10);
        sViewsWithIds.put(R.id.total, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
        sViewsWithIds.put(R.id.bottom, 14);
        sViewsWithIds.put(R.id.go_charge, 15);
        sViewsWithIds.put(R.id.go_service, 16);
    }
    // variables
    private long mDirtyFlags = -1L;

    public ActivityCardVirtualNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are one for the root plus the sixteen ids in sViewsWithIds; each view found in
        // the tree is stored at the slot the table gives for its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCardVirtualNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor's parameters, not slot order, for example
        // bottom comes from slot 14 and tbView from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.flyco.tablayout.CommonTabLayout) bindings[12]
            , (com.mitano.m2m.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // The root's layout tag, which mapBindings uses to find it, is cleared so it does not stay
        // on the view once binding is done.
        this.main.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps a flag write from racing with executeBindings clearing the mask on another
        // thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored whatever variableId is given, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change in an observed field ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to apply, so running the bindings only marks the
            // state as clean.
            mDirtyFlags = 0;
        }
    }
}
