/*
 * Wraps the dialog_monitor_share_add_friend layout in a holder of ten child views: two
 * MaterialButtons, a CardView, two LinearLayouts, two EditTexts and three TextViews. The inflate
 * overloads inflate the layout detached, attach it to parent on request, and hand the root to
 * bind. bind searches the ten IDs one after another and stops at the first one not found, throwing
 * with its resource name. Only a complete set yields a holder, whose getRoot is the LinearLayout
 * root.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;

/**
 * Binds R.layout.dialog_monitor_share_add_friend: phone and remark inputs with their clear buttons.
 */
public final class DialogMonitorShareAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final CardView cardView18;

  @NonNull
  public final LinearLayout llPhoneDelete;

  @NonNull
  public final LinearLayout llWordDelete;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  /**
   * tvPhone and tvWord are EditTexts despite the tv prefix, so callers read user input from them
   * through getText.
   */
  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvTittle;

  @NonNull
  public final EditText tvWord;

  /**
   * Eleven arguments in a fixed order that mirrors bind's lookups; several share a type, so a
   * reorder would still compile.
   */
  private DialogMonitorShareAddFriendBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSure, @NonNull CardView cardView18, @NonNull LinearLayout llPhoneDelete, @NonNull LinearLayout llWordDelete, @NonNull TextView textView77, @NonNull TextView textView78, @NonNull EditText tvPhone, @NonNull TextView tvTittle, @NonNull EditText tvWord) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.cardView18 = cardView18;
    this.llPhoneDelete = llPhoneDelete;
    this.llWordDelete = llWordDelete;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.tvPhone = tvPhone;
    this.tvTittle = tvTittle;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorShareAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own XML layout parameters are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorShareAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_monitor_share_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorShareAddFriendBinding bind(@NonNull View rootView) {
    // Example: if the layout lacks llWordDelete, the block exits after the fifth lookup with id
    // set to R.id.llWordDelete, and the remaining five views are never searched.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cardView18;
      CardView cardView18 = ViewBindings.findChildViewById(rootView, id);
      if (cardView18 == null) {
        break missingId;
      }

      id = R.id.llPhoneDelete;
      LinearLayout llPhoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneDelete == null) {
        break missingId;
      }

      id = R.id.llWordDelete;
      LinearLayout llWordDelete = ViewBindings.findChildViewById(rootView, id);
      if (llWordDelete == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tvWord;
      EditText tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // All ten views are non-null here; the cast requires the layout root to be a LinearLayout.
      return new DialogMonitorShareAddFriendBinding((LinearLayout) rootView, btnCancel, btnSure, cardView18, llPhoneDelete, llWordDelete, textView77, textView78, tvPhone, tvTittle, tvWord);
    }
    // Builds the message from the resource name rather than the raw integer, so the failure names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
