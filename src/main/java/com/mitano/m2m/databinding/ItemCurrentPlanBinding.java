/*
 * Binds the item_current_plan layout, a ConstraintLayout root with four TextViews and one
 * LinearLayout, to final fields. The inflate overloads build the tree and delegate to bind. bind
 * resolves the five children and constructs the binding only when none is missing; otherwise it
 * throws, naming the first absent one.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemCurrentPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout llNetworkType;

  @NonNull
  public final TextView meetName;

  @NonNull
  public final TextView tvNetworkType;

  private ItemCurrentPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull LinearLayout llNetworkType, @NonNull TextView meetName,
      @NonNull TextView tvNetworkType) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.llNetworkType = llNetworkType;
    this.meetName = meetName;
    this.tvNetworkType = tvNetworkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_current_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id holding the ID just tried, so only the error path after it
    // runs.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.llNetworkType;
      // The LinearLayout type is enforced at assignment; another view class under this ID throws
      // ClassCastException.
      LinearLayout llNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkType == null) {
        break missingId;
      }

      id = R.id.meetName;
      TextView meetName = ViewBindings.findChildViewById(rootView, id);
      if (meetName == null) {
        break missingId;
      }

      id = R.id.tvNetworkType;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, else the cast throws ClassCastException.
      return new ItemCurrentPlanBinding((ConstraintLayout) rootView, content, date, llNetworkType,
          meetName, tvNetworkType);
    }
    // With content present but date missing, id is R.id.date and the thrown message names date's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
