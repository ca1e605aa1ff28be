/*
 * Binds the activity_blood_pressure layout, whose root is a ConstraintLayout, to seven typed
 * children: an ImageView, a CardView, two LinearLayouts, a RecyclerView, a TitleBarView and a
 * TextView. The inflate overloads inflate the root without attaching it, optionally add it to a
 * parent, and finish in bind. bind looks up each child once in a fixed order, and either
 * constructs the object with all references set or throws a NullPointerException naming the first
 * missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public final class ActivityBloodPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * This field is declared as CardView, so the view with id linearLayout11 must be a CardView
   * whatever its id suggests, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final CardView linearLayout11;

  @NonNull
  public final LinearLayout llArrowLeft;

  @NonNull
  public final LinearLayout llArrowRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind reaches this constructor, so each argument has passed a null check before it is
   * stored.
   */
  private ActivityBloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuestion, @NonNull CardView linearLayout11,
      @NonNull LinearLayout llArrowLeft, @NonNull LinearLayout llArrowRight,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView tbView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.linearLayout11 = linearLayout11;
    this.llArrowLeft = llArrowLeft;
    this.llArrowRight = llArrowRight;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the ConstraintLayout given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root, not the parent, while the
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_blood_pressure, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // After a break, id holds the lookup that failed. For example, if recyclerView is absent, id
    // == R.id.recyclerView, and tbView and tvDate are skipped.
    missingId: {
      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      // The generic lookup is cast to CardView at this assignment, which is where a type mismatch
      // in the layout surfaces.
      CardView linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.llArrowLeft;
      LinearLayout llArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (llArrowLeft == null) {
        break missingId;
      }

      id = R.id.llArrowRight;
      LinearLayout llArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (llArrowRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all seven children resolved; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityBloodPressureBinding((ConstraintLayout) rootView, ivQuestion,
          linearLayout11, llArrowLeft, llArrowRight, recyclerView, tbView, tvDate);
    }
    // The numeric id is converted to its package:id/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
