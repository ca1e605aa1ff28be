/*
 * Binds the ten views of the dialog_livestream_anchor_login layout under a FrameLayout root: a
 * title, username and password labels, two TextInputLayout and two TextInputEditText views, cancel
 * and confirm buttons, and a ConstraintLayout Barrier. inflate creates the tree and calls bind.
 * bind looks up every view by id in a fixed order and builds the holder only once all ten are
 * found; otherwise it throws, naming the first missing id. The holder keeps no other state, so
 * text in etUsername or etPassword is read through those fields directly.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogLivestreamAnchorLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view with no content of its own, yet bind still fails if
   * it is absent under this id.
   */
  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameLabel;

  @NonNull
  public final TextInputLayout usernameInput;

  private DialogLivestreamAnchorLoginBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierStart, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUsername,
      @NonNull TextInputLayout passwordInput, @NonNull TextView tvPasswordLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvUsernameLabel,
      @NonNull TextInputLayout usernameInput) {
    this.rootView = rootView;
    this.barrierStart = barrierStart;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.passwordInput = passwordInput;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvTitle = tvTitle;
    this.tvUsernameLabel = tvUsernameLabel;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivestreamAnchorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivestreamAnchorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies LayoutParams because attach is false here; attaching
    // happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_livestream_anchor_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivestreamAnchorLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the message: with both barrierStart and btn_cancel absent, the break
      // happens here and only barrierStart is named.
      id = R.id.barrierStart;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // If every earlier lookup succeeded but password_input is absent, id is R.id.password_input
      // when the break lands, so the message ends with its resource name, for example
      // com.mitano.m2m:id/password_input.
      id = R.id.password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tv_password_label;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username_label;
      TextView tvUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLabel == null) {
        break missingId;
      }

      id = R.id.username_input;
      TextInputLayout usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // All ten lookups passed; the cast requires this layout's root to be a FrameLayout,
      // otherwise ClassCastException replaces the missing-view message.
      return new DialogLivestreamAnchorLoginBinding((FrameLayout) rootView, barrierStart, btnCancel,
          btnConfirm, etPassword, etUsername, passwordInput, tvPasswordLabel, tvTitle,
          tvUsernameLabel, usernameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
