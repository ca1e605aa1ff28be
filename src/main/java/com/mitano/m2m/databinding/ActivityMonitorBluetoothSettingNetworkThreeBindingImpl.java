/*
 * Concrete binding for the network-three layout: it maps the inflated view tree onto the view
 * fields of its parent class and tracks in one dirty-flag word whether a rebind is pending. The
 * public constructor collects the views into a 20-slot array through mapBindings, the private one
 * casts each slot to its field, and invalidateAll then schedules the first pass. setVariable
 * accepts only the view model variable, and no observable field is watched. executeBindings writes
 * to no view, so each pass just clears the flags.
 */
package com.mitano.m2m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

public class ActivityMonitorBluetoothSettingNetworkThreeBindingImpl extends ActivityMonitorBluetoothSettingNetworkThreeBinding {

  /**
   * There are no included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so these ids
   * fill slots 1 to 19.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tb_view, 1);
    sViewsWithIds.put(R.id.view13, 2);
    sViewsWithIds.put(R.id.constraintLayout4, 3);
    sViewsWithIds.put(R.id.imageView12, 4);
    sViewsWithIds.put(R.id.textView66, 5);
    sViewsWithIds.put(R.id.imageView13, 6);
    sViewsWithIds.put(R.id.imageView14, 7);
    sViewsWithIds.put(R.id.textView67, 8);
    sViewsWithIds.put(R.id.imageView15, 9);
    sViewsWithIds.put(R.id.imageView16, 10);
    sViewsWithIds.put(R.id.textView68, 11);
    sViewsWithIds.put(R.id.imageView17, 12);
    sViewsWithIds.put(R.id.imageView18, 13);
    sViewsWithIds.put(R.id.linearLayout17, 14);
    sViewsWithIds.put(R.id.tvBtnSearch, 15);
    sViewsWithIds.put(R.id.recyclerView, 16);
    sViewsWithIds.put(R.id.llSearch, 17);
    sViewsWithIds.put(R.id.ivSearch, 18);
    sViewsWithIds.put(R.id.llAdapterEmpty, 19);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMonitorBluetoothSettingNetworkThreeBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is one slot for the root plus the 19 ids above; for example, R.id.recyclerView was put at
    // 16, so bindings[16] holds that view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityMonitorBluetoothSettingNetworkThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields watched, which matches onFieldChange always
    // returning false. Each index must agree with sViewsWithIds; for example, bindings[3] is
    // constraintLayout4, cast to CardView.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (com.mitano.m2m.view.TitleBarView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view, before setRootTag stores this
    // binding on the root so that bind can find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, because requestRebind can lead to executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so the all-ones start value becomes 0x2; any nonzero value
        // means a rebind is pending.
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
    // Only variable id 10 is accepted; any other id leaves the binding unchanged and returns
    // false, so the caller can tell it was not handled.
    if (10 == variableId) {
      setVm((com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkThreeVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkThreeVM Vm) {
    // Stores the value without touching mDirtyFlags or calling requestRebind.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is read from mVm here, so a pass only marks the binding clean and
        // hasPendingBindings turns false.
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, so the binding counts as pending from construction; after that it
   * is read and written only inside synchronized(this).
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
