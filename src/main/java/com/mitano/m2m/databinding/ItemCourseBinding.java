/*
 * Binds the item_course layout, whose ConstraintLayout root holds twelve TextViews, two plain
 * Views and one NiceImageView from the com.shehuan.niv library, all exposed as final fields. The
 * inflate overloads turn the layout into a view tree and pass it to bind. bind looks up all
 * fifteen children in a fixed order and calls the private constructor only when none is missing.
 * Callers holding an item view that was already inflated can call bind directly. The fields are
 * set once and never change, so a binding stays tied to the tree it was built from.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.shehuan.niv.NiceImageView;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView courseImg;

  @NonNull
  public final TextView courseMon;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView goBuy;

  @NonNull
  public final TextView goCourse;

  @NonNull
  public final TextView mon;

  @NonNull
  public final TextView mul;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView textView13;

  /**
   * view7 and view8 are typed as plain View, so any view class with those IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull NiceImageView courseImg,
      @NonNull TextView courseMon, @NonNull TextView courseName, @NonNull TextView goBuy,
      @NonNull TextView goCourse, @NonNull TextView mon, @NonNull TextView mul,
      @NonNull TextView num, @NonNull TextView orderId, @NonNull TextView orderStatus,
      @NonNull TextView orderSum, @NonNull TextView orderTime, @NonNull TextView textView13,
      @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.courseImg = courseImg;
    this.courseMon = courseMon;
    this.courseName = courseName;
    this.goBuy = goBuy;
    this.goCourse = goCourse;
    this.mon = mon;
    this.mul = mul;
    this.num = num;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.orderSum = orderSum;
    this.orderTime = orderTime;
    this.textView13 = textView13;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a container are not applied to the root
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens at addView below only when
    // attachToParent is true, which then also needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block has only two exits, the return and a break. A break skips construction and
    // lands at the error path with id set to the failed child's ID.
    missingId: {
      id = R.id.courseImg;
      // The lookup's result type comes from the assignment, so a view with this ID but another
      // class throws ClassCastException instead of yielding null.
      NiceImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.courseMon;
      TextView courseMon = ViewBindings.findChildViewById(rootView, id);
      if (courseMon == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.goBuy;
      TextView goBuy = ViewBindings.findChildViewById(rootView, id);
      if (goBuy == null) {
        break missingId;
      }

      id = R.id.goCourse;
      TextView goCourse = ViewBindings.findChildViewById(rootView, id);
      if (goCourse == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.mul;
      TextView mul = ViewBindings.findChildViewById(rootView, id);
      if (mul == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderSum;
      TextView orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if only view8 is missing, fourteen lookups succeed, id ends as R.id.view8,
      // and the message names that view.
      if (view8 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast needs a ConstraintLayout
      // root.
      return new ItemCourseBinding((ConstraintLayout) rootView, courseImg, courseMon, courseName,
          goBuy, goCourse, mon, mul, num, orderId, orderStatus, orderSum, orderTime, textView13,
          view7, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
