/*
 * Ties the views of the activity_mifi_two layout to typed, final fields so callers can reach them
 * without their own lookups. The two inflate overloads turn the layout into a view tree and pass
 * its root to bind. bind looks up 33 child views by id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names that id. Because the only constructor is
 * private and bind calls it only after every lookup succeeds, every instance holds a non-null view
 * in each field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityMifiTwoBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts it to LinearLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChangeNet;

  @NonNull
  public final MaterialButton btnRule;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final ImageView imgChangeDevice;

  @NonNull
  public final ImageView imgCurrNet;

  @NonNull
  public final LinearLayout layoutFirstNet;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llMainCard;

  @NonNull
  public final LinearLayout llSecondCard;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView mainCardNumber;

  @NonNull
  public final TextView nowRealName;

  @NonNull
  public final LinearLayout realNameFalse;

  @NonNull
  public final LinearLayout realNameTrue;

  @NonNull
  public final TextView secondCardNumber;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopy2;

  @NonNull
  public final TextView tvCurrNet;

  @NonNull
  public final TextView tvDayUsed;

  @NonNull
  public final TextView tvDayUsed2;

  @NonNull
  public final TextView tvDeviceOnline;

  @NonNull
  public final TextView tvLeftDay;

  @NonNull
  public final TextView tvMainRealname;

  @NonNull
  public final TextView tvMainRealname4;

  /**
   * Typed as ImageView even though its name starts with tv; bind fills it from the id tv_main_RF,
   * which is a different id from the tv_RF used for the TextView tvRf.
   */
  @NonNull
  public final ImageView tvMainRf;

  @NonNull
  public final TextView tvMainStatus;

  @NonNull
  public final TextView tvMainStatus4;

  @NonNull
  public final TextView tvMonthUsed;

  @NonNull
  public final TextView tvRf;

  @NonNull
  public final TextView tvSecondRealname;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView xinXunToday;

  /**
   * Private, so bind is the only way to build an instance, and it passes views only after all 33
   * null checks have passed.
   */
  private ActivityMifiTwoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChangeNet, @NonNull MaterialButton btnRule,
      @NonNull TextView deviceNumber, @NonNull ImageView imgChangeDevice,
      @NonNull ImageView imgCurrNet, @NonNull LinearLayout layoutFirstNet,
      @NonNull LinearLayout llCharge, @NonNull LinearLayout llMainCard,
      @NonNull LinearLayout llSecondCard, @NonNull LinearLayout llService,
      @NonNull TextView mainCardNumber, @NonNull TextView nowRealName,
      @NonNull LinearLayout realNameFalse, @NonNull LinearLayout realNameTrue,
      @NonNull TextView secondCardNumber, @NonNull TitleBarView tbView, @NonNull TextView tvCopy,
      @NonNull TextView tvCopy2, @NonNull TextView tvCurrNet, @NonNull TextView tvDayUsed,
      @NonNull TextView tvDayUsed2, @NonNull TextView tvDeviceOnline, @NonNull TextView tvLeftDay,
      @NonNull TextView tvMainRealname, @NonNull TextView tvMainRealname4,
      @NonNull ImageView tvMainRf, @NonNull TextView tvMainStatus, @NonNull TextView tvMainStatus4,
      @NonNull TextView tvMonthUsed, @NonNull TextView tvRf, @NonNull TextView tvSecondRealname,
      @NonNull TextView tvUsed, @NonNull TextView xinXunToday) {
    this.rootView = rootView;
    this.btnChangeNet = btnChangeNet;
    this.btnRule = btnRule;
    this.deviceNumber = deviceNumber;
    this.imgChangeDevice = imgChangeDevice;
    this.imgCurrNet = imgCurrNet;
    this.layoutFirstNet = layoutFirstNet;
    this.llCharge = llCharge;
    this.llMainCard = llMainCard;
    this.llSecondCard = llSecondCard;
    this.llService = llService;
    this.mainCardNumber = mainCardNumber;
    this.nowRealName = nowRealName;
    this.realNameFalse = realNameFalse;
    this.realNameTrue = realNameTrue;
    this.secondCardNumber = secondCardNumber;
    this.tbView = tbView;
    this.tvCopy = tvCopy;
    this.tvCopy2 = tvCopy2;
    this.tvCurrNet = tvCurrNet;
    this.tvDayUsed = tvDayUsed;
    this.tvDayUsed2 = tvDayUsed2;
    this.tvDeviceOnline = tvDeviceOnline;
    this.tvLeftDay = tvLeftDay;
    this.tvMainRealname = tvMainRealname;
    this.tvMainRealname4 = tvMainRealname4;
    this.tvMainRf = tvMainRf;
    this.tvMainStatus = tvMainStatus;
    this.tvMainStatus4 = tvMainStatus4;
    this.tvMonthUsed = tvMonthUsed;
    this.tvRf = tvRf;
    this.tvSecondRealname = tvSecondRealname;
    this.tvUsed = tvUsed;
    this.xinXunToday = xinXunToday;
  }

  /**
   * Returns the same view that bind received, so an activity can hand it to setContentView and
   * still use the typed fields here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root, so the root element's
   * layout_ attributes are dropped and the caller must attach the view itself.
   */
  @NonNull
  public static ActivityMifiTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityMifiTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent, which
    // bind needs; passing parent still lets the root's layout_ attributes become LayoutParams
    // before the optional manual addView below.
    View root = inflater.inflate(R.layout.activity_mifi_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the cast at the end fails with ClassCastException unless rootView is a
   * LinearLayout, and that happens only after all lookups succeed.
   */
  @NonNull
  public static ActivityMifiTwoBinding bind(@NonNull View rootView) {
    // Holds the id being searched at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, so control falls
    // through to the throw below with id still set.
    missingId: {
      id = R.id.btn_change_net;
      // findChildViewById searches under rootView and returns null when no view has this id; the
      // generic result is cast on assignment, so a view with the right id but the wrong class
      // throws ClassCastException here instead of taking the missing-id path.
      MaterialButton btnChangeNet = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNet == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      MaterialButton btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.deviceNumber;
      TextView deviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.img_change_device;
      ImageView imgChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeDevice == null) {
        break missingId;
      }

      id = R.id.img_curr_net;
      ImageView imgCurrNet = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrNet == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names, not in layout order; if several ids
      // are missing, only the first one in this order is reported.
      id = R.id.layout_first_net;
      LinearLayout layoutFirstNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstNet == null) {
        break missingId;
      }

      // Example: if ll_charge is absent, the six lookups above succeed, id is left as
      // R.id.ll_charge, and the exception message ends with a name of the form
      // package:id/ll_charge.
      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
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

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.mainCardNumber;
      TextView mainCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainCardNumber == null) {
        break missingId;
      }

      id = R.id.now_real_name;
      TextView nowRealName = ViewBindings.findChildViewById(rootView, id);
      if (nowRealName == null) {
        break missingId;
      }

      // real_name_false and real_name_true are two separate required views; both must be in the
      // layout even if the screen shows only one at a time.
      id = R.id.real_name_false;
      LinearLayout realNameFalse = ViewBindings.findChildViewById(rootView, id);
      if (realNameFalse == null) {
        break missingId;
      }

      id = R.id.real_name_true;
      LinearLayout realNameTrue = ViewBindings.findChildViewById(rootView, id);
      if (realNameTrue == null) {
        break missingId;
      }

      id = R.id.secondCardNumber;
      TextView secondCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondCardNumber == null) {
        break missingId;
      }

      // Looks up the project's own TitleBarView type, so the element with id tb_view must be that
      // class or a subclass of it.
      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy2;
      TextView tvCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy2 == null) {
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

      id = R.id.tv_day_used2;
      TextView tvDayUsed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUsed2 == null) {
        break missingId;
      }

      id = R.id.tv_device_online;
      TextView tvDeviceOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOnline == null) {
        break missingId;
      }

      id = R.id.tv_left_day;
      TextView tvLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDay == null) {
        break missingId;
      }

      id = R.id.tv_main_realname;
      TextView tvMainRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRealname == null) {
        break missingId;
      }

      id = R.id.tv_main_realname4;
      TextView tvMainRealname4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRealname4 == null) {
        break missingId;
      }

      // The id is spelled with uppercase RF, and resource ids are case-sensitive, so the layout
      // must use this exact spelling.
      id = R.id.tv_main_RF;
      ImageView tvMainRf = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRf == null) {
        break missingId;
      }

      id = R.id.tv_main_status;
      TextView tvMainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStatus == null) {
        break missingId;
      }

      id = R.id.tv_main_status4;
      TextView tvMainStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStatus4 == null) {
        break missingId;
      }

      id = R.id.tv_month_used;
      TextView tvMonthUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthUsed == null) {
        break missingId;
      }

      // A separate id from tv_main_RF above; this one must be a TextView.
      id = R.id.tv_RF;
      TextView tvRf = ViewBindings.findChildViewById(rootView, id);
      if (tvRf == null) {
        break missingId;
      }

      id = R.id.tv_second_realname;
      TextView tvSecondRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRealname == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.xin_xun_today;
      TextView xinXunToday = ViewBindings.findChildViewById(rootView, id);
      if (xinXunToday == null) {
        break missingId;
      }

      // Reached only when all 33 locals are non-null; the root cast is the last check that can
      // fail.
      return new ActivityMifiTwoBinding((LinearLayout) rootView, btnChangeNet, btnRule,
          deviceNumber, imgChangeDevice, imgCurrNet, layoutFirstNet, llCharge, llMainCard,
          llSecondCard, llService, mainCardNumber, nowRealName, realNameFalse, realNameTrue,
          secondCardNumber, tbView, tvCopy, tvCopy2, tvCurrNet, tvDayUsed, tvDayUsed2, tvDeviceOnline,
          tvLeftDay, tvMainRealname, tvMainRealname4, tvMainRf, tvMainStatus, tvMainStatus4,
          tvMonthUsed, tvRf, tvSecondRealname, tvUsed, xinXunToday);
    }
    // Turns the int id into its resource name so the message is readable; this needs rootView's
    // Resources to know the id, which holds for ids from this app's R class.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so a layout
    // that does not match this class fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
