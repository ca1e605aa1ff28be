/*
 * Binds the nine views of the dialog_home layout to final fields under a CardView root: an
 * ImageView plus text views named tvCopy, tvName, tvSetting, tvStatus and two pairs of tvWiFiName
 * and tvWiFiPassWord lines. inflate creates the tree and passes its root to bind. bind resolves
 * each id in a fixed order and either returns a complete holder or throws for the first id not
 * found, so a returned binding never has a null field.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class DialogHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWiFiName;

  @NonNull
  public final TextView tvWiFiName2;

  @NonNull
  public final TextView tvWiFiPassWord;

  @NonNull
  public final TextView tvWiFiPassWord2;

  private DialogHomeBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvCopy, @NonNull TextView tvName, @NonNull TextView tvSetting,
      @NonNull TextView tvStatus, @NonNull TextView tvWiFiName, @NonNull TextView tvWiFiName2,
      @NonNull TextView tvWiFiPassWord, @NonNull TextView tvWiFiPassWord2) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvStatus = tvStatus;
    this.tvWiFiName = tvWiFiName;
    this.tvWiFiName2 = tvWiFiName2;
    this.tvWiFiPassWord = tvWiFiPassWord;
    this.tvWiFiPassWord2 = tvWiFiPassWord2;
  }

  /**
   * Returns the same root passed to bind; for a binding from inflate that is the newly inflated
   * CardView, and it has a parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: without one, the root's own layout_ attributes are not turned into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to inflate and attaching is done by addView below, so parent only supplies
    // LayoutParams here; attachToParent true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeBinding bind(@NonNull View rootView) {
    // The last id assigned is the one that failed. For example, if tv_copy is absent, the check on
    // iv_image passes, id stays R.id.tv_copy, and the message ends with that id's resource name,
    // such as "com.mitano.m2m:id/tv_copy".
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are absent only the first in this
      // sequence (iv_image before tv_copy, and so on) is reported.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_wiFi_name;
      TextView tvWiFiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFiName == null) {
        break missingId;
      }

      id = R.id.tv_wiFi_name2;
      TextView tvWiFiName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFiName2 == null) {
        break missingId;
      }

      id = R.id.tv_wiFi_pass_word;
      TextView tvWiFiPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFiPassWord == null) {
        break missingId;
      }

      id = R.id.tv_wiFi_pass_word2;
      TextView tvWiFiPassWord2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFiPassWord2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout's root to be a
      // CardView, else ClassCastException.
      return new DialogHomeBinding((CardView) rootView, ivImage, tvCopy, tvName, tvSetting,
          tvStatus, tvWiFiName, tvWiFiName2, tvWiFiPassWord, tvWiFiPassWord2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so callers never receive a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
