/*
 * Holds typed references to the views of the activity_monitor_bluetooth_setting_network_three
 * layout and to one bindable view model, and offers static ways to get an instance. Each inflate
 * overload and each bind overload ends in a call into ViewDataBinding with this layout's resource
 * id. The concrete subclass's constructor then fills the final view fields. The view model lives
 * in mVm: it is written only through the abstract setVm and read through getVm, so it stays null
 * until a caller sets it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorBluetoothSettingNetworkThreeVM;
import com.mitano.m2m.view.TitleBarView;

/**
 * Abstract, so a subclass supplies setVm and the binding steps; the constructor is protected, so
 * callers get instances from the static inflate and bind methods.
 */
public abstract class ActivityMonitorBluetoothSettingNetworkThreeBinding extends ViewDataBinding {
  @NonNull
  public final CardView constraintLayout4;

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
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout llAdapterEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView tvBtnSearch;

  @NonNull
  public final View view13;

  /**
   * Protected so the subclass's setVm can store into it; getVm hands it back as is, which is null
   * before the first setVm.
   */
  @Bindable
  protected MonitorBluetoothSettingNetworkThreeVM mVm;

  /**
   * Parameters follow the order of the field declarations, so a subclass must pass each view in
   * its exact position; swapping two views of the same type, such as imageView12 and imageView13,
   * still compiles but wires the wrong view to each field.
   */
  protected ActivityMonitorBluetoothSettingNetworkThreeBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CardView constraintLayout4, ImageView imageView12,
      ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16,
      ImageView imageView17, ImageView imageView18, ImageView ivSearch, LinearLayout linearLayout17,
      LinearLayout llAdapterEmpty, LinearLayout llSearch, RecyclerView recyclerView,
      TitleBarView tbView, TextView textView66, TextView textView67, TextView textView68,
      TextView tvBtnSearch, View view13) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass here
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.ivSearch = ivSearch;
    this.linearLayout17 = linearLayout17;
    this.llAdapterEmpty = llAdapterEmpty;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.tvBtnSearch = tvBtnSearch;
    this.view13 = view13;
  }

  /**
   * The subclass here only stores the value into mVm.
   */
  public abstract void setVm(@Nullable MonitorBluetoothSettingNetworkThreeVM vm);

  @Nullable
  public MonitorBluetoothSettingNetworkThreeVM getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated layout is added
   * to root.
   */
  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, by way of the component overload below.
   */
  @NonNull
  public static ActivityMonitorBluetoothSettingNetworkThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next method, so this layout's id is referenced only in
   * these two calls and in the bind below.
   */
  @NonNull
  @Deprecated
  public static ActivityMonitorBluetoothSettingNetworkThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorBluetoothSettingNetworkThreeBinding>inflateInternal(inflater, R.layout.activity_monitor_bluetooth_setting_network_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorBluetoothSettingNetworkThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorBluetoothSettingNetworkThreeBinding>inflateInternal(inflater, R.layout.activity_monitor_bluetooth_setting_network_three, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating new views.
   */
  public static ActivityMonitorBluetoothSettingNetworkThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorBluetoothSettingNetworkThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This three-argument call resolves to the inherited ViewDataBinding.bind, not to an overload
    // in this class, and its result is cast to this type.
    return (ActivityMonitorBluetoothSettingNetworkThreeBinding)bind(component, view, R.layout.activity_monitor_bluetooth_setting_network_three);
  }
}
