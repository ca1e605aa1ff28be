/*
 * Ties the activity_medicine_store layout to eighteen typed public fields, so callers reach its
 * child views without their own id lookups. Either inflate overload builds the view tree and hands
 * it to bind, and bind can also take a tree inflated elsewhere. bind resolves each id in a fixed
 * order and passes every view it finds to the private constructor, so a binding exists only when
 * all eighteen views were found. getRoot then returns the ConstraintLayout that holds them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityMedicineStoreBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is ConstraintLayout rather than
   * the plain View the ViewBinding interface declares, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor. None can be null, because bind
   * throws before constructing if any lookup fails.
   */
  @NonNull
  public final CircularProgressIndicator batteryProgress;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final CardView cardView24;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final CardView cvTip;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout linearLayout33;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final MapView map;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvRoil;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWifi;

  /**
   * Private, so bind is the only way in, and bind checks each argument for null before calling
   * here.
   */
  private ActivityMedicineStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator batteryProgress, @NonNull TextView batteryTv,
      @NonNull CardView cardView24, @NonNull ConstraintLayout constraintLayout10,
      @NonNull CardView cvTip, @NonNull ImageView ivRefresh, @NonNull ImageView ivWifi,
      @NonNull LinearLayout linearLayout33, @NonNull LinearLayout llLocation, @NonNull MapView map,
      @NonNull TitleBarView tbView, @NonNull TextView tvAddress, @NonNull TextView tvId,
      @NonNull TextView tvRoil, @NonNull TextView tvSetting, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.batteryProgress = batteryProgress;
    this.batteryTv = batteryTv;
    this.cardView24 = cardView24;
    this.constraintLayout10 = constraintLayout10;
    this.cvTip = cvTip;
    this.ivRefresh = ivRefresh;
    this.ivWifi = ivWifi;
    this.linearLayout33 = linearLayout33;
    this.llLocation = llLocation;
    this.map = map;
    this.tbView = tbView;
    this.tvAddress = tvAddress;
    this.tvId = tvId;
    this.tvRoil = tvRoil;
    this.tvSetting = tvSetting;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicineStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and nothing attached, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent yet
    // still return the root itself. Passing true would return parent instead, which bind could not
    // use as the layout root.
    View root = inflater.inflate(R.layout.activity_medicine_store, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicineStoreBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // The block ends normally only through the return below. Each break jumps to the throw with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.battery_progress;
      // Lookups run in field order and the first null stops the chain, so a layout lacking several
      // ids reports only the earliest one: with tv_time and tv_wifi both absent, the message names
      // tv_time.
      CircularProgressIndicator batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.cardView24;
      CardView cardView24 = ViewBindings.findChildViewById(rootView, id);
      if (cardView24 == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.cv_tip;
      CardView cvTip = ViewBindings.findChildViewById(rootView, id);
      if (cvTip == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.linearLayout33;
      LinearLayout linearLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout33 == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_roil;
      TextView tvRoil = ViewBindings.findChildViewById(rootView, id);
      if (tvRoil == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new ActivityMedicineStoreBinding((ConstraintLayout) rootView, batteryProgress,
          batteryTv, cardView24, constraintLayout10, cvTip, ivRefresh, ivWifi, linearLayout33,
          llLocation, map, tbView, tvAddress, tvId, tvRoil, tvSetting, tvTime, tvTip, tvWifi);
    }
    // getResourceName returns the package:id/name form, so a missing tv_address yields a message
    // ending in :id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so the failure shows at bind time, not later at the first use
    // of an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
