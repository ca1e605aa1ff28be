/*
 * Gives typed access to the seven views of the activity_edit_address layout under its LinearLayout
 * root: a title bar, four text fields of which three are EditTexts, a SwitchButton and a save
 * button. Instances come from inflate or bind. bind resolves the ids one at a time and either
 * returns a holder with every field set or throws naming the first id it could not find.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

/**
 * Holds the views of the activity_edit_address layout.
 */
public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.mitano.m2m.view.TitleBarView tbView;

  @NonNull
  public final android.widget.EditText tvRecipient;

  @NonNull
  public final android.widget.EditText tvMobile;

  /**
   * A plain TextView, unlike the EditText fields beside it.
   */
  @NonNull
  public final android.widget.TextView tvAddressArea;

  @NonNull
  public final android.widget.EditText tvAddressList;

  @NonNull
  public final com.suke.widget.SwitchButton switchButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSave;

  /**
   * Stores the references as given; bind, its only caller, has already null-checked them.
   */
  private ActivityEditAddressBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.mitano.m2m.view.TitleBarView tbView, @NonNull android.widget.EditText tvRecipient, @NonNull android.widget.EditText tvMobile, @NonNull android.widget.TextView tvAddressArea, @NonNull android.widget.EditText tvAddressList, @NonNull com.suke.widget.SwitchButton switchButton, @NonNull com.google.android.material.button.MaterialButton btnSave) {
    this.rootView = rootView;
    this.tbView = tbView;
    this.tvRecipient = tvRecipient;
    this.tvMobile = tvMobile;
    this.tvAddressArea = tvAddressArea;
    this.tvAddressList = tvAddressList;
    this.switchButton = switchButton;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true, addView attaches the root, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks here with id holding the missing view's id; the throw after the block reads
    // it.
    missingId: {
      id = R.id.tbView;
      com.mitano.m2m.view.TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      android.widget.EditText tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      android.widget.EditText tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvAddressArea;
      android.widget.TextView tvAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressArea == null) {
        break missingId;
      }

      id = R.id.tvAddressList;
      android.widget.EditText tvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressList == null) {
        break missingId;
      }

      // The switch is looked up after the four text fields and before btnSave, so that is the
      // order in which a gap is reported.
      id = R.id.switchButton;
      com.suke.widget.SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.btnSave;
      com.google.android.material.button.MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout.
      return new ActivityEditAddressBinding((android.widget.LinearLayout) rootView, tbView, tvRecipient, tvMobile, tvAddressArea, tvAddressList, switchButton, btnSave);
    }
    // For example, a layout missing only btnSave yields a message ending in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
