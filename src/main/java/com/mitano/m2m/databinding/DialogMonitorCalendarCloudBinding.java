/*
 * Turns the dialog_monitor_calendar_cloud layout into one object holding its nine required
 * children: a CalendarView, two ImageViews, one TextView and five layout containers. inflate
 * builds the tree and bind looks each child up by id in a fixed order. bind returns the binding
 * only when all nine exist, and otherwise throws a NullPointerException with the first missing
 * id's name. The ids and field types are the same as for dialog_monitor_calendar; only the
 * inflated layout resource differs.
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

public final class DialogMonitorCalendarCloudBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, whose return type is ConstraintLayout to match the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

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

  private DialogMonitorCalendarCloudBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogMonitorCalendarCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root receives no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorCalendarCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_monitor_calendar_cloud, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the inflated view for bind; parent must be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorCalendarCloudBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor call and
    // falls through to the error path with id unchanged.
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
      // Assigned to ConstraintLayout, so the view with id linearLayout19 must be of that type or
      // the assignment throws ClassCastException.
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

      // Every argument came from a successful lookup, so the new binding never holds a null view;
      // only the root cast can still fail.
      return new DialogMonitorCalendarCloudBinding((ConstraintLayout) rootView, calendar, ivLeft,
          ivRight, linearLayout19, linearLayout22, llCancel, llLeft, llRight, tvYearMonth);
    }
    // For example, if all lookups pass except tv_year_month, id is R.id.tv_year_month and the
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
