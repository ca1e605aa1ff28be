/*
 * Binds the views of the device_five_meal_detail_acticity layout to typed fields so screen code
 * can reach them without repeated lookups. The inflate methods inflate the layout and pass the
 * root to bind, which looks up each required child by id, in a fixed order, and stops at the first
 * one that is absent. Only bind can build an instance, so a binding exists only when every listed
 * view was found. The object keeps no state beyond these final references.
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

/**
 * A view binding class for the layout {@code device_five_meal_detail_acticity}.
 */
public final class DeviceFiveMealDetailActicityBinding implements ViewBinding {
  /** @apiNote The view which this binding object binds to. */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once, in the constructor, from a lookup in bind that is
   * known to be non-null, so callers may use these fields without null checks.
   */
  @NonNull
  public final MaterialButton btnExchange;

  @NonNull
  public final MaterialButton goCharge;

  @NonNull
  public final ImageView ivTopTip;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llBgText;

  @NonNull
  public final LinearLayout llMidFlow;

  @NonNull
  public final LinearLayout llMidPaymentMethod;

  @NonNull
  public final LinearLayout llMidTimes;

  @NonNull
  public final LinearLayout llMidVoice;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final LinearLayout llTvMidDay;

  /**
   * Typed as LinearLayout despite its name, so the view with id progress_bar in the layout must be
   * a LinearLayout or a subclass of it; any other view type makes the assignment in bind fail with
   * a ClassCastException.
   */
  @NonNull
  public final LinearLayout progressBar;

  /**
   * A project view class, TitleBarView, so the tb_view element must be that type for the lookup in
   * bind to succeed.
   */
  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvDaySellTime;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvLeftProgressText;

  @NonNull
  public final TextView tvMidDay;

  @NonNull
  public final TextView tvMidFlow;

  @NonNull
  public final TextView tvMidPaymentMethod;

  @NonNull
  public final TextView tvMidTimes;

  @NonNull
  public final TextView tvMidType;

  @NonNull
  public final TextView tvMidVoice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRightProgressText;

  @NonNull
  public final TextView tvSellCount;

  @NonNull
  public final TextView tvTopDay;

  @NonNull
  public final TextView tvTopFlow;

  @NonNull
  public final TextView tvTopType;

