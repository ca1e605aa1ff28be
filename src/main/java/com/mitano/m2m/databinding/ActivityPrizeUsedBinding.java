/*
 * Gives typed access to the views of the activity_prize_used layout, so callers use fields instead
 * of their own findViewById calls. Either inflate overload turns the layout into a view tree and
 * hands its root to bind. bind looks up each required child view by id in a fixed order and builds
 * the binding only when every one is found. The first absent view ends the lookups and raises a
 * NullPointerException naming that id. A built binding never changes: every field is final and set
 * once in the private constructor, and getRoot returns the root LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so bind is the only way to get an instance. Implementing ViewBinding
 * lets code written for any binding reach the root through getRoot.
 */
public final class ActivityPrizeUsedBinding implements ViewBinding {
   /**
    * Private and reached only through getRoot; it is the view bind received, cast to LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * The three btnCopy fields are plain TextViews, not button widgets; only btnUsed is a
    * MaterialButton, so button-specific calls apply to that field alone.
    */
   @NonNull
   public final TextView btnCopyCode;

   @NonNull
   public final TextView btnCopyGoodsNo;

   @NonNull
   public final TextView btnCopyTrackNo;

   @NonNull
   public final MaterialButton btnUsed;

   @NonNull
   public final ImageView ivCoverImg;

   @NonNull
   public final ImageView ivImg;

   /**
    * Typed as CardView despite the ll prefix, so LinearLayout methods are not available on it;
    * llRefundInfo below is a CardView as well.
    */
   @NonNull
   public final CardView llAddress;

   @NonNull
   public final LinearLayout llCode;

   @NonNull
   public final LinearLayout llEndAt;

   @NonNull
   public final LinearLayout llIccid;

   @NonNull
   public final CardView llRefundInfo;

   @NonNull
   public final LinearLayout llTime3;

   @NonNull
   public final LinearLayout llUsedInfo;

   /**
    * Typed to the app's own TitleBarView, so the layout must declare that class under tb_view or
    * the assignment in bind fails.
    */
   @NonNull
   public final TitleBarView tbView;

   @NonNull
   public final TextView tvAddress;

   @NonNull
   public final TextView tvCode;

   @NonNull
   public final TextView tvCount;

   @NonNull
   public final TextView tvEndAt;

   @NonNull
   public final TextView tvGoodsName;

   @NonNull
   public final TextView tvGoodsNo;

   @NonNull
   public final TextView tvIccid;

   @NonNull
   public final TextView tvMobile;

   @NonNull
   public final TextView tvPayMethod;

   @NonNull
   public final TextView tvPayTime;

   @NonNull
   public final TextView tvPrice;

   @NonNull
   public final TextView tvPriceGold;

   @NonNull
   public final TextView tvPricePayTotal;

   @NonNull
   public final TextView tvPriceTotal;

   @NonNull
   public final TextView tvRecipient;

   @NonNull
   public final TextView tvRefundAt;

   @NonNull
   public final TextView tvRefundPrice;

   @NonNull
   public final TextView tvRefundReason;

   @NonNull
   public final TextView tvSpecs;

   @NonNull
   public final TextView tvTime;

   @NonNull
   public final TextView tvTimeType3;

   @NonNull
   public final TextView tvTotalPrice;

   /**
    * Despite the tv prefix this is a CardView, not a TextView, so text setters do not exist on it.
    */
   @NonNull
   public final CardView tvTrack2;

   @NonNull
   public final TextView tvTrackCompany;

   @NonNull
   public final TextView tvTrackNo;

