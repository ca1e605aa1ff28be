/*
 * Binds the activity_bind_phone_next layout to typed references for four TextInputEditText fields
 * (input1 to input4), a TitleBarView and two TextViews. Both inflate paths inflate the root
 * without attaching it, optionally add it to a parent, and then call bind. bind resolves the seven
 * children in a fixed order before it builds the object. Any absent child stops the process with a
 * NullPointerException that names the first missing id, so every public field of a returned
 * instance is non-null.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityBindPhoneNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input1;

  @NonNull
  public final TextInputEditText input2;

  @NonNull
  public final TextInputEditText input3;

  @NonNull
  public final TextInputEditText input4;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvPhone;

  private ActivityBindPhoneNextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText input1, @NonNull TextInputEditText input2,
      @NonNull TextInputEditText input3, @NonNull TextInputEditText input4,
      @NonNull TitleBarView tbView, @NonNull TextView tvCode2, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.tbView = tbView;
    this.tvCode2 = tvCode2;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same LinearLayout that was passed to bind, cast but not wrapped or copied.
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNextBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with no parent and no attachment, so the root's layout
    // params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root, which is the view
    // bind needs; the parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_bind_phone_next, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this line requires it whenever attachToParent is true; a null
      // parent with true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNextBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // The order of the lookups decides which id is reported when several are absent. For example,
    // if input3 and tvPhone are both missing, the loop breaks at input3 with id == R.id.input3,
    // and tvPhone is never examined.
    missingId: {
      id = R.id.input1;
      TextInputEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input2;
      TextInputEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input3;
      TextInputEditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input4;
      TextInputEditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tvCode2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, so a root of another type gets past
      // all the lookups and then fails here with ClassCastException.
      return new ActivityBindPhoneNextBinding((LinearLayout) rootView, input1, input2, input3,
          input4, tbView, tvCode2, tvPhone);
    }
    // The id left by the break is turned into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
