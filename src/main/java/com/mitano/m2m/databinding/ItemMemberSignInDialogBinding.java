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
import com.mitano.m2m.adapter.MemberSignInDialogAdapter;
import com.mitano.m2m.net.data.MemberSignInData;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle for item_member_sign_in_dialog. Only btn is exposed; the text views are bound from
 * item inside the implementation.
 */
public abstract class ItemMemberSignInDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @Bindable
  protected MemberSignInDialogAdapter.OnClickPresenter mClick;

  /**
   * When null, the implementation shows the non-gold state with empty texts.
   */
  @Bindable
  protected MemberSignInData mItem;

  protected ItemMemberSignInDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }

  public abstract void setClick(@Nullable MemberSignInDialogAdapter.OnClickPresenter click);

  @Nullable
  public MemberSignInDialogAdapter.OnClickPresenter getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable MemberSignInData item);

  @Nullable
  public MemberSignInData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMemberSignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMemberSignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberSignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberSignInDialogBinding>inflateInternal(inflater, R.layout.item_member_sign_in_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMemberSignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemberSignInDialogBinding>inflateInternal(inflater, R.layout.item_member_sign_in_dialog, null, false, component);
  }

  public static ItemMemberSignInDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberSignInDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that is cast here, so the view must come from
    // item_member_sign_in_dialog.
    return (ItemMemberSignInDialogBinding)bind(component, view, R.layout.item_member_sign_in_dialog);
  }
}