  /**
   * Shorthand for inflating with no parent: the root gets no parent-derived LayoutParams and stays
   * detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static DeviceFiveMealDetailActicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This factory method inflates a view hierarchy from its layout XML file,
   * optionally attaches it to the parent and binds onto it.
   *
   * @param inflater the inflater to inflate the view hierarchy with.
   * @param parent the parent that the inflated hierarchy will be attached to.
   * @param attachToParent whether to attach the inflated hierarchy to the parent or not.
   * If false, the parent is still used to generate LayoutParams for the inflated hierarchy.
   * @return the binding instance representing the inflated view hierarchy.
   */
  @NonNull
  public static DeviceFiveMealDetailActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because LayoutInflater returns the parent rather
    // than the inflated view when asked to attach; attaching manually below keeps root as the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.device_five_meal_detail_acticity, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a layout missing any required id throws here
    // even though the view may already have been added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that bind received and cast, that is, the inflated
    // layout root.
    return rootView;
  }

  /**
   * Private, so bind is the only way in; it calls this only after all thirty-one child lookups
   * have returned non-null views.
   */
  private DeviceFiveMealDetailActicityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExchange, @NonNull MaterialButton goCharge,
      @NonNull ImageView ivTopTip, @NonNull LinearLayout llBg, @NonNull LinearLayout llBgText,
      @NonNull LinearLayout llMidFlow, @NonNull LinearLayout llMidPaymentMethod,
      @NonNull LinearLayout llMidTimes, @NonNull LinearLayout llMidVoice,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llProgressBar,
      @NonNull LinearLayout llTvMidDay, @NonNull LinearLayout progressBar,
      @NonNull TitleBarView tbView, @NonNull TextView tvDayPrice, @NonNull TextView tvDaySellTime,
      @NonNull TextView tvDescribe, @NonNull TextView tvLeftProgressText,
      @NonNull TextView tvMidDay, @NonNull TextView tvMidFlow,
      @NonNull TextView tvMidPaymentMethod, @NonNull TextView tvMidTimes,
      @NonNull TextView tvMidType, @NonNull TextView tvMidVoice, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRightProgressText,
      @NonNull TextView tvSellCount, @NonNull TextView tvTopDay, @NonNull TextView tvTopFlow,
      @NonNull TextView tvTopType) {
    // Stores the root as given; the cast to LinearLayout has already been done by the caller in
    // bind.
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.goCharge = goCharge;
    this.ivTopTip = ivTopTip;
    this.llBg = llBg;
    this.llBgText = llBgText;
    this.llMidFlow = llMidFlow;
    this.llMidPaymentMethod = llMidPaymentMethod;
    this.llMidTimes = llMidTimes;
    this.llMidVoice = llMidVoice;
    this.llProgress = llProgress;
    this.llProgressBar = llProgressBar;
    this.llTvMidDay = llTvMidDay;
    this.progressBar = progressBar;
    this.tbView = tbView;
    this.tvDayPrice = tvDayPrice;
    this.tvDaySellTime = tvDaySellTime;
    this.tvDescribe = tvDescribe;
    this.tvLeftProgressText = tvLeftProgressText;
    this.tvMidDay = tvMidDay;
    this.tvMidFlow = tvMidFlow;
    this.tvMidPaymentMethod = tvMidPaymentMethod;
    this.tvMidTimes = tvMidTimes;
    this.tvMidType = tvMidType;
    this.tvMidVoice = tvMidVoice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRightProgressText = tvRightProgressText;
    this.tvSellCount = tvSellCount;
    this.tvTopDay = tvTopDay;
    this.tvTopFlow = tvTopFlow;
    this.tvTopType = tvTopType;
  }

  @NonNull
  public static DeviceFiveMealDetailActicityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return below, so control
    // reaches the exception code with id naming the view that was missing.
    missingId: {
      // id is set before each lookup so that, on a break, it already holds the id that failed. For
      // example, if btn_exchange is found but go_charge is not, id ends as R.id.go_charge and only
      // that name appears in the message; later views are never checked.
      id = R.id.btn_exchange;
      // The lookup searches the descendants of rootView; the generic result is cast to the
      // declared type on assignment, so a view of the wrong type throws a ClassCastException
      // rather than breaking out.
      MaterialButton btnExchange = ViewBindings.findChildViewById(rootView, R.id.btn_exchange);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.go_charge;
      MaterialButton goCharge = ViewBindings.findChildViewById(rootView, R.id.go_charge);
      if (goCharge == null) {
        break missingId;
      }

      id = R.id.iv_top_tip;
      ImageView ivTopTip = ViewBindings.findChildViewById(rootView, R.id.iv_top_tip);
      if (ivTopTip == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, R.id.ll_bg);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_bg_text;
      LinearLayout llBgText = ViewBindings.findChildViewById(rootView, R.id.ll_bg_text);
      if (llBgText == null) {
        break missingId;
      }

      id = R.id.ll_mid_flow;
      LinearLayout llMidFlow = ViewBindings.findChildViewById(rootView, R.id.ll_mid_flow);
      if (llMidFlow == null) {
        break missingId;
      }

      id = R.id.ll_mid_payment_method;
      LinearLayout llMidPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.ll_mid_payment_method);
      if (llMidPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_mid_times;
      LinearLayout llMidTimes = ViewBindings.findChildViewById(rootView, R.id.ll_mid_times);
      if (llMidTimes == null) {
        break missingId;
      }

      id = R.id.ll_mid_voice;
      LinearLayout llMidVoice = ViewBindings.findChildViewById(rootView, R.id.ll_mid_voice);
      if (llMidVoice == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, R.id.ll_progress);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_progress_bar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, R.id.ll_progress_bar);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_tv_mid_day;
      LinearLayout llTvMidDay = ViewBindings.findChildViewById(rootView, R.id.ll_tv_mid_day);
      if (llTvMidDay == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Requires the progress_bar element to be a LinearLayout, matching the field type.
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tb_view;
      // The tb_view lookup must yield a TitleBarView; a plain view with that id causes a
      // ClassCastException here.
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, R.id.tb_view);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_day_price;
      TextView tvDayPrice = ViewBindings.findChildViewById(rootView, R.id.tv_day_price);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_day_sell_time;
      TextView tvDaySellTime = ViewBindings.findChildViewById(rootView, R.id.tv_day_sell_time);
      if (tvDaySellTime == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_describe);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_left_progress_text;
      // Only presence is checked, not visibility, so a view that is present but gone or hidden in
      // the layout still binds.
      TextView tvLeftProgressText = ViewBindings.findChildViewById(rootView, R.id.tv_left_progress_text);
      if (tvLeftProgressText == null) {
        break missingId;
      }

      id = R.id.tv_mid_day;
      TextView tvMidDay = ViewBindings.findChildViewById(rootView, R.id.tv_mid_day);
      if (tvMidDay == null) {
        break missingId;
      }

      id = R.id.tv_mid_flow;
      TextView tvMidFlow = ViewBindings.findChildViewById(rootView, R.id.tv_mid_flow);
      if (tvMidFlow == null) {
        break missingId;
      }

      id = R.id.tv_mid_payment_method;
      TextView tvMidPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.tv_mid_payment_method);
      if (tvMidPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_mid_times;
      TextView tvMidTimes = ViewBindings.findChildViewById(rootView, R.id.tv_mid_times);
      if (tvMidTimes == null) {
        break missingId;
      }

      id = R.id.tv_mid_type;
      TextView tvMidType = ViewBindings.findChildViewById(rootView, R.id.tv_mid_type);
      if (tvMidType == null) {
        break missingId;
      }

      id = R.id.tv_mid_voice;
      TextView tvMidVoice = ViewBindings.findChildViewById(rootView, R.id.tv_mid_voice);
      if (tvMidVoice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_right_progress_text;
      // Lookups run in alphabetical order of the field names, which sets which id is reported when
      // several views are absent.
      TextView tvRightProgressText = ViewBindings.findChildViewById(rootView, R.id.tv_right_progress_text);
      if (tvRightProgressText == null) {
        break missingId;
      }

      id = R.id.tv_sell_count;
      TextView tvSellCount = ViewBindings.findChildViewById(rootView, R.id.tv_sell_count);
      if (tvSellCount == null) {
        break missingId;
      }

      id = R.id.tv_top_day;
      TextView tvTopDay = ViewBindings.findChildViewById(rootView, R.id.tv_top_day);
      if (tvTopDay == null) {
        break missingId;
      }

      id = R.id.tv_top_flow;
      TextView tvTopFlow = ViewBindings.findChildViewById(rootView, R.id.tv_top_flow);
      if (tvTopFlow == null) {
        break missingId;
      }

      // The last lookup; if it fails, id holds R.id.tv_top_type when the exception message is
      // built.
      id = R.id.tv_top_type;
      TextView tvTopType = ViewBindings.findChildViewById(rootView, R.id.tv_top_type);
      if (tvTopType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast then requires the view passed to bind to
      // be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new DeviceFiveMealDetailActicityBinding((LinearLayout) rootView, btnExchange, goCharge,
          ivTopTip, llBg, llBgText, llMidFlow, llMidPaymentMethod, llMidTimes, llMidVoice,
          llProgress, llProgressBar, llTvMidDay, progressBar, tbView, tvDayPrice, tvDaySellTime,
          tvDescribe, tvLeftProgressText, tvMidDay, tvMidFlow, tvMidPaymentMethod, tvMidTimes,
          tvMidType, tvMidVoice, tvName, tvPrice, tvRightProgressText, tvSellCount, tvTopDay,
          tvTopFlow, tvTopType);
    }
    // Turns the numeric id into a readable name of the form package:id/entry, for example
    // com.mitano.m2m:id/tv_top_type.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a missing view, so callers see a missing id as that exception
    // type rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
