/*
 * Declares the typed view fields and the bindable view-model slot for the member exchange layout,
 * and leaves setViewModel and the binding pass to a concrete subclass. The static inflate and bind
 * methods go through ViewDataBinding with the default component, and the library builds the
 * subclass that matches the layout, so callers get this type back without a cast of their own.
 * getViewModel reads back whatever setViewModel last stored.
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
 * Data-binding base for layout activity_member_exchange; ActivityMemberExchangeBindingImpl fills the views.
 */
public abstract class ActivityMemberExchangeBinding extends ViewDataBinding {
  @NonNull
  public final com.mitano.m2m.view.TitleBarView tbView;

  @NonNull
  public final android.widget.EditText input1;

  @NonNull
  public final android.widget.LinearLayout llAgree;

  @NonNull
  public final android.widget.ImageView ivAgree;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnPayMember;

  /**
   * Written by the subclass's setViewModel; marked bindable so that notifyPropertyChanged on its
   * id reaches registered property callbacks.
   */
  @Bindable
  protected com.mitano.m2m.activity.member.viewModel.MemberExchangeVM mViewModel;

  protected ActivityMemberExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mitano.m2m.view.TitleBarView tbView, android.widget.EditText input1, android.widget.LinearLayout llAgree, android.widget.ImageView ivAgree, android.widget.TextView tvAgreement, com.google.android.material.button.MaterialButton btnPayMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbView = tbView;
    this.input1 = input1;
    this.llAgree = llAgree;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
    this.btnPayMember = btnPayMember;
  }

  public abstract void setViewModel(@Nullable com.mitano.m2m.activity.member.viewModel.MemberExchangeVM viewModel);

  @Nullable
  public com.mitano.m2m.activity.member.viewModel.MemberExchangeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMemberExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityMemberExchangeBinding>inflateInternal(inflater, R.layout.activity_member_exchange, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMemberExchangeBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_member_exchange, and uses the default component
    // because none is passed.
    return (ActivityMemberExchangeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_member_exchange);
  }
}
