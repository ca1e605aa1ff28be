/*
 * Holds direct, typed references to the views of the activity_mifi_xinxun layout so callers use
 * fields instead of searching the tree themselves. Both inflate overloads build the view tree from
 * that layout and hand its root to bind. bind looks up every required child by its R.id. It throws
 * at the first one that is absent; otherwise it passes all found views to the private constructor.
 * The binding keeps no other state: its fields are final and set once, so it reflects only the
 * tree it was built from, and getRoot returns that tree's top LinearLayout.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityMifiXinxunBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView imgCurrNet;

  /**
   * First of three parallel LinearLayout containers; llSecondCard and llThreeCard are bound the
   * same way from their own IDs.
   */
  @NonNull
  public final LinearLayout llMainCard;

  @NonNull
  public final LinearLayout llSecondCard;

  @NonNull
  public final LinearLayout llThreeCard;

  @NonNull
  public final TextView mainCardNumber;

  @NonNull
  public final TextView secondCardNumber;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView threeCardNumber;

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
  public final TextView tvLeftDay;

  @NonNull
  public final TextView tvMainConnDevices;

  @NonNull
  public final TextView tvMainRealname;

  /**
   * Held as an ImageView despite its tv prefix; bind requests this type, so the view with
   * tv_main_rf in the layout must be an ImageView.
   */
  @NonNull
  public final ImageView tvMainRf;

  @NonNull
  public final TextView tvMainStatus;

  @NonNull
  public final TextView tvMonthUsed;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPlans;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvSecondRealname;

  @NonNull
  public final TextView tvSecondStatus;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvThreeRealname;

  @NonNull
  public final TextView tvThreeStatus;

  @NonNull
  public final TextView tvUsed;

  /**
   * Typed as EditText rather than TextView, like etWifiPassword, so callers get the editable-text
   * API without a cast.
   */
  @NonNull
  public final EditText tvWifiName;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null before this runs.
   */
  private ActivityMifiXinxunBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull TextView deviceNumber, @NonNull EditText etWifiPassword,
      @NonNull ImageView imgCurrNet, @NonNull LinearLayout llMainCard,
      @NonNull LinearLayout llSecondCard, @NonNull LinearLayout llThreeCard,
      @NonNull TextView mainCardNumber, @NonNull TextView secondCardNumber,
      @NonNull TitleBarView tbView, @NonNull TextView threeCardNumber,
      @NonNull TextView tvChangeDevice, @NonNull TextView tvChangeNet, @NonNull TextView tvCharge,
      @NonNull TextView tvCurrNet, @NonNull TextView tvDayUsed, @NonNull TextView tvDayUsed1,
      @NonNull TextView tvLeftDay, @NonNull TextView tvMainConnDevices,
      @NonNull TextView tvMainRealname, @NonNull ImageView tvMainRf, @NonNull TextView tvMainStatus,
      @NonNull TextView tvMonthUsed, @NonNull TextView tvOnline, @NonNull TextView tvPlans,
      @NonNull TextView tvRealname, @NonNull TextView tvSecondRealname,
      @NonNull TextView tvSecondStatus, @NonNull TextView tvService,
      @NonNull TextView tvThreeRealname, @NonNull TextView tvThreeStatus, @NonNull TextView tvUsed,
      @NonNull EditText tvWifiName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.deviceNumber = deviceNumber;
    this.etWifiPassword = etWifiPassword;
    this.imgCurrNet = imgCurrNet;
    this.llMainCard = llMainCard;
    this.llSecondCard = llSecondCard;
    this.llThreeCard = llThreeCard;
    this.mainCardNumber = mainCardNumber;
    this.secondCardNumber = secondCardNumber;
    this.tbView = tbView;
    this.threeCardNumber = threeCardNumber;
    this.tvChangeDevice = tvChangeDevice;
    this.tvChangeNet = tvChangeNet;
    this.tvCharge = tvCharge;
    this.tvCurrNet = tvCurrNet;
    this.tvDayUsed = tvDayUsed;
    this.tvDayUsed1 = tvDayUsed1;
    this.tvLeftDay = tvLeftDay;
    this.tvMainConnDevices = tvMainConnDevices;
    this.tvMainRealname = tvMainRealname;
    this.tvMainRf = tvMainRf;
    this.tvMainStatus = tvMainStatus;
    this.tvMonthUsed = tvMonthUsed;
    this.tvOnline = tvOnline;
    this.tvPlans = tvPlans;
    this.tvRealname = tvRealname;
    this.tvSecondRealname = tvSecondRealname;
    this.tvSecondStatus = tvSecondStatus;
    this.tvService = tvService;
    this.tvThreeRealname = tvThreeRealname;
    this.tvThreeStatus = tvThreeStatus;
    this.tvUsed = tvUsed;
    this.tvWifiName = tvWifiName;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout instance that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the new tree is attached nowhere and the caller must add getRoot() to the
   * screen itself.
   */
  @NonNull
  public static ActivityMifiXinxunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it with addView.
   */
  @NonNull
  public static ActivityMifiXinxunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to it, but always with attach false so
    // the returned View is the layout root; with true, LayoutInflater would return the parent and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_mifi_xinxun, parent, false);
    // Attaching by hand after inflation gives the same result as an inflater attach while still
    // keeping the child in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if it throws, root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected IDs, not only one from inflate; the checks run
   * in field order and stop at the first null.
   */
  @NonNull
  public static ActivityMifiXinxunBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last looked-up view so a missing one can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the throw after it, while the success path
    // returns from inside, so code past the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null when nothing matches.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.device_number;
      TextView deviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      // If the view with this ID is some other View subclass, the assignment fails with
      // ClassCastException rather than producing null.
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

      id = R.id.ll_main_card;
      LinearLayout llMainCard = ViewBindings.findChildViewById(rootView, id);
      if (llMainCard == null) {
        break missingId;
      }

      id = R.id.ll_second_card;
      LinearLayout llSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (llSecondCard == null) {
        break missingId;
      }

      id = R.id.ll_three_card;
      LinearLayout llThreeCard = ViewBindings.findChildViewById(rootView, id);
      if (llThreeCard == null) {
        break missingId;
      }

      id = R.id.main_card_number;
      TextView mainCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainCardNumber == null) {
        break missingId;
      }

      id = R.id.second_card_number;
      TextView secondCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondCardNumber == null) {
        break missingId;
      }

      // TitleBarView is this app's own view class; the view with tb_view must be that class or a
      // subclass of it.
      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.three_card_number;
      TextView threeCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (threeCardNumber == null) {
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

      id = R.id.tv_day_used1;
      TextView tvDayUsed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUsed1 == null) {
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

      id = R.id.tv_main_realname;
      TextView tvMainRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRealname == null) {
        break missingId;
      }

      id = R.id.tv_main_rf;
      ImageView tvMainRf = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRf == null) {
        break missingId;
      }

      id = R.id.tv_main_status;
      TextView tvMainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStatus == null) {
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

      id = R.id.tv_second_realname;
      TextView tvSecondRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRealname == null) {
        break missingId;
      }

      id = R.id.tv_second_status;
      TextView tvSecondStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondStatus == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_three_realname;
      TextView tvThreeRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeRealname == null) {
        break missingId;
      }

      id = R.id.tv_three_status;
      TextView tvThreeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeStatus == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, id is no longer read because the block returns.
      id = R.id.tv_wifi_name;
      EditText tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reaching here means every lookup returned non-null, matching the constructor's @NonNull
      // parameters; the cast requires a LinearLayout root.
      return new ActivityMifiXinxunBinding((LinearLayout) rootView, btnSave, deviceNumber,
          etWifiPassword, imgCurrNet, llMainCard, llSecondCard, llThreeCard, mainCardNumber,
          secondCardNumber, tbView, threeCardNumber, tvChangeDevice, tvChangeNet, tvCharge,
          tvCurrNet, tvDayUsed, tvDayUsed1, tvLeftDay, tvMainConnDevices, tvMainRealname, tvMainRf,
          tvMainStatus, tvMonthUsed, tvOnline, tvPlans, tvRealname, tvSecondRealname, tvSecondStatus,
          tvService, tvThreeRealname, tvThreeStatus, tvUsed, tvWifiName);
    }
    // id holds the failing lookup's ID. For example, if btn_save is found but device_number is
    // not, id is R.id.device_number and getResourceName gives a name of the form
    // package:id/device_number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the message carries the resource name, not the raw integer
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
