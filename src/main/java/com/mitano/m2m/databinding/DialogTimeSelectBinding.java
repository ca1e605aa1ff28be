/*
 * Holds typed references to the views of the dialog_time_select layout: a LinearLayout root, two
 * TextViews, a nested LinearLayout and five WheelView pickers. Both inflate overloads end in bind,
 * and callers can also call bind directly on a view that is already inflated. bind looks up every
 * child by id and builds the holder only once all eight are found, so a binding never carries a
 * null view. The fields are final and set once in the private constructor, so the binding stays
 * tied to the single view tree it was made from.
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
import com.contrarywind.view.WheelView;

public final class DialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final WheelView endHour;

  @NonNull
  public final WheelView endMin;

  @NonNull
  public final WheelView startHour;

  @NonNull
  public final WheelView startMin;

  @NonNull
  public final TextView timeCancel;

  @NonNull
  public final LinearLayout timePicker1;

  @NonNull
  public final WheelView wvTo;

  private DialogTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView complete,
      @NonNull WheelView endHour, @NonNull WheelView endMin, @NonNull WheelView startHour,
      @NonNull WheelView startMin, @NonNull TextView timeCancel,
      @NonNull LinearLayout timePicker1, @NonNull WheelView wvTo) {
    this.rootView = rootView;
    this.complete = complete;
    this.endHour = endHour;
    this.endMin = endMin;
    this.startHour = startHour;
    this.startMin = startMin;
    this.timeCancel = timeCancel;
    this.timePicker1 = timePicker1;
    this.wvTo = wvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root picks up its layout params.
    // attachToRoot stays false so that inflate returns the layout's own root and not the parent,
    // which bind needs as its starting point.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.complete;
      // Lookups run in this fixed order, so if both complete and wv_to are absent, the exception
      // names complete.
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.end_hour;
      WheelView endHour = ViewBindings.findChildViewById(rootView, id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.end_min;
      WheelView endMin = ViewBindings.findChildViewById(rootView, id);
      if (endMin == null) {
        break missingId;
      }

      id = R.id.start_hour;
      WheelView startHour = ViewBindings.findChildViewById(rootView, id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.start_min;
      WheelView startMin = ViewBindings.findChildViewById(rootView, id);
      if (startMin == null) {
        break missingId;
      }

      id = 2131298021;
      TextView timeCancel = ViewBindings.findChildViewById(rootView, id);
      if (timeCancel == null) {
        break missingId;
      }

      id = 2131298020;
      LinearLayout timePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (timePicker1 == null) {
        break missingId;
      }

      id = R.id.wv_to;
      WheelView wvTo = ViewBindings.findChildViewById(rootView, id);
      if (wvTo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new DialogTimeSelectBinding((LinearLayout) rootView, complete, endHour, endMin,
          startHour, startMin, timeCancel, timePicker1, wvTo);
    }
    // Reached only through a break, with id still holding the last value assigned. For example, if
    // endHour is found but endMin is not, id is R.id.end_min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
