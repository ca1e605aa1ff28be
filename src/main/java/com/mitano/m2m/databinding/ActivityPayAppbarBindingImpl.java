/*
 * Resolves the views of the pay screen layout and does no data binding work. The constructor has
 * mapBindings walk the root, using sViewsWithIds to put each listed view in a slot, and then casts
 * each slot into the matching field of ActivityPayAppbarBinding. There are no variables and no
 * observed fields, so setVariable, onFieldChange and executeBindings never touch a view. The dirty
 * flag only records that an empty rebind is due.
 */
package com.mitano.m2m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPayAppbarBindingImpl extends ActivityPayAppbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id 2131297870 goes to slot 1, and the constructor passes slot 1
        // as tbView; the 28 entries fill slots 1 to 28.
        sViewsWithIds.put(2131297870, 1);
        sViewsWithIds.put(2131296653, 2);
        sViewsWithIds.put(2131296391, 3);
        sViewsWithIds.put(2131296585, 4);
        sViewsWithIds.put(2131298552, 5);
        sViewsWithIds.put(2131297831, 6);
        sViewsWithIds.put(2131297832, 7);
        sViewsWithIds.put(2131298442, 8);
        sViewsWithIds.put(2131298503, 9);
        sViewsWithIds.put(2131297833, 10);
        sViewsWithIds.put(2131297834, 11);
        sViewsWithIds.put(2131296911, 12);
        sViewsWithIds.put(2131297842, 13);
        sViewsWithIds.put(2131297689, 14);
        sViewsWithIds.put(2131297637, 15);
        sViewsWithIds.put(2131297602, 16);
        sViewsWithIds.put(2131296849, 17);
        sViewsWithIds.put(2131296894, 18);
        sViewsWithIds.put(2131297603, 19);
        sViewsWithIds.put(2131298019, 20);
        sViewsWithIds.put(2131296895, 21);
        sViewsWithIds.put(2131297855, 22);
        sViewsWithIds.put(2131296641, 23);
        sViewsWithIds.put(2131296970, 24);
        sViewsWithIds.put(2131298572, 25);
        sViewsWithIds.put(2131296438, 26);
        sViewsWithIds.put(2131296869, 27);
        sViewsWithIds.put(2131296867, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: slot 0 for the root plus the 28 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityPayAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as nothing is observed; the arguments follow the superclass field
        // order, so slot 3 becomes appbar and slot 26 becomes bottom, and a view of the wrong type
        // in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar) bindings[16]
            , (me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[22]
            , (com.mitano.m2m.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since executeBindings writes to no other view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings stays true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no other flag is defined.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id, even though no variable is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated, so a rebind just brings hasPendingBindings
            // back to false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
