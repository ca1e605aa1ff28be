/*
 * Binds the bottom_dialog layout, a LinearLayout root with three TextViews, to final fields.
 * Either inflate method creates the root and hands it to bind. bind looks up camareTv,
 * cancelActionTv and photoTv in that order and throws, naming the first absent id, before any
 * instance is created.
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

public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView camareTv;

  @NonNull
  public final TextView cancelActionTv;

  @NonNull
  public final TextView photoTv;

  private BottomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView camareTv,
      @NonNull TextView cancelActionTv, @NonNull TextView photoTv) {
    this.rootView = rootView;
    this.camareTv = camareTv;
    this.cancelActionTv = cancelActionTv;
    this.photoTv = photoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // A break from any check below leaves id set to the view that failed and jumps straight to the
    // throw, skipping the constructor call.
    missingId: {
      id = R.id.camare_tv;
      TextView camareTv = ViewBindings.findChildViewById(rootView, id);
      if (camareTv == null) {
        break missingId;
      }

      id = R.id.cancel_action_tv;
      TextView cancelActionTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelActionTv == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      TextView photoTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTv == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so only their position ties each to the right
      // field; reordering them would compile but swap the views.
      return new BottomDialogBinding((LinearLayout) rootView, camareTv, cancelActionTv, photoTv);
    }
    // For example, if photo_tv is absent, id is R.id.photo_tv and the message ends with that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
