/*
 * Holds direct references to the views of the member-center fragment layout so callers can reach
 * them without repeated lookups. An instance is built only by bind. bind searches the root for
 * each required view id in a fixed order and throws at the first one that is absent. The inflate
 * overloads inflate the layout and then hand the root to bind. The root is a SmartRefreshLayout,
 * and the refreshLayout field and getRoot return that same object. All view fields are final and
 * set once, so the binding reflects the hierarchy as it stood when bind ran.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The unchecked warning is suppressed because each lookup in bind assigns the generic result of
 * ViewBindings.findChildViewById to a concrete view type. If the layout holds a view of a
 * different class under one of these ids, that assignment fails with ClassCastException.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FragmentMemberCenterBinding implements ViewBinding {
  // Private top view returned by getRoot; bind fills it by casting the view it is given.
  @NonNull
  private final SmartRefreshLayout rootView;

  // Every public field is marked non-null because bind throws before construction if any of these
  // views is missing. Field types follow the view classes bind expects, not the field names, so
  // tvGoToSign is a LinearLayout and linearLayout3 is a CardView.
  @NonNull
  public final MaterialButton btnOpenMc;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout cslEquity;

  @NonNull
  public final ConstraintLayout cslSign;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final CardView cvSign;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivMcIcon;

  @NonNull
  public final LinearLayout linearLayout27;

  @NonNull
  public final CardView linearLayout3;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llMcRecord;

  @NonNull
  public final ConstraintLayout llMcTop;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llTaskPackages;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewDate;

  @NonNull
  public final RecyclerView recyclerViewTask;

  @NonNull
  public final RecyclerView recyclerViewTaskDay;

  // Not looked up by id: bind assigns the root view itself here, so this is the same instance that
  // getRoot returns.
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMcProduct;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCard2;

  @NonNull
  public final LinearLayout tvGoToSign;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvMcEndAt;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTabLeft;

  @NonNull
  public final TextView tvTabRight;

  @NonNull
  public final TextView tvUserName;

  // Private, so bind is the only way to create a binding; it just stores the references it is
  // given, in the same parameter order bind passes them.
  private FragmentMemberCenterBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MaterialButton btnOpenMc, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout cslEquity,
      @NonNull ConstraintLayout cslSign, @NonNull CardView cvProduct, @NonNull CardView cvSign,
      @NonNull ImageView imageView25, @NonNull CircleImageView ivHeader, @NonNull ImageView ivMcIcon,
      @NonNull LinearLayout linearLayout27, @NonNull CardView linearLayout3,
      @NonNull LinearLayout llGold, @NonNull LinearLayout llMcRecord,
      @NonNull ConstraintLayout llMcTop, @NonNull LinearLayout llSign,
      @NonNull LinearLayout llTaskPackages, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewDate,
      @NonNull RecyclerView recyclerViewTask, @NonNull RecyclerView recyclerViewTaskDay,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMcProduct,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView5,
      @NonNull TextView tvCard, @NonNull TextView tvCard2, @NonNull LinearLayout tvGoToSign,
      @NonNull TextView tvGold, @NonNull TextView tvMcEndAt, @NonNull TextView tvParticipant,
      @NonNull TextView tvRule, @NonNull TextView tvSign, @NonNull TextView tvTabLeft,
      @NonNull TextView tvTabRight, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnOpenMc = btnOpenMc;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.cslEquity = cslEquity;
    this.cslSign = cslSign;
    this.cvProduct = cvProduct;
    this.cvSign = cvSign;
    this.imageView25 = imageView25;
    this.ivHeader = ivHeader;
    this.ivMcIcon = ivMcIcon;
    this.linearLayout27 = linearLayout27;
    this.linearLayout3 = linearLayout3;
    this.llGold = llGold;
    this.llMcRecord = llMcRecord;
    this.llMcTop = llMcTop;
    this.llSign = llSign;
    this.llTaskPackages = llTaskPackages;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.recyclerViewDate = recyclerViewDate;
    this.recyclerViewTask = recyclerViewTask;
    this.recyclerViewTaskDay = recyclerViewTaskDay;
    this.refreshLayout = refreshLayout;
    this.rvMcProduct = rvMcProduct;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView5 = textView5;
    this.tvCard = tvCard;
    this.tvCard2 = tvCard2;
    this.tvGoToSign = tvGoToSign;
    this.tvGold = tvGold;
    this.tvMcEndAt = tvMcEndAt;
    this.tvParticipant = tvParticipant;
    this.tvRule = tvRule;
    this.tvSign = tvSign;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
    this.tvUserName = tvUserName;
  }

  // Satisfies ViewBinding.getRoot with the top view passed to bind, typed as SmartRefreshLayout so
  // callers need no cast.
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent, so the root gets no layout params from a parent and is not attached
  // anywhere; the caller must add getRoot to a hierarchy itself.
  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Always inflates with attachToParent false, so parent is used only to build layout params, and
  // then adds the root by hand when asked. This keeps the inflated layout as the returned view
  // rather than parent, which is what bind needs. Passing attachToParent true with a null parent
  // throws NullPointerException at addView.
  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Resolves every required view under rootView and returns a binding holding them, or throws if
  // one is absent; rootView must be the top view of this layout or of a hierarchy with the same
  // ids and classes.
  @NonNull
  public static FragmentMemberCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id in id before searching. When a lookup returns null, the break leaves
    // the labeled block with id still naming that view, and the code after the block turns it into
    // the error. Lookups run in the listed order, so if several views are missing only the first
    // in this order is reported. For example, if tv_rule and tv_sign were both absent, the search
    // stops at tv_rule and the message names it.
    missingId: {
      id = R.id.btn_open_mc;
      // findChildViewById searches all descendants of rootView, not only its direct children, so
      // views nested inside the scroll view and cards are found here.
      MaterialButton btnOpenMc = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMc == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.csl_equity;
      ConstraintLayout cslEquity = ViewBindings.findChildViewById(rootView, id);
      if (cslEquity == null) {
        break missingId;
      }

      id = R.id.csl_sign;
      ConstraintLayout cslSign = ViewBindings.findChildViewById(rootView, id);
      if (cslSign == null) {
        break missingId;
      }

      id = R.id.cv_product;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.cv_sign;
      CardView cvSign = ViewBindings.findChildViewById(rootView, id);
      if (cvSign == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_mc_icon;
      ImageView ivMcIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMcIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout27;
      LinearLayout linearLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout27 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      CardView linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.ll_mc_record;
      LinearLayout llMcRecord = ViewBindings.findChildViewById(rootView, id);
      if (llMcRecord == null) {
        break missingId;
      }

      id = R.id.ll_mc_top;
      ConstraintLayout llMcTop = ViewBindings.findChildViewById(rootView, id);
      if (llMcTop == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_task_packages;
      LinearLayout llTaskPackages = ViewBindings.findChildViewById(rootView, id);
      if (llTaskPackages == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_date;
      RecyclerView recyclerViewDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDate == null) {
        break missingId;
      }

      id = R.id.recyclerView_task;
      RecyclerView recyclerViewTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTask == null) {
        break missingId;
      }

      id = R.id.recyclerView_task_day;
      RecyclerView recyclerViewTaskDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTaskDay == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no id search and cannot be missing. A
      // root of another class throws ClassCastException here instead of the NullPointerException
      // below.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_mc_product;
      RecyclerView rvMcProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvMcProduct == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card2;
      TextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tv_go_to_sign;
      LinearLayout tvGoToSign = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSign == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_mc_end_at;
      TextView tvMcEndAt = ViewBindings.findChildViewById(rootView, id);
      if (tvMcEndAt == null) {
        break missingId;
      }

      id = R.id.tv_participant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tab_left;
      TextView tvTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLeft == null) {
        break missingId;
      }

      id = R.id.tv_tab_right;
      TextView tvTabRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRight == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the arguments is null. rootView is
      // cast again to match the constructor's SmartRefreshLayout parameter, and refreshLayout is
      // passed as that same object.
      return new FragmentMemberCenterBinding((SmartRefreshLayout) rootView, btnOpenMc, cardView,
          constraintLayout, cslEquity, cslSign, cvProduct, cvSign, imageView25, ivHeader, ivMcIcon,
          linearLayout27, linearLayout3, llGold, llMcRecord, llMcTop, llSign, llTaskPackages,
          nestedScrollView, recyclerView, recyclerViewDate, recyclerViewTask, recyclerViewTaskDay,
          refreshLayout, rvMcProduct, textView15, textView16, textView5, tvCard, tvCard2,
          tvGoToSign, tvGold, tvMcEndAt, tvParticipant, tvRule, tvSign, tvTabLeft, tvTabRight,
          tvUserName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends with something like id/btn_open_mc rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a mismatched or edited layout fails
    // at bind time rather than later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
