/*
 * Gives typed access to the nine child views of the activity_login_bind layout (two
 * MaterialButtons, a checkbox, two EditTexts, two ImageViews and two TextViews) and to its
 * LinearLayout root. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each child by id in declaration order and builds the binding only when all of them are
 * present; otherwise it throws with the first missing id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLoginBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBind;

  @NonNull
  public final MaterialButton btnGetMessage;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView image;

  /**
   * This is an ImageView, not an input field; the only editable views in this binding are etPhone
   * and etMessage.
   */
  @NonNull
  public final ImageView password;

  @NonNull
  public final TextView priv;

  @NonNull
  public final TextView user;

  /**
   * Private, so instances come only from bind, and every field holds a view that was actually
   * found.
   */
  private ActivityLoginBindBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBind,
      @NonNull MaterialButton btnGetMessage, @NonNull AppCompatCheckBox checkbox,
      @NonNull EditText etMessage, @NonNull EditText etPhone, @NonNull ImageView image,
      @NonNull ImageView password, @NonNull TextView priv, @NonNull TextView user) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnGetMessage = btnGetMessage;
    this.checkbox = checkbox;
    this.etMessage = etMessage;
    this.etPhone = etPhone;
    this.image = image;
    this.password = password;
    this.priv = priv;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false; the returned root is
   * not yet in any view tree.
   */
  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and attached by hand afterwards. Passing
   * attachToParent true with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static ActivityLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, and id still holds that miss. So if
   * etPhone is absent, the message names etPhone even though image, password, priv and user were
   * never checked.
   */
  @NonNull
  public static ActivityLoginBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_bind;
      MaterialButton btnBind = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_get_message;
      MaterialButton btnGetMessage = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGetMessage == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.password;
      ImageView password = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.priv;
      TextView priv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priv == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only a tree whose root is a
      // LinearLayout; any other root type throws ClassCastException.
      return new ActivityLoginBindBinding((LinearLayout) rootView, btnBind, btnGetMessage,
          checkbox, etMessage, etPhone, image, password, priv, user);
    }
    // Reached only by a break out of the labeled block, because its success path returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
