/*
 * Declares the typed views and the three bindable variables of the item_member_sign_in layout,
 * with static entry points that inflate or bind it through the data binding library. The setters
 * are abstract: ItemMemberSignInBindingImpl stores each value, marks it dirty and requests a
 * rebind. The getters here return the stored fields. Every inflate and bind path ends in
 * ViewDataBinding with this layout's id, using the default component unless one is passed in.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.adapter.MemberSignInAdapter;
import com.mitano.m2m.net.data.MemberSignInfoDetailData;

public abstract class ItemMemberSignInBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final ImageView llBg;

  @NonNull
  public final LinearLayout llPrivilege;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Presenter that receives the row's click; when it is null the implementation drops clicks.
   */
  @Bindable
  protected MemberSignInAdapter.OnClickPresenter mClick;

  /**
   * Boxed flag forwarded unchanged to the presenter on click, so it may be null.
   */
  @Bindable
  protected Boolean mIsCanSign;

  /**
   * Row data; the implementation reads it only at click time, not when binding views.
   */
  @Bindable
  protected MemberSignInfoDetailData mItem;

  protected ItemMemberSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout25, ImageView llBg, LinearLayout llPrivilege, TextView tvAdd,
      TextView tvNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout25 = linearLayout25;
    this.llBg = llBg;
    this.llPrivilege = llPrivilege;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  public abstract void setClick(@Nullable MemberSignInAdapter.OnClickPresenter click);

  @Nullable
  public MemberSignInAdapter.OnClickPresenter getClick() {
    return mClick;
  }

  public abstract void setIsCanSign(@Nullable Boolean isCanSign);

  @Nullable
  public Boolean getIsCanSign() {
    return mIsCanSign;
  }

  public abstract void setItem(@Nullable MemberSignInfoDetailData item);

  @Nullable
  public MemberSignInfoDetailData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMemberSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMemberSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library choosing the concrete binding class from the layout id.
    return ViewDataBinding.<ItemMemberSignInBinding>inflateInternal(inflater, R.layout.item_member_sign_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMemberSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemberSignInBinding>inflateInternal(inflater, R.layout.item_member_sign_in, null, false, component);
  }

  public static ItemMemberSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_member_sign_in.
    return (ItemMemberSignInBinding)bind(component, view, R.layout.item_member_sign_in);
  }
}
