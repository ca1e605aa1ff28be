/*
 * Gives typed access to the 38 child views of the activity_device_home layout under its
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind, which can also
 * wrap a tree that already exists. bind looks the views up one by one in the order the fields are
 * declared and calls the private constructor only after the last lookup succeeds. An instance
 * therefore always has every field set and non-null. A layout that lacks any one of these IDs, or
 * whose root is not a ConstraintLayout, yields an exception instead of a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDeviceHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnSave;

  /**
   * Typed as TextView although bound from R.id.et_wifi_password. A subclass such as EditText
   * satisfies the lookup, but only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView etWifiPassword;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivQuestionWifi;

  /**
   * The four LinearLayouts come in the order 12, 5, 6, 7 because fields and lookups sort by name
   * as text, where "12" precedes "5".
   */
  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * If the view at R.id.refreshLayout is not a SmartRefreshLayout or a subclass, bind throws
   * ClassCastException at the assignment rather than reporting a missing ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView tvChangeNet;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvCurrNet;

  @NonNull
  public final TextView tvDayUsed;

  @NonNull
  public final TextView tvDeviceNumber;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLeftDay;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMainConnDevices;

  /**
   * Declared as an ImageView despite the tv prefix. bind reads R.id.tvMainRf into an ImageView
   * variable, so the layout must place an image view there.
   */
  @NonNull
  public final ImageView tvMainRf;

  @NonNull
  public final TextView tvMonthUsed;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPlans;

  /**
   * Bound from R.id.tvRealnameAuth, not from an ID matching the field name, so searching the
   * layout for tvRealname finds nothing.
   */
  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvRemoteControl;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvWifiName;

  /**
   * view3 to view5 are kept as plain View, so only View methods such as visibility and click
   * listeners apply without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Parameters follow the field order, which is alphabetical by field name, and bind passes its
   * locals in the same order. Most parameters share a type, so a swapped pair still compiles.
   * Adding a view means inserting it at the matching position in both this list and the call in
   * bind.
   */
  private ActivityDeviceHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCopy,
      @NonNull TextView btnSave, @NonNull TextView etWifiPassword, @NonNull ImageView ivImage,
      @NonNull ImageView ivQuestionWifi, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarView tbView, @NonNull TextView textView25, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView textView30, @NonNull TextView textView31,
      @NonNull TextView textView41, @NonNull TextView tvChangeNet, @NonNull TextView tvCharge,
      @NonNull TextView tvCurrNet, @NonNull TextView tvDayUsed, @NonNull TextView tvDeviceNumber,
      @NonNull TextView tvGift, @NonNull TextView tvLeftDay, @NonNull TextView tvLocation,
      @NonNull TextView tvMainConnDevices, @NonNull ImageView tvMainRf,
      @NonNull TextView tvMonthUsed, @NonNull TextView tvOnline, @NonNull TextView tvPlans,
      @NonNull TextView tvRealname, @NonNull TextView tvRemoteControl, @NonNull TextView tvType,
      @NonNull TextView tvUsed, @NonNull TextView tvWifiName, @NonNull View view3,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnSave = btnSave;
    this.etWifiPassword = etWifiPassword;
    this.ivImage = ivImage;
    this.ivQuestionWifi = ivQuestionWifi;
    this.linearLayout12 = linearLayout12;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.refreshLayout = refreshLayout;
    this.tbView = tbView;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView41 = textView41;
    this.tvChangeNet = tvChangeNet;
    this.tvCharge = tvCharge;
    this.tvCurrNet = tvCurrNet;
    this.tvDayUsed = tvDayUsed;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvGift = tvGift;
    this.tvLeftDay = tvLeftDay;
    this.tvLocation = tvLocation;
    this.tvMainConnDevices = tvMainConnDevices;
    this.tvMainRf = tvMainRf;
    this.tvMonthUsed = tvMonthUsed;
    this.tvOnline = tvOnline;
    this.tvPlans = tvPlans;
    this.tvRealname = tvRealname;
    this.tvRemoteControl = tvRemoteControl;
    this.tvType = tvType;
    this.tvUsed = tvUsed;
    this.tvWifiName = tvWifiName;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy or a parent.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root for bind. The layout is attached by
    // addView only when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_device_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every lookup that returns null breaks to the end of this labeled block, skipping the
    // constructor. id keeps the ID assigned just before the failing lookup, and that is what the
    // message reports. A view found under the right ID but of the wrong class instead fails with
    // ClassCastException at the assignment, since the typed local forces a cast.
    missingId: {
      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Field etWifiPassword is read from R.id.et_wifi_password, so a layout edit that renames
      // this ID must be matched here.
      id = R.id.et_wifi_password;
      TextView etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // R.id.ivQuestion_wifi feeds ivQuestionWifi. The ID may exist in another layout and still be
      // missing from this one, which only shows at run time as the exception below.
      id = R.id.ivQuestion_wifi;
      ImageView ivQuestionWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionWifi == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      // The textViewNN lookups work exactly like the named ones. Their numeric suffixes are taken
      // unchanged from the layout IDs.
      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.tvChangeNet;
      TextView tvChangeNet = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNet == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvCurrNet;
      TextView tvCurrNet = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrNet == null) {
        break missingId;
      }

      id = R.id.tvDayUsed;
      TextView tvDayUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUsed == null) {
        break missingId;
      }

      id = R.id.tvDeviceNumber;
      TextView tvDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvLeftDay;
      TextView tvLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDay == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMainConnDevices;
      TextView tvMainConnDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvMainConnDevices == null) {
        break missingId;
      }

      id = R.id.tvMainRf;
      ImageView tvMainRf = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRf == null) {
        break missingId;
      }

      id = R.id.tvMonthUsed;
      TextView tvMonthUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthUsed == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPlans;
      TextView tvPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvPlans == null) {
        break missingId;
      }

      // Reads R.id.tvRealnameAuth into the tvRealname local, so an error for this view names
      // tvRealnameAuth.
      id = R.id.tvRealnameAuth;
      TextView tvRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvRealname == null) {
        break missingId;
      }

      id = R.id.tvRemoteControl;
      TextView tvRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteControl == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The last three lookups need no particular class, so any view carrying these IDs passes and
      // only absence can fail them.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast then requires the root to be a
      // ConstraintLayout, so binding a tree with another root type throws ClassCastException here.
      return new ActivityDeviceHomeBinding((ConstraintLayout) rootView, btnCopy, btnSave,
          etWifiPassword, ivImage, ivQuestionWifi, linearLayout12, linearLayout5, linearLayout6,
          linearLayout7, refreshLayout, tbView, textView25, textView27, textView28, textView30,
          textView31, textView41, tvChangeNet, tvCharge, tvCurrNet, tvDayUsed, tvDeviceNumber,
          tvGift, tvLeftDay, tvLocation, tvMainConnDevices, tvMainRf, tvMonthUsed, tvOnline,
          tvPlans, tvRealname, tvRemoteControl, tvType, tvUsed, tvWifiName, view3, view4, view5);
    }
    // For example, if every view up to tvGift is present but tvLeftDay is missing, id is
    // R.id.tvLeftDay. The message then ends with that ID's name in package:id/entry form, obtained
    // from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
