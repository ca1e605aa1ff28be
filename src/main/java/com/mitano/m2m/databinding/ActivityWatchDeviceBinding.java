/*
 * Wraps the inflated activity_watch_device layout and hands out typed references to its child
 * views. Callers start from one of the two inflate methods or from bind, and both inflate paths
 * end in bind. bind looks up each listed id under the root view and then either builds the
 * instance or throws. The constructor is private and every field is final, so a binding exists
 * only once all 47 child views have been found, and its references never change afterwards.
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

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can call getRoot(). The root is typed as ConstraintLayout
 * because bind casts the view it is given to that class.
 */
public final class ActivityWatchDeviceBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind. It is never looked up by id, so no missing-id
   * check covers it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUnBind;

  @NonNull
  public final CardView cardView10;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivBloodOxygen;

  @NonNull
  public final ImageView ivPressure;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout llBloodOxygen;

  /**
   * The ll_...2 ids are bound as ConstraintLayout, while their partners without the suffix are
   * bound as LinearLayout. Changing either tag's class in the layout without changing the field
   * type makes bind fail with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llBloodOxygen2;

  @NonNull
  public final LinearLayout llBloodPressure;

  @NonNull
  public final ConstraintLayout llBloodPressure2;

  @NonNull
  public final LinearLayout llECG;

  @NonNull
  public final ConstraintLayout llECG2;

  @NonNull
  public final LinearLayout llHeartRate;

  @NonNull
  public final ConstraintLayout llHeartRate2;

  @NonNull
  public final LinearLayout llPressure;

  @NonNull
  public final ConstraintLayout llPressure2;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final ConstraintLayout llSleep2;

  @NonNull
  public final LinearLayout llWarp;

  /**
   * Typed as the library's SmartRefreshLayout, so the layout must declare that class, or a
   * subclass of it, under the refreshLayout id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBloodOxygen;

  @NonNull
  public final TextView tvBloodOxygenTime;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvBloodPressureTime;

  @NonNull
  public final TextView tvECG;

  @NonNull
  public final TextView tvECGTime;

  @NonNull
  public final TextView tvHeartLate;

  @NonNull
  public final TextView tvHeartLateTime;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvPressureTime;

  @NonNull
  public final TextView tvReConnect;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleep2;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind. It stores each reference as given and checks
   * nothing, relying on bind to have rejected nulls already. The argument order must match the
   * call in bind exactly: many parameters share the TextView type, so a swap would still compile
   * but wire a field to the wrong view.
   */
  private ActivityWatchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUnBind, @NonNull CardView cardView10,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView ivBloodOxygen, @NonNull ImageView ivPressure, @NonNull ImageView ivUrl,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout llBloodOxygen,
      @NonNull ConstraintLayout llBloodOxygen2, @NonNull LinearLayout llBloodPressure,
      @NonNull ConstraintLayout llBloodPressure2, @NonNull LinearLayout llECG,
      @NonNull ConstraintLayout llECG2, @NonNull LinearLayout llHeartRate,
      @NonNull ConstraintLayout llHeartRate2, @NonNull LinearLayout llPressure,
      @NonNull ConstraintLayout llPressure2, @NonNull LinearLayout llSleep,
      @NonNull ConstraintLayout llSleep2, @NonNull LinearLayout llWarp,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView tbView,
      @NonNull TextView textView10, @NonNull TextView textView3, @NonNull TextView textView36,
      @NonNull TextView textView39, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView tvAddress, @NonNull TextView tvBloodOxygen,
      @NonNull TextView tvBloodOxygenTime, @NonNull TextView tvBloodPressure,
      @NonNull TextView tvBloodPressureTime, @NonNull TextView tvECG, @NonNull TextView tvECGTime,
      @NonNull TextView tvHeartLate, @NonNull TextView tvHeartLateTime,
      @NonNull TextView tvPressure, @NonNull TextView tvPressureTime,
      @NonNull TextView tvReConnect, @NonNull TextView tvSleep, @NonNull TextView tvSleep2,
      @NonNull TextView tvSleepTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnUnBind = btnUnBind;
    this.cardView10 = cardView10;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivBloodOxygen = ivBloodOxygen;
    this.ivPressure = ivPressure;
    this.ivUrl = ivUrl;
    this.linearLayout10 = linearLayout10;
    this.llBloodOxygen = llBloodOxygen;
    this.llBloodOxygen2 = llBloodOxygen2;
    this.llBloodPressure = llBloodPressure;
    this.llBloodPressure2 = llBloodPressure2;
    this.llECG = llECG;
    this.llECG2 = llECG2;
    this.llHeartRate = llHeartRate;
    this.llHeartRate2 = llHeartRate2;
    this.llPressure = llPressure;
    this.llPressure2 = llPressure2;
    this.llSleep = llSleep;
    this.llSleep2 = llSleep2;
    this.llWarp = llWarp;
    this.refreshLayout = refreshLayout;
    this.tbView = tbView;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView36 = textView36;
    this.textView39 = textView39;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAddress = tvAddress;
    this.tvBloodOxygen = tvBloodOxygen;
    this.tvBloodOxygenTime = tvBloodOxygenTime;
    this.tvBloodPressure = tvBloodPressure;
    this.tvBloodPressureTime = tvBloodPressureTime;
    this.tvECG = tvECG;
    this.tvECGTime = tvECGTime;
    this.tvHeartLate = tvHeartLate;
    this.tvHeartLateTime = tvHeartLateTime;
    this.tvPressure = tvPressure;
    this.tvPressureTime = tvPressureTime;
    this.tvReConnect = tvReConnect;
    this.tvSleep = tvSleep;
    this.tvSleep2 = tvSleep2;
    this.tvSleepTime = tvSleepTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root itself, typed as ConstraintLayout through the covariant override of
    // ViewBinding's View-returning method.
    return rootView;
  }

  @NonNull
  public static ActivityWatchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to. Passing parent
    // still lets it build layout params for the root. Attaching here would make inflate return the
    // parent instead of the layout root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_watch_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. With a null parent this call
      // throws a NullPointerException, and no binding is returned.
      parent.addView(root);
    }
    // Both inflate overloads finish here, so a layout missing a view fails at inflation time
    // rather than on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityWatchDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as an early exit on failure. Success returns from inside the block,
    // while any break skips that return and falls through to the error code after the block.
    missingId: {
      // id is set before each lookup so that after a break it still names the lookup that failed.
      // For example, if imageView5 is absent, the break at that check leaves id equal to
      // R.id.imageView5.
      id = R.id.btnUnBind;
      // findChildViewById returns null when no view under the root has this id. The result takes
      // its type from the variable, so a view of an unrelated class under this id fails with a
      // ClassCastException instead of returning null.
      MaterialButton btnUnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnBind == null) {
        break missingId;
      }

      id = R.id.cardView10;
      CardView cardView10 = ViewBindings.findChildViewById(rootView, id);
      if (cardView10 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_blood_oxygen;
      ImageView ivBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodOxygen == null) {
        break missingId;
      }

      id = R.id.iv_pressure;
      ImageView ivPressure = ViewBindings.findChildViewById(rootView, id);
      if (ivPressure == null) {
        break missingId;
      }

      id = R.id.iv_url;
      ImageView ivUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.ll_blood_oxygen;
      LinearLayout llBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (llBloodOxygen == null) {
        break missingId;
      }

      id = R.id.ll_blood_oxygen2;
      ConstraintLayout llBloodOxygen2 = ViewBindings.findChildViewById(rootView, id);
      if (llBloodOxygen2 == null) {
        break missingId;
      }

      id = R.id.ll_blood_pressure;
      LinearLayout llBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (llBloodPressure == null) {
        break missingId;
      }

      id = R.id.ll_blood_pressure2;
      ConstraintLayout llBloodPressure2 = ViewBindings.findChildViewById(rootView, id);
      if (llBloodPressure2 == null) {
        break missingId;
      }

      id = R.id.ll_ECG;
      LinearLayout llECG = ViewBindings.findChildViewById(rootView, id);
      if (llECG == null) {
        break missingId;
      }

      id = R.id.ll_ECG2;
      ConstraintLayout llECG2 = ViewBindings.findChildViewById(rootView, id);
      if (llECG2 == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate;
      LinearLayout llHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRate == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate2;
      ConstraintLayout llHeartRate2 = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRate2 == null) {
        break missingId;
      }

      id = R.id.ll_pressure;
      LinearLayout llPressure = ViewBindings.findChildViewById(rootView, id);
      if (llPressure == null) {
        break missingId;
      }

      id = R.id.ll_pressure2;
      ConstraintLayout llPressure2 = ViewBindings.findChildViewById(rootView, id);
      if (llPressure2 == null) {
        break missingId;
      }

      id = R.id.ll_sleep;
      LinearLayout llSleep = ViewBindings.findChildViewById(rootView, id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.ll_sleep2;
      ConstraintLayout llSleep2 = ViewBindings.findChildViewById(rootView, id);
      if (llSleep2 == null) {
        break missingId;
      }

      id = R.id.ll_warp;
      LinearLayout llWarp = ViewBindings.findChildViewById(rootView, id);
      if (llWarp == null) {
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

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen;
      TextView tvBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen_time;
      TextView tvBloodOxygenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenTime == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_time;
      TextView tvBloodPressureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureTime == null) {
        break missingId;
      }

      id = R.id.tv_ECG;
      TextView tvECG = ViewBindings.findChildViewById(rootView, id);
      if (tvECG == null) {
        break missingId;
      }

      id = R.id.tv_ECG_time;
      TextView tvECGTime = ViewBindings.findChildViewById(rootView, id);
      if (tvECGTime == null) {
        break missingId;
      }

      id = R.id.tv_heartLate;
      TextView tvHeartLate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartLate == null) {
        break missingId;
      }

      id = R.id.tv_heartLate_time;
      TextView tvHeartLateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartLateTime == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_pressure_time;
      TextView tvPressureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureTime == null) {
        break missingId;
      }

      id = R.id.tv_reConnect;
      TextView tvReConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReConnect == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep2;
      TextView tvSleep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep2 == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other view passed to bind
      // fails here with a ClassCastException, even after every lookup has succeeded.
      return new ActivityWatchDeviceBinding((ConstraintLayout) rootView, btnUnBind, cardView10,
          imageView5, imageView6, imageView7, ivBloodOxygen, ivPressure, ivUrl, linearLayout10,
          llBloodOxygen, llBloodOxygen2, llBloodPressure, llBloodPressure2, llECG, llECG2,
          llHeartRate, llHeartRate2, llPressure, llPressure2, llSleep, llSleep2, llWarp,
          refreshLayout, tbView, textView10, textView3, textView36, textView39, textView7, textView8,
          textView9, tvAddress, tvBloodOxygen, tvBloodOxygenTime, tvBloodPressure, tvBloodPressureTime,
          tvECG, tvECGTime, tvHeartLate, tvHeartLateTime, tvPressure, tvPressureTime, tvReConnect,
          tvSleep, tvSleep2, tvSleepTime, tvStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if tv_status is the view missing, the name is com.mitano.m2m:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups are checked in the order listed above, so only the first missing view is
    // reported. If both tvAddress and tvStatus are absent, the message names tvAddress, and
    // restoring it would then expose tvStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
