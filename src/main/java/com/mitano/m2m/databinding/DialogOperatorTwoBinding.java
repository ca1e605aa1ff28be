/*
 * Binds the dialog_operator_two layout, a LinearLayout root holding the TextViews telecom and
 * unicom. inflate creates the tree from that layout and forwards it to bind. bind resolves both
 * children by id before it builds the instance, so a returned binding never holds a null view.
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

public final class DialogOperatorTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView telecom;

  @NonNull
  public final TextView unicom;

  private DialogOperatorTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView telecom,
      @NonNull TextView unicom) {
    this.rootView = rootView;
    this.telecom = telecom;
    this.unicom = unicom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperatorTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperatorTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout parameters, and the addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_operator_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperatorTwoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // If telecom is absent, unicom is never looked up and telecom's name goes into the message.
      id = R.id.telecom;
      TextView telecom = ViewBindings.findChildViewById(rootView, id);
      if (telecom == null) {
        break missingId;
      }

      id = R.id.unicom;
      TextView unicom = ViewBindings.findChildViewById(rootView, id);
      if (unicom == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogOperatorTwoBinding((LinearLayout) rootView, telecom, unicom);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
