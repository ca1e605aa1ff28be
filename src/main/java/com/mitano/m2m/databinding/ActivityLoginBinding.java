/*
 * Maps the twelve child views of the activity_login layout onto public final fields and keeps its
 * LinearLayout root private behind getRoot. The inflate overloads inflate the layout and delegate
 * to bind, and bind can also be called on a view that is already inflated. bind walks the ids in a
 * fixed sequence and runs the constructor only once every lookup has returned a view, so no field
 * of a built binding is null.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, unlike btnLogin, so only TextView and View methods are available on
   * it.
   */
  @NonNull
  public final TextView btnGetMessage;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDeleteCode;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivSelect;

  /**
   * bind looks up llDeleteCode, llDeletePhone and llIvSelect separately from ivDeleteCode,
   * ivDeletePhone and ivSelect, so removing either id of such a pair from the layout makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout llDeleteCode;

  @NonNull
  public final LinearLayout llDeletePhone;

  @NonNull
  public final LinearLayout llIvSelect;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView wxImg;

  /**
   * Reached only from bind after all twelve lookups succeed; the argument order must match the
   * order of the call in bind.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetMessage,
      @NonNull MaterialButton btnLogin, @NonNull EditText etMessage, @NonNull EditText etPhone,
      @NonNull ImageView ivDeleteCode, @NonNull ImageView ivDeletePhone,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llDeleteCode,
      @NonNull LinearLayout llDeletePhone, @NonNull LinearLayout llIvSelect,
      @NonNull TextView tvAgree, @NonNull TextView wxImg) {
    this.rootView = rootView;
    this.btnGetMessage = btnGetMessage;
    this.btnLogin = btnLogin;
    this.etMessage = etMessage;
    this.etPhone = etPhone;
    this.ivDeleteCode = ivDeleteCode;
    this.ivDeletePhone = ivDeletePhone;
    this.ivSelect = ivSelect;
    this.llDeleteCode = llDeleteCode;
    this.llDeletePhone = llDeletePhone;
    this.llIvSelect = llIvSelect;
    this.tvAgree = tvAgree;
    this.wxImg = wxImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout params; attaching happens through addView,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes id, searches the children of rootView and breaks out of the labeled block on
   * null. For example, with every view present except tv_agree, ten lookups succeed, id holds
   * R.id.tv_agree at the break, wx_img is never searched, and the exception names tv_agree.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_get_message;
      TextView btnGetMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGetMessage == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_delete_code;
      ImageView ivDeleteCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCode == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView ivDeletePhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_delete_code;
      LinearLayout llDeleteCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeleteCode == null) {
        break missingId;
      }

      id = R.id.ll_delete_phone;
      LinearLayout llDeletePhone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeletePhone == null) {
        break missingId;
      }

      id = R.id.ll_iv_select;
      LinearLayout llIvSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIvSelect == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.wx_img;
      TextView wxImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wxImg == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the tree, or a ClassCastException
      // results.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGetMessage, btnLogin, etMessage,
          etPhone, ivDeleteCode, ivDeletePhone, ivSelect, llDeleteCode, llDeletePhone, llIvSelect,
          tvAgree, wxImg);
    }
    // Converts the failing id to its resource name so the message identifies the view in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
