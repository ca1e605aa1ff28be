/*
 * Declares the typed view fields and static factories for the activity_moniror_friend_setting
 * layout, along with a bindable MonitorShareData item. Writing the item into the views is left to
 * a subclass, which must implement setItem. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or the static bind with the same layout ID. When no component is
 * given, they use DataBindingUtil's default component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.net.data.MonitorShareData;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMonirorFriendSettingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvShare;

  /**
   * Last item passed to setItem, null until one is set; read by getItem and by the subclass during
   * its binding pass.
   */
  @Bindable
  protected MonitorShareData mItem;

  /**
   * _localFieldCount is the number of observable objects the base class tracks for this binding;
   * the subclass passes 0.
   */
  protected ActivityMonirorFriendSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn, CardView cardView1, CardView cardView2,
      CardView cardView3, CardView cardView4, TitleBarView tbView, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.tbView = tbView;
    this.tvShare = tvShare;
  }

  @NonNull
  public static ActivityMonirorFriendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonirorFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonirorFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding object mapped to it.
    return ViewDataBinding.<ActivityMonirorFriendSettingBinding>inflateInternal(inflater, R.layout.activity_moniror_friend_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonirorFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonirorFriendSettingBinding>inflateInternal(inflater, R.layout.activity_moniror_friend_setting, null, false, component);
  }

  public static ActivityMonirorFriendSettingBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonirorFriendSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind, which finds the binding for this layout ID from
    // the view's tag.
    return (ActivityMonirorFriendSettingBinding)bind(component, view, R.layout.activity_moniror_friend_setting);
  }

  @Nullable
  public MonitorShareData getItem() {
    return mItem;
  }

  /**
   * Implementations must store the item and schedule a rebind so the views pick it up.
   */
  public abstract void setItem(@Nullable MonitorShareData item);
}
