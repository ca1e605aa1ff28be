/*
 * Turns the dialog_monitor_calendar layout, rooted in a ConstraintLayout, into one object. It
 * holds a CalendarView from com.haibin.calendarview, two image views, a text view and several
 * containers. inflate creates the tree and passes the root to bind, which checks nine ids in turn.
 * bind builds the binding only if each one is found; otherwise it throws, naming the first missing
 * id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.haibin.calendarview.CalendarView;

public final class DialogMonitorCalendarBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, matching the cast in bind; a layout with a different root type
   * makes bind throw ClassCastException after all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this library type, so a view with id calendar of another
   * class would fail with ClassCastException in bind.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Typed ConstraintLayout, not LinearLayout; code that uses this field must treat it as a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout19;

  @NonNull
  public final LinearLayout linearLayout22;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvYearMonth;

  private DialogMonitorCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendar, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout linearLayout19, @NonNull LinearLayout linearLayout22,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.linearLayout19 = linearLayout19;
    this.linearLayout22 = linearLayout22;
    this.llCancel = llCancel;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent's layout parameters shape the root while the
    // root itself comes back for bind. attachToParent true then adds it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_monitor_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Every lookup searches below rootView and leaves the block at the first null, with id still
    // set to that lookup's value.
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      ConstraintLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.linearLayout22;
      LinearLayout linearLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout22 == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only when all nine views were found, so no field of the result is null.
      return new DialogMonitorCalendarBinding((ConstraintLayout) rootView, calendar, ivLeft, ivRight,
          linearLayout19, linearLayout22, llCancel, llLeft, llRight, tvYearMonth);
    }
    // For example, with calendar, iv_left and iv_right found but linearLayout19 missing, id holds
    // R.id.linearLayout19 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
