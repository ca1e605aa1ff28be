/*
 * Binds the activity_gold_given layout to typed fields. The two inflate overloads build the view
 * tree and hand its root to bind, which looks up nine child views by id. bind then either returns
 * a binding holding all nine or throws naming the first id it could not find. Callers reach the
 * views through the public final fields and show the tree through getRoot.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityGoldGivenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOpenMc;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextInputEditText etGold;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUsedGold;

  /**
   * Private, so bind is the only way to get an instance, and every field is checked non-null
   * before it gets here.
   */
  private ActivityGoldGivenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOpenMc, @NonNull MaterialButton btnSure,
      @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull TextInputEditText etGold,
      @NonNull TextInputEditText etPhone, @NonNull TitleBarView tbView, @NonNull TextView tvText,
      @NonNull TextView tvUsedGold) {
    this.rootView = rootView;
    this.btnOpenMc = btnOpenMc;
    this.btnSure = btnSure;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.etGold = etGold;
    this.etPhone = etPhone;
    this.tbView = tbView;
    this.tvText = tvText;
    this.tvUsedGold = tvUsedGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldGivenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldGivenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false lets the root take the parent's layout params
    // while attaching stays here; a true flag needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_gold_given, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldGivenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_open_mc;
      // The typed assignment casts the found view, so a view with this id but an unrelated class
      // fails with ClassCastException instead of breaking out.
      MaterialButton btnOpenMc = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMc == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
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

      id = R.id.et_gold;
      TextInputEditText etGold = ViewBindings.findChildViewById(rootView, id);
      if (etGold == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_used_gold;
      TextView tvUsedGold = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedGold == null) {
        break missingId;
      }

      // The root itself is cast, so bind accepts only a ConstraintLayout root.
      return new ActivityGoldGivenBinding((ConstraintLayout) rootView, btnOpenMc, btnSure,
          cardView2, cardView3, etGold, etPhone, tbView, tvText, tvUsedGold);
    }
    // id still holds the id whose lookup returned null: if btn_open_mc and btn_sure are found but
    // cardView2 is not, the message names cardView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
