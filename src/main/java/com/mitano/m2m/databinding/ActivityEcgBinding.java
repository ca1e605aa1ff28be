/*
 * Holds typed references to the six named views of the activity_ecg layout plus its
 * ConstraintLayout root. Callers either inflate, which builds the layout and then delegates to
 * bind, or call bind on a view they already have. bind looks each id up in a fixed order and
 * builds the holder only when every one is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

/**
 * Holds the views of activity_ecg, whose root is a ConstraintLayout.
 */
public final class ActivityEcgBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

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
   * Reached only from bind, which has null-checked every argument.
   */
  private ActivityEcgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llArrowLeft, @NonNull LinearLayout llArrowRight,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView tbView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.llArrowLeft = llArrowLeft;
    this.llArrowRight = llArrowRight;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so addView below is the single attach step; parent still shapes
    // the root's layout params. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ecg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view, so checking stops at the first
    // missing one.
    missingId: {
      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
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
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityEcgBinding((ConstraintLayout) rootView, ivQuestion, llArrowLeft,
          llArrowRight, recyclerView, tbView, tvDate);
    }
    // For example, a layout without tvDate gets a message ending in id/tvDate, the full resource
    // name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
