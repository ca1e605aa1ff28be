/*
 * Binds the device detail layout, whose root is itself a SmartRefreshLayout, to typed references
 * for its buttons, text views, image views and two editable fields. Callers inflate through either
 * overload, and both funnel into bind. bind looks up the children one by one in a fixed order and
 * returns a fully populated instance, or throws for the first ID it cannot find. The root is never
 * searched for by ID: it is cast and stored twice, once as the root and once as refreshLayout, so
 * both fields and getRoot all point at the same object.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewDeviceFiveBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView imgCurrNet;

  /**
   * Not found by ID. It is the root view itself, so everything else in this binding sits inside
   * the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvChangeDevice;

  @NonNull
  public final TextView tvChangeNet;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvCurrNet;

  @NonNull
  public final TextView tvDayUsed;

  @NonNull
  public final TextView tvDayUsed1;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLeftDay;

  @NonNull
  public final TextView tvMainConnDevices;

  /**
   * Typed as ImageView, so TextView members such as setText are not available through this field.
   */
  @NonNull
  public final ImageView tvMainRf;

  @NonNull
  public final TextView tvMonthUsed;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPlans;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvRemoteControl;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvUsed;

  /**
   * Declared as an EditText, like etWifiPassword, so its current text comes back from getText as
   * an Editable rather than a plain CharSequence.
   */
  @NonNull
  public final EditText tvWifiName;

  @NonNull
  public static ActivityNewDeviceFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result must be placed into a hierarchy by the caller, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDeviceFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, so the returned view is the layout root; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_device_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found. The
   * argument order in bind must match this list exactly: most parameters share the type TextView,
   * and swapping two of them would still compile.
   */
  private ActivityNewDeviceFiveBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextView deviceNumber,
      @NonNull EditText etWifiPassword, @NonNull ImageView imgCurrNet,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView tbView,
      @NonNull TextView tvChangeDevice, @NonNull TextView tvChangeNet, @NonNull TextView tvCharge,
      @NonNull TextView tvCurrNet, @NonNull TextView tvDayUsed, @NonNull TextView tvDayUsed1,
      @NonNull TextView tvGift, @NonNull TextView tvLeftDay, @NonNull TextView tvMainConnDevices,
      @NonNull ImageView tvMainRf, @NonNull TextView tvMonthUsed, @NonNull TextView tvOnline,
      @NonNull TextView tvPlans, @NonNull TextView tvRealname, @NonNull TextView tvRemoteControl,
      @NonNull TextView tvService, @NonNull TextView tvUsed, @NonNull EditText tvWifiName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.deviceNumber = deviceNumber;
    this.etWifiPassword = etWifiPassword;
    this.imgCurrNet = imgCurrNet;
    this.refreshLayout = refreshLayout;
    this.tbView = tbView;
    this.tvChangeDevice = tvChangeDevice;
    this.tvChangeNet = tvChangeNet;
    this.tvCharge = tvCharge;
    this.tvCurrNet = tvCurrNet;
    this.tvDayUsed = tvDayUsed;
    this.tvDayUsed1 = tvDayUsed1;
    this.tvGift = tvGift;
    this.tvLeftDay = tvLeftDay;
    this.tvMainConnDevices = tvMainConnDevices;
    this.tvMainRf = tvMainRf;
    this.tvMonthUsed = tvMonthUsed;
    this.tvOnline = tvOnline;
    this.tvPlans = tvPlans;
    this.tvRealname = tvRealname;
    this.tvRemoteControl = tvRemoteControl;
    this.tvService = tvService;
    this.tvUsed = tvUsed;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static ActivityNewDeviceFiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw,
    // with id naming the view that was not found.
    missingId: {
      id = R.id.btn_save;
      // The generic result is assigned to the declared type, so a view of another class under this
      // ID throws ClassCastException here instead of being reported as missing.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.device_number;
      TextView deviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      EditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.img_curr_net;
      ImageView imgCurrNet = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrNet == null) {
        break missingId;
      }

      // No lookup and no change to id here. A root that is not a SmartRefreshLayout throws
      // ClassCastException and never reaches the missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_change_device;
      TextView tvChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_change_net;
      TextView tvChangeNet = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNet == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_curr_net;
      TextView tvCurrNet = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrNet == null) {
        break missingId;
      }

      id = R.id.tv_day_used;
      TextView tvDayUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUsed == null) {
        break missingId;
      }

      // tv_day_used1 is a separate ID from tv_day_used, so each of the two views must be present
      // for bind to succeed.
      id = R.id.tv_day_used1;
      TextView tvDayUsed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUsed1 == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_left_day;
      TextView tvLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDay == null) {
        break missingId;
      }

      id = R.id.tv_main_conn_devices;
      TextView tvMainConnDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvMainConnDevices == null) {
        break missingId;
      }

      id = R.id.tv_main_rf;
      ImageView tvMainRf = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRf == null) {
        break missingId;
      }

      id = R.id.tv_month_used;
      TextView tvMonthUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthUsed == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_plans;
      TextView tvPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvPlans == null) {
        break missingId;
      }

      id = R.id.tv_realname;
      TextView tvRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvRealname == null) {
        break missingId;
      }

      id = R.id.tv_remote_control;
      TextView tvRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteControl == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      // This is the last lookup, so a layout that lacks only this view still runs every earlier
      // lookup before it throws.
      id = R.id.tv_wifi_name;
      EditText tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The root goes into the constructor twice in effect: once through this cast and once
      // through refreshLayout, which is the same object.
      return new ActivityNewDeviceFiveBinding((SmartRefreshLayout) rootView, btnSave, deviceNumber,
          etWifiPassword, imgCurrNet, refreshLayout, tbView, tvChangeDevice, tvChangeNet, tvCharge,
          tvCurrNet, tvDayUsed, tvDayUsed1, tvGift, tvLeftDay, tvMainConnDevices, tvMainRf,
          tvMonthUsed, tvOnline, tvPlans, tvRealname, tvRemoteControl, tvService, tvUsed,
          tvWifiName);
    }
    // The resource name, for example one ending in id/tv_wifi_name, is added to the message so the
    // exception names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
