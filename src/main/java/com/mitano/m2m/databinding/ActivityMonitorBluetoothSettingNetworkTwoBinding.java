/*
 * Holds typed references to the views of the activity_monitor_bluetooth_setting_network_two
 * layout, including two TextInputEditText fields and a MaterialButton, plus one bindable
 * MonitorBluetoothSettingNetworkVM. Construction follows the same contract as the network-three
 * binding: a subclass passes each view in declaration order and implements setVm. The static
 * inflate and bind overloads all resolve through ViewDataBinding with this layout's id. The model
 * field is read back through getVm and is null until setVm stores one.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkVM;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract; a subclass supplies setVm and the binding steps. Its view model type differs from the
 * network-three binding's, so the two bindings cannot share a model through setVm.
 */
public abstract class ActivityMonitorBluetoothSettingNetworkTwoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CardView cardView18;

  /**
   * Typed ConstraintLayout here, while the field of the same name in the network-three binding is
   * a CardView, so code shared between the two screens cannot treat the two fields as one type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etWifiName;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final View view13;

  /**
   * Declared with MonitorBluetoothSettingNetworkVM, not the network-three model type; it stays
   * null until setVm runs.
   */
  @Bindable
  protected MonitorBluetoothSettingNetworkVM mVm;

  /**
   * Twenty-four views follow the three base arguments, in the same order as the field
   * declarations. A subclass that passes two views of the same type out of position, such as
   * etPassword and etWifiName, still compiles but swaps them.
   */
  protected ActivityMonitorBluetoothSettingNetworkTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn, CardView cardView18,
      ConstraintLayout constraintLayout4, TextInputEditText etPassword,
      TextInputEditText etWifiName, ImageView imageView12, ImageView imageView13,
      ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17,
      ImageView imageView18, ImageView ivChange, ImageView ivPassword,
      LinearLayout linearLayout17, LinearLayout linearLayout18, LinearLayout llChange,
      LinearLayout llPassword, TitleBarView tbView, TextView textView66, TextView textView67,
      TextView textView68, TextView textView69, View view13) {
    // The count passed here is how many observable fields the subclass will have the base class
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cardView18 = cardView18;
    this.constraintLayout4 = constraintLayout4;
    this.etPassword = etPassword;
    this.etWifiName = etWifiName;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.ivChange = ivChange;
    this.ivPassword = ivPassword;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.llChange = llChange;
    this.llPassword = llPassword;
    this.tbView = tbView;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.view13 = view13;
  }

  /**
   * Abstract; each subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setVm(@Nullable MonitorBluetoothSettingNetworkVM vm);

  @Nullable
  public MonitorBluetoothSettingNetworkVM getVm() {
    return mVm;
  }

  /**
   * Delegates with DataBindingUtil's default component; with attachToRoot true the new views are
   * added to root.
   */
  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent: the component overload it calls passes null and false to
   * inflateInternal.
   */
  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkTwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorBluetoothSettingNetworkTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // These two inflateInternal calls and the bind below are the only places this layout's id is
    // referenced, so renaming the layout file means changing the R.layout reference in all three.
    return ViewDataBinding.<ActivityMonitorBluetoothSettingNetworkTwoBinding>inflateInternal(inflater, R.layout.activity_monitor_bluetooth_setting_network_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorBluetoothSettingNetworkTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorBluetoothSettingNetworkTwoBinding>inflateInternal(inflater, R.layout.activity_monitor_bluetooth_setting_network_two, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating new views.
   */
  public static ActivityMonitorBluetoothSettingNetworkTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorBluetoothSettingNetworkTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument bind is the inherited ViewDataBinding method, not a recursive call; its
    // result is cast to this type.
    return (ActivityMonitorBluetoothSettingNetworkTwoBinding)bind(component, view, R.layout.activity_monitor_bluetooth_setting_network_two);
  }
}