   /**
    * Stores each view as given, with no checks, because bind has already rejected nulls. Most
    * parameters share the TextView type, so the argument order at the end of bind must match this
    * list exactly; a swap would still compile but put views in the wrong fields.
    */
   private ActivityPrizeUsedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopyCode,
       @NonNull TextView btnCopyGoodsNo, @NonNull TextView btnCopyTrackNo, @NonNull MaterialButton btnUsed,
       @NonNull ImageView ivCoverImg, @NonNull ImageView ivImg, @NonNull CardView llAddress,
       @NonNull LinearLayout llCode, @NonNull LinearLayout llEndAt, @NonNull LinearLayout llIccid,
       @NonNull CardView llRefundInfo, @NonNull LinearLayout llTime3, @NonNull LinearLayout llUsedInfo,
       @NonNull TitleBarView tbView, @NonNull TextView tvAddress, @NonNull TextView tvCode,
       @NonNull TextView tvCount, @NonNull TextView tvEndAt, @NonNull TextView tvGoodsName,
       @NonNull TextView tvGoodsNo, @NonNull TextView tvIccid, @NonNull TextView tvMobile,
       @NonNull TextView tvPayMethod, @NonNull TextView tvPayTime, @NonNull TextView tvPrice,
       @NonNull TextView tvPriceGold, @NonNull TextView tvPricePayTotal, @NonNull TextView tvPriceTotal,
       @NonNull TextView tvRecipient, @NonNull TextView tvRefundAt, @NonNull TextView tvRefundPrice,
       @NonNull TextView tvRefundReason, @NonNull TextView tvSpecs, @NonNull TextView tvTime,
       @NonNull TextView tvTimeType3, @NonNull TextView tvTotalPrice, @NonNull CardView tvTrack2,
       @NonNull TextView tvTrackCompany, @NonNull TextView tvTrackNo) {
      this.rootView = rootView;
      this.btnCopyCode = btnCopyCode;
      this.btnCopyGoodsNo = btnCopyGoodsNo;
      this.btnCopyTrackNo = btnCopyTrackNo;
      this.btnUsed = btnUsed;
      this.ivCoverImg = ivCoverImg;
      this.ivImg = ivImg;
      this.llAddress = llAddress;
      this.llCode = llCode;
      this.llEndAt = llEndAt;
      this.llIccid = llIccid;
      this.llRefundInfo = llRefundInfo;
      this.llTime3 = llTime3;
      this.llUsedInfo = llUsedInfo;
      this.tbView = tbView;
      this.tvAddress = tvAddress;
      this.tvCode = tvCode;
      this.tvCount = tvCount;
      this.tvEndAt = tvEndAt;
      this.tvGoodsName = tvGoodsName;
      this.tvGoodsNo = tvGoodsNo;
      this.tvIccid = tvIccid;
      this.tvMobile = tvMobile;
      this.tvPayMethod = tvPayMethod;
      this.tvPayTime = tvPayTime;
      this.tvPrice = tvPrice;
      this.tvPriceGold = tvPriceGold;
      this.tvPricePayTotal = tvPricePayTotal;
      this.tvPriceTotal = tvPriceTotal;
      this.tvRecipient = tvRecipient;
      this.tvRefundAt = tvRefundAt;
      this.tvRefundPrice = tvRefundPrice;
      this.tvRefundReason = tvRefundReason;
      this.tvSpecs = tvSpecs;
      this.tvTime = tvTime;
      this.tvTimeType3 = tvTimeType3;
      this.tvTotalPrice = tvTotalPrice;
      this.tvTrack2 = tvTrack2;
      this.tvTrackCompany = tvTrackCompany;
      this.tvTrackNo = tvTrackNo;
   }

   /**
    * Passes no parent, so the inflated root gets no LayoutParams from a container until it is
    * added somewhere.
    */
   @NonNull
   public static ActivityPrizeUsedBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPrizeUsedBinding inflate(
         @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed with attach set to false so the inflater can build LayoutParams of
      // the parent's type from the root's layout attributes, while the add happens below only when
      // asked. With attachToParent true, parent must be non-null because addView is called on it.
      View root = inflater.inflate(R.layout.activity_prize_used, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs whether or not the root was attached, so both paths get the same lookups and the
      // same missing-view check.
      return bind(root);
   }

   /**
    * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout; a root of
    * another type makes the cast before the constructor call throw ClassCastException.
    */
   @NonNull
   public static ActivityPrizeUsedBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      // The labeled block lets any failed lookup jump straight past the return to the throw below.
      // id always holds the id of the latest lookup attempted, so after a break it names the view
      // that was missing.
      missingId: {
         id = R.id.btn_copy_code;
         // findChildViewById searches beneath rootView and yields null when no view there carries
         // the id, which is what each null check tests.
         TextView btnCopyCode = ViewBindings.findChildViewById(rootView, id);
         if (btnCopyCode == null) {
            break missingId;
         }

         id = R.id.btn_copy_goods_no;
         TextView btnCopyGoodsNo = ViewBindings.findChildViewById(rootView, id);
         if (btnCopyGoodsNo == null) {
            break missingId;
         }

         id = R.id.btn_copy_track_no;
         TextView btnCopyTrackNo = ViewBindings.findChildViewById(rootView, id);
         if (btnCopyTrackNo == null) {
            break missingId;
         }

         // The lookup result is cast to the declared variable type, so a view of another class
         // under btn_used fails with ClassCastException rather than reaching the null check.
         id = R.id.btn_used;
         MaterialButton btnUsed = ViewBindings.findChildViewById(rootView, id);
         if (btnUsed == null) {
            break missingId;
         }

         id = R.id.iv_cover_img;
         ImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
         if (ivCoverImg == null) {
            break missingId;
         }

         id = R.id.iv_img;
         ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
         if (ivImg == null) {
            break missingId;
         }

         id = R.id.ll_address;
         CardView llAddress = ViewBindings.findChildViewById(rootView, id);
         if (llAddress == null) {
            break missingId;
         }

         // Example: if the layout lacks ll_code, the seven lookups above succeed, id is set to
         // R.id.ll_code here, the null check breaks out, and the message ends with that resource's
         // full name, a package name followed by :id/ll_code. No lookup after this one runs.
         id = R.id.ll_code;
         LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
         if (llCode == null) {
            break missingId;
         }

         id = R.id.ll_end_at;
         LinearLayout llEndAt = ViewBindings.findChildViewById(rootView, id);
         if (llEndAt == null) {
            break missingId;
         }

         id = R.id.ll_iccid;
         LinearLayout llIccid = ViewBindings.findChildViewById(rootView, id);
         if (llIccid == null) {
            break missingId;
         }

         id = R.id.ll_refund_info;
         CardView llRefundInfo = ViewBindings.findChildViewById(rootView, id);
         if (llRefundInfo == null) {
            break missingId;
         }

         id = R.id.ll_time3;
         LinearLayout llTime3 = ViewBindings.findChildViewById(rootView, id);
         if (llTime3 == null) {
            break missingId;
         }

         id = R.id.ll_used_info;
         LinearLayout llUsedInfo = ViewBindings.findChildViewById(rootView, id);
         if (llUsedInfo == null) {
            break missingId;
         }

         // The remaining lookups follow the same pattern; a missing view early in this order hides
         // any later ones, which are reported only once the earlier one is present.
         id = R.id.tb_view;
         TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
         if (tbView == null) {
            break missingId;
         }

         id = R.id.tv_address;
         TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
         if (tvAddress == null) {
            break missingId;
         }

         id = R.id.tv_code;
         TextView tvCode = ViewBindings.findChildViewById(rootView, id);
         if (tvCode == null) {
            break missingId;
         }

         id = R.id.tv_count;
         TextView tvCount = ViewBindings.findChildViewById(rootView, id);
         if (tvCount == null) {
            break missingId;
         }

         id = R.id.tv_end_at;
         TextView tvEndAt = ViewBindings.findChildViewById(rootView, id);
         if (tvEndAt == null) {
            break missingId;
         }

         id = R.id.tv_goods_name;
         TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
         if (tvGoodsName == null) {
            break missingId;
         }

         id = R.id.tv_goods_no;
         TextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
         if (tvGoodsNo == null) {
            break missingId;
         }

         id = R.id.tv_iccid;
         TextView tvIccid = ViewBindings.findChildViewById(rootView, id);
         if (tvIccid == null) {
            break missingId;
         }

         id = R.id.tv_mobile;
         TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
         if (tvMobile == null) {
            break missingId;
         }

         id = R.id.tv_pay_method;
         TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
         if (tvPayMethod == null) {
            break missingId;
         }

         id = R.id.tv_pay_time;
         TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
         if (tvPayTime == null) {
            break missingId;
         }

         id = R.id.tv_price;
         TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
         if (tvPrice == null) {
            break missingId;
         }

         id = R.id.tv_price_gold;
         TextView tvPriceGold = ViewBindings.findChildViewById(rootView, id);
         if (tvPriceGold == null) {
            break missingId;
         }

         id = R.id.tv_price_pay_total;
         TextView tvPricePayTotal = ViewBindings.findChildViewById(rootView, id);
         if (tvPricePayTotal == null) {
            break missingId;
         }

         id = R.id.tv_price_total;
         TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
         if (tvPriceTotal == null) {
            break missingId;
         }

         id = R.id.tv_recipient;
         TextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
         if (tvRecipient == null) {
            break missingId;
         }

         id = R.id.tv_refund_at;
         TextView tvRefundAt = ViewBindings.findChildViewById(rootView, id);
         if (tvRefundAt == null) {
            break missingId;
         }

         id = R.id.tv_refund_price;
         TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
         if (tvRefundPrice == null) {
            break missingId;
         }

         id = R.id.tv_refund_reason;
         TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
         if (tvRefundReason == null) {
            break missingId;
         }

         id = R.id.tv_specs;
         TextView tvSpecs = ViewBindings.findChildViewById(rootView, id);
         if (tvSpecs == null) {
            break missingId;
         }

         id = R.id.tv_time;
         TextView tvTime = ViewBindings.findChildViewById(rootView, id);
         if (tvTime == null) {
            break missingId;
         }

         id = R.id.tv_time_type3;
         TextView tvTimeType3 = ViewBindings.findChildViewById(rootView, id);
         if (tvTimeType3 == null) {
            break missingId;
         }

         id = R.id.tv_total_price;
         TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
         if (tvTotalPrice == null) {
            break missingId;
         }

         // tv_track2 is looked up as a CardView, matching its field type.
         id = R.id.tv_track2;
         CardView tvTrack2 = ViewBindings.findChildViewById(rootView, id);
         if (tvTrack2 == null) {
            break missingId;
         }

         id = R.id.tv_track_company;
         TextView tvTrackCompany = ViewBindings.findChildViewById(rootView, id);
         if (tvTrackCompany == null) {
            break missingId;
         }

         // Last lookup; control reaches the return only when this one is non-null too.
         id = R.id.tv_track_no;
         TextView tvTrackNo = ViewBindings.findChildViewById(rootView, id);
         if (tvTrackNo == null) {
            break missingId;
         }

         // Arguments follow the constructor's parameter order one for one.
         return new ActivityPrizeUsedBinding((LinearLayout) rootView, btnCopyCode, btnCopyGoodsNo,
             btnCopyTrackNo, btnUsed, ivCoverImg, ivImg, llAddress, llCode, llEndAt, llIccid,
             llRefundInfo, llTime3, llUsedInfo, tbView, tvAddress, tvCode, tvCount, tvEndAt,
             tvGoodsName, tvGoodsNo, tvIccid, tvMobile, tvPayMethod, tvPayTime, tvPrice, tvPriceGold,
             tvPricePayTotal, tvPriceTotal, tvRecipient, tvRefundAt, tvRefundPrice, tvRefundReason,
             tvSpecs, tvTime, tvTimeType3, tvTotalPrice, tvTrack2, tvTrackCompany, tvTrackNo);
      }
      // Reached only through a break, so id is the first id in lookup order that had no view;
      // getResourceName turns the number into a readable resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view fails at bind time with this exception, so no binding with a null field is
      // ever returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's own
    * methods without a cast.
    */
   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
