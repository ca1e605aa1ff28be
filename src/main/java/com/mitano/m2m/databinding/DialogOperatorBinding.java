/*
 * Exposes the dialog_operator layout as typed fields: a LinearLayout root and the TextViews move,
 * telecom and unicom. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id, casts the root and calls the private constructor, and code that already
 * holds an inflated view can call bind on it directly. All fields are final and set once, so an
 * instance stays tied to the one view tree it was bound from.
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

public final class DialogOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView move;

  @NonNull
  public final TextView telecom;

  @NonNull
  public final TextView unicom;

  private DialogOperatorBinding(@NonNull LinearLayout rootView, @NonNull TextView move,
      @NonNull TextView telecom, @NonNull TextView unicom) {
    this.rootView = rootView;
    this.move = move;
    this.telecom = telecom;
    this.unicom = unicom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters, and attaching happens below, so
    // attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperatorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Children are checked in this order, so if move and unicom are both absent, move's resource
      // name is the one in the exception.
      id = R.id.move;
      TextView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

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

      return new DialogOperatorBinding((LinearLayout) rootView, move, telecom, unicom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
