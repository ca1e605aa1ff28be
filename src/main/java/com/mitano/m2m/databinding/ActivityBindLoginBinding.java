/*
 * Binds the activity_bind_login layout to typed references for a MaterialButton, a phone
 * TextInputEditText, a delete ImageView and its LinearLayout, and a TitleBarView. Both inflate
 * overloads end in bind, which finds each child once and passes them all to the private
 * constructor. A caller therefore gets either a fully populated object or an exception, never a
 * partial one. The root must be a LinearLayout, and getRoot hands back that same instance.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityBindLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final LinearLayout llDeletePhone;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * as non-null.
   */
  private ActivityBindLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etPhone, @NonNull ImageView ivDeletePhone,
      @NonNull LinearLayout llDeletePhone, @NonNull TitleBarView tbView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.ivDeletePhone = ivDeletePhone;
    this.llDeletePhone = llDeletePhone;
    this.tbView = tbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, and the caller must place
    // getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the new root and bind would search the wrong view; passing parent still applies
    // its LayoutParams to the root.
    View root = inflater.inflate(R.layout.activity_bind_login, parent, false);
    if (attachToParent) {
      // The root is added by hand instead, so parent must be non-null whenever attachToParent is
      // true, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindLoginBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the child that came back
    // null. For example, if btnNext is found but etPhone is not, the break happens with id ==
    // R.id.etPhone and the last three ids are never searched.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivDeletePhone;
      ImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.llDeletePhone;
      LinearLayout llDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (llDeletePhone == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityBindLoginBinding((LinearLayout) rootView, btnNext, etPhone, ivDeletePhone,
          llDeletePhone, tbView);
    }
    // getResourceName turns the int into the package:id/entry form, so the message names the view,
    // such as id/etPhone, instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
