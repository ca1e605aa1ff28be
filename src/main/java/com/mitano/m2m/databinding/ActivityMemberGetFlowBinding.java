/*
 * Serves as the base for the member get-flow layout; it has no view fields, only the bindable
 * view-model slot, and leaves setViewModel to a concrete subclass. inflate and bind go through
 * ViewDataBinding with the default component and return the subclass the library builds for this
 * layout.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

/**
 * Data-binding base for layout activity_member_get_flow; ActivityMemberGetFlowBindingImpl fills the views.
 */
public abstract class ActivityMemberGetFlowBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setViewModel and read back by getViewModel; null until the first
   * set.
   */
  @Bindable
  protected com.mitano.m2m.activity.member.viewModel.MemberGetFlowVM mViewModel;

  protected ActivityMemberGetFlowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.mitano.m2m.activity.member.viewModel.MemberGetFlowVM viewModel);

  @Nullable
  public com.mitano.m2m.activity.member.viewModel.MemberGetFlowVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMemberGetFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberGetFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityMemberGetFlowBinding>inflateInternal(inflater, R.layout.activity_member_get_flow, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMemberGetFlowBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_member_get_flow layout.
    return (ActivityMemberGetFlowBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_member_get_flow);
  }
}
