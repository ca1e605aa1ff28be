/*
 * Wraps the inflated member order detail screen layout and exposes each of its views with an id as
 * a typed field. Callers either inflate the layout through one of the two inflate methods or hand
 * an already inflated view to bind. Both paths end in bind, which looks up every required child by
 * resource id in a fixed order. Bind builds the object through the private constructor only when
 * all lookups succeed, and otherwise throws with the name of the first missing id. The object
 * holds no state beyond these final references, so it can be read from wherever the views
 * themselves may be touched.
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

/**
 * Immutable holder of view references; once an instance exists, every field points at a live
 * descendant of the root.
 */
public final class ActivityMemberOrderDetailBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the passed view to that type
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child found under the matching R.id name in bind; none can
   * be null after construction, because bind gives up on the first lookup that returns null.
   */
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ImageView ivCoverImg;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llCardNO;

  @NonNull
  public final LinearLayout llCreatedAt;

  @NonNull
  public final LinearLayout llExchangeDeadlineAt2;

  @NonNull
  public final LinearLayout llExpiredAt;

  @NonNull
  public final LinearLayout llMemberDes;

  @NonNull
  public final LinearLayout llOrderName;

  @NonNull
  public final LinearLayout llOrderPrice;

  @NonNull
  public final LinearLayout llPaidAt;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llRefundAt2;

  @NonNull
  public final LinearLayout llUsedAt;

  /**
   * Typed as the app's own TitleBarView, so the layout element carrying this id must be that class
   * or a subclass, or the lookup in bind fails its cast.
   */
  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardNoCopy;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvExchangeDeadlineAt2;

  @NonNull
  public final TextView tvExpiredAt;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPaidAt;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRefundAt;

  @NonNull
  public final TextView tvRefundAt2;

  @NonNull
  public final TextView tvRefundRMB;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceNo;

  @NonNull
  public final TextView tvSourceNoCopy;

  @NonNull
  public final TextView tvUseRMB;

  @NonNull
  public final TextView tvUsedAt;

  /**
   * Private so that bind is the only way to build an instance; the argument order here must match
   * the order bind passes them, since many parameters share a type and a swap would still compile.
   */
  private ActivityMemberOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull CardView cardView5, @NonNull ImageView ivCoverImg,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout llCardNO,
      @NonNull LinearLayout llCreatedAt, @NonNull LinearLayout llExchangeDeadlineAt2,
      @NonNull LinearLayout llExpiredAt, @NonNull LinearLayout llMemberDes,
      @NonNull LinearLayout llOrderName, @NonNull LinearLayout llOrderPrice,
      @NonNull LinearLayout llPaidAt, @NonNull LinearLayout llPayType,
      @NonNull LinearLayout llRefundAt2, @NonNull LinearLayout llUsedAt,
      @NonNull TitleBarView tbView, @NonNull TextView textView18, @NonNull TextView tvCardNo,
      @NonNull TextView tvCardNoCopy, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvExchangeDeadlineAt2, @NonNull TextView tvExpiredAt,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvNum, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvPaidAt, @NonNull TextView tvPayType,
      @NonNull TextView tvRefundAt, @NonNull TextView tvRefundAt2, @NonNull TextView tvRefundRMB,
      @NonNull TextView tvSource, @NonNull TextView tvSourceNo, @NonNull TextView tvSourceNoCopy,
      @NonNull TextView tvUseRMB, @NonNull TextView tvUsedAt) {
    // Plain field assignment; no lookup or check happens here, because bind has already done both.
    this.rootView = rootView;
    this.btn = btn;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView5 = cardView5;
    this.ivCoverImg = ivCoverImg;
    this.linearLayout8 = linearLayout8;
    this.llCardNO = llCardNO;
    this.llCreatedAt = llCreatedAt;
    this.llExchangeDeadlineAt2 = llExchangeDeadlineAt2;
    this.llExpiredAt = llExpiredAt;
    this.llMemberDes = llMemberDes;
    this.llOrderName = llOrderName;
    this.llOrderPrice = llOrderPrice;
    this.llPaidAt = llPaidAt;
    this.llPayType = llPayType;
    this.llRefundAt2 = llRefundAt2;
    this.llUsedAt = llUsedAt;
    this.tbView = tbView;
    this.textView18 = textView18;
    this.tvCardNo = tvCardNo;
    this.tvCardNoCopy = tvCardNoCopy;
    this.tvCreatedAt = tvCreatedAt;
    this.tvExchangeDeadlineAt2 = tvExchangeDeadlineAt2;
    this.tvExpiredAt = tvExpiredAt;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvNum = tvNum;
    this.tvOrderName = tvOrderName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPaidAt = tvPaidAt;
    this.tvPayType = tvPayType;
    this.tvRefundAt = tvRefundAt;
    this.tvRefundAt2 = tvRefundAt2;
    this.tvRefundRMB = tvRefundRMB;
    this.tvSource = tvSource;
    this.tvSourceNo = tvSourceNo;
    this.tvSourceNoCopy = tvSourceNoCopy;
    this.tvUseRMB = tvUseRMB;
    this.tvUsedAt = tvUsedAt;
  }

  /**
   * Returns the same root view that was passed to bind, whether or not inflate attached it to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container; suits a call such as an activity's setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMemberOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; attachToParent decides only whether the root is
   * added to parent afterwards.
   */
  @NonNull
  public static ActivityMemberOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so parent only supplies layout parameters here;
    // attachment happens at most once, through addView below.
    View root = inflater.inflate(R.layout.activity_member_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the listed ids and whose own type is
   * ConstraintLayout; it does not inflate anything, so it also serves views inflated elsewhere.
   */
  @NonNull
  public static ActivityMemberOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, with id holding its resource id.
    int id;
    // Labeled block: falling off its end is impossible because the last statement inside returns,
    // so reaching the code after it always means some lookup failed.
    missingId: {
      // The id is set before each lookup so that, at a break, it already names the view that was
      // not found.
      id = R.id.btn;
      // Searches the descendants of rootView by id; the result type is inferred from the variable,
      // so a view of an unrelated class under this id would fail with a cast error rather than a
      // null.
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.ivCoverImg;
      ImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.llCardNO;
      LinearLayout llCardNO = ViewBindings.findChildViewById(rootView, id);
      if (llCardNO == null) {
        break missingId;
      }

      id = R.id.llCreatedAt;
      LinearLayout llCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedAt == null) {
        break missingId;
      }

      id = R.id.llExchangeDeadlineAt2;
      LinearLayout llExchangeDeadlineAt2 = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeDeadlineAt2 == null) {
        break missingId;
      }

      id = R.id.llExpiredAt;
      LinearLayout llExpiredAt = ViewBindings.findChildViewById(rootView, id);
      if (llExpiredAt == null) {
        break missingId;
      }

      id = R.id.llMemberDes;
      LinearLayout llMemberDes = ViewBindings.findChildViewById(rootView, id);
      if (llMemberDes == null) {
        break missingId;
      }

      id = R.id.llOrderName;
      LinearLayout llOrderName = ViewBindings.findChildViewById(rootView, id);
      if (llOrderName == null) {
        break missingId;
      }

      id = R.id.llOrderPrice;
      LinearLayout llOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPrice == null) {
        break missingId;
      }

      id = R.id.llPaidAt;
      LinearLayout llPaidAt = ViewBindings.findChildViewById(rootView, id);
      if (llPaidAt == null) {
        break missingId;
      }

      id = R.id.llPayType;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.llRefundAt2;
      LinearLayout llRefundAt2 = ViewBindings.findChildViewById(rootView, id);
      if (llRefundAt2 == null) {
        break missingId;
      }

      id = R.id.llUsedAt;
      LinearLayout llUsedAt = ViewBindings.findChildViewById(rootView, id);
      if (llUsedAt == null) {
        break missingId;
      }

      // Same check pattern as above; the lookup order only affects which missing id gets reported
      // first when several are absent.
      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      // Looked up like the rest even though its name carries no meaning; removing its id from the
      // layout makes every bind of this layout throw.
      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tvCardNoCopy;
      TextView tvCardNoCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoCopy == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvExchangeDeadlineAt2;
      TextView tvExchangeDeadlineAt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeDeadlineAt2 == null) {
        break missingId;
      }

      id = R.id.tvExpiredAt;
      TextView tvExpiredAt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredAt == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvPaidAt;
      TextView tvPaidAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAt == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvRefundAt;
      TextView tvRefundAt = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAt == null) {
        break missingId;
      }

      id = R.id.tvRefundAt2;
      TextView tvRefundAt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAt2 == null) {
        break missingId;
      }

      id = R.id.tvRefundRMB;
      TextView tvRefundRMB = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRMB == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvSourceNo;
      TextView tvSourceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceNo == null) {
        break missingId;
      }

      id = R.id.tvSourceNoCopy;
      TextView tvSourceNoCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceNoCopy == null) {
        break missingId;
      }

      id = R.id.tvUseRMB;
      TextView tvUseRMB = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRMB == null) {
        break missingId;
      }

      // Final required lookup; after it succeeds, all 39 child references are known to be
      // non-null.
      id = R.id.tvUsedAt;
      TextView tvUsedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedAt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; every other reference is
      // passed on as found.
      return new ActivityMemberOrderDetailBinding((ConstraintLayout) rootView, btn, cardView,
          cardView2, cardView3, cardView5, ivCoverImg, linearLayout8, llCardNO, llCreatedAt,
          llExchangeDeadlineAt2, llExpiredAt, llMemberDes, llOrderName, llOrderPrice, llPaidAt,
          llPayType, llRefundAt2, llUsedAt, tbView, textView18, tvCardNo, tvCardNoCopy, tvCreatedAt,
          tvExchangeDeadlineAt2, tvExpiredAt, tvGoodsPrice, tvNum, tvOrderName, tvOrderPrice,
          tvPaidAt, tvPayType, tvRefundAt, tvRefundAt2, tvRefundRMB, tvSource, tvSourceNo,
          tvSourceNoCopy, tvUseRMB, tvUsedAt);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form. For
    // example, if the cardView2 lookup returns null, btn and cardView have already succeeded, id
    // holds R.id.cardView2, and the name read here ends in id/cardView2.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that no longer matches this class, such as an id removed from the layout
    // file; the message carries the name built above and not the bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
