/*
 * Binds the views of the all_meal_detail_acticity layout to typed, final fields so callers can
 * reach each child without their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up all 31 child views by id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names it. Only when every lookup succeeds is an instance
 * built through the private constructor. Instances hold no state beyond these view references.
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
 * Implements ViewBinding so generic code can call getRoot() without knowing the concrete layout;
 * the class is final and has no public constructor, so bind is the only way to obtain one.
 */
public final class AllMealDetailActicityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed only through getRoot(), and it is
   * the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Despite its name this is a LinearLayout, not a ProgressBar, so only LinearLayout and View
   * methods apply to it; llProgressBar is a separate view with its own id.
   */
  @NonNull
  public final LinearLayout progressBar;

  /**
   * The assignment in bind casts the looked-up view to TitleBarView, so the view with id tbView
   * must be of this class or a subclass.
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
   * Private so that instances exist only through bind, which ensures every argument is non-null;
   * each argument is stored unchanged in the field of the same name.
   */
  private AllMealDetailActicityBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the root passed to bind, narrowed from View to LinearLayout, which Java allows as a
   * covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container and the root is left detached; the caller must place it, for example as an
   * activity's content view.
   */
  @NonNull
  public static AllMealDetailActicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllMealDetailActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build the root's LayoutParams; attaching
    // is done separately below, and with a null parent no params are generated.
    View root = inflater.inflate(R.layout.all_meal_detail_acticity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the same lookups and failure rules
    // apply on both paths.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids; the root itself is cast to LinearLayout
   * only after every child lookup has succeeded, so a root of another type fails with a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static AllMealDetailActicityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below with id still holding the view that was not found; lookups run in
    // the order written, so when several views are absent only the first is reported.
    missingId: {
      id = R.id.btnExchange;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the id; a found view of the wrong class fails with a ClassCastException at
      // this assignment instead.
      MaterialButton btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.go_charge;
      MaterialButton goCharge = ViewBindings.findChildViewById(rootView, id);
      if (goCharge == null) {
        break missingId;
      }

      id = R.id.ivTopTip;
      ImageView ivTopTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTip == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.llBgText;
      LinearLayout llBgText = ViewBindings.findChildViewById(rootView, id);
      if (llBgText == null) {
        break missingId;
      }

      id = R.id.llMidFlow;
      LinearLayout llMidFlow = ViewBindings.findChildViewById(rootView, id);
      if (llMidFlow == null) {
        break missingId;
      }

      id = R.id.llMidPaymentMethod;
      LinearLayout llMidPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llMidPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llMidTimes;
      LinearLayout llMidTimes = ViewBindings.findChildViewById(rootView, id);
      if (llMidTimes == null) {
        break missingId;
      }

      id = R.id.llMidVoice;
      LinearLayout llMidVoice = ViewBindings.findChildViewById(rootView, id);
      if (llMidVoice == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_tv_mid_day;
      LinearLayout llTvMidDay = ViewBindings.findChildViewById(rootView, id);
      if (llTvMidDay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tvDayPrice;
      TextView tvDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tvDaySellTime;
      TextView tvDaySellTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySellTime == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvLeftProgressText;
      TextView tvLeftProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftProgressText == null) {
        break missingId;
      }

      id = R.id.tvMidDay;
      TextView tvMidDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMidDay == null) {
        break missingId;
      }

      id = R.id.tvMidFlow;
      TextView tvMidFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvMidFlow == null) {
        break missingId;
      }

      id = R.id.tvMidPaymentMethod;
      TextView tvMidPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMidPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvMidTimes;
      TextView tvMidTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMidTimes == null) {
        break missingId;
      }

      id = R.id.tvMidType;
      TextView tvMidType = ViewBindings.findChildViewById(rootView, id);
      if (tvMidType == null) {
        break missingId;
      }

      id = R.id.tvMidVoice;
      TextView tvMidVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMidVoice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRightProgressText;
      TextView tvRightProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightProgressText == null) {
        break missingId;
      }

      id = R.id.tvSellCount;
      TextView tvSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCount == null) {
        break missingId;
      }

      id = R.id.tvTopDay;
      TextView tvTopDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDay == null) {
        break missingId;
      }

      id = R.id.tvTopFlow;
      TextView tvTopFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFlow == null) {
        break missingId;
      }

      id = R.id.tvTopType;
      TextView tvTopType = ViewBindings.findChildViewById(rootView, id);
      if (tvTopType == null) {
        break missingId;
      }

      // Arguments are positional and many share the type TextView or LinearLayout, so their order
      // must match the constructor's parameter list exactly; a swap would still compile but put
      // views in the wrong fields.
      return new AllMealDetailActicityBinding((LinearLayout) rootView, btnExchange, goCharge,
          ivTopTip, llBg, llBgText, llMidFlow, llMidPaymentMethod, llMidTimes, llMidVoice,
          llProgress, llProgressBar, llTvMidDay, progressBar, tbView, tvDayPrice, tvDaySellTime,
          tvDescribe, tvLeftProgressText, tvMidDay, tvMidFlow, tvMidPaymentMethod, tvMidTimes,
          tvMidType, tvMidVoice, tvName, tvPrice, tvRightProgressText, tvSellCount, tvTopDay,
          tvTopFlow, tvTopType);
    }
    // getResourceName turns the id into its package:type/entry form; for example, a failed tvPrice
    // lookup yields a name ending in id/tvPrice, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
