/*
 * Binds the activity_card_current_plan layout, whose root is a LinearLayout, to eight typed
 * children. These are two LinearLayouts, a ConstraintLayout, three TextViews, a RecyclerView and a
 * TitleBarView. Both inflate overloads create the root unattached, optionally add it to a parent,
 * and call bind. bind resolves each child once, in declaration order, and then builds the
 * instance. A missing child ends binding with a NullPointerException that names its id, so no
 * caller ever holds a binding with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public final class ActivityCardCurrentPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView flower;

  @NonNull
  public final TextView goCharge;

  @NonNull
  public final LinearLayout goService;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  /**
   * The constructor is private so that only bind creates instances, after every view has been
   * found and type-checked.
   */
  private ActivityCardCurrentPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ConstraintLayout content, @NonNull TextView flower,
      @NonNull TextView goCharge, @NonNull LinearLayout goService, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView tbView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.content = content;
    this.flower = flower;
    this.goCharge = goCharge;
    this.goService = goService;
    this.name = name;
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the LinearLayout cast in bind, the same object that inflate produced.
    return rootView;
  }

  @NonNull
  public static ActivityCardCurrentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardCurrentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the new root rather than the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.activity_card_current_plan, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardCurrentPlanBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each lookup first stores its id, so a break carries the id that failed. If bottom, content
    // and flower resolve but goCharge does not, the message names goCharge and the remaining four
    // are not searched.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      // The generic result is cast to ConstraintLayout at this assignment, so a view of another
      // class under this id throws ClassCastException here.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.goCharge;
      TextView goCharge = ViewBindings.findChildViewById(rootView, id);
      if (goCharge == null) {
        break missingId;
      }

      id = R.id.goService;
      LinearLayout goService = ViewBindings.findChildViewById(rootView, id);
      if (goService == null) {
        break missingId;
      }

      // This field is called name and holds a TextView; it has no tie to the resource name used in
      // the exception message.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the last of the eight lookups; getting past it means every child is present.
      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; three TextViews and two LinearLayouts share
      // types, so a reordering would compile but bind the wrong views.
      return new ActivityCardCurrentPlanBinding((LinearLayout) rootView, bottom, content, flower,
          goCharge, goService, name, recyclerView, tbView);
    }
    // The int id is resolved to its package:id/entry name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
