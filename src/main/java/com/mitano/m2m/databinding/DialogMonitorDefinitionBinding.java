/*
 * Turns the dialog_monitor_definition layout, rooted in a ConstraintLayout, into one object
 * holding a MaterialButton and four TextViews. inflate builds the tree and passes its root to
 * bind, which finds the five children by id. bind returns the binding only if each is present, and
 * otherwise throws with the missing id's name.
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
import com.google.android.material.button.MaterialButton;

public final class DialogMonitorDefinitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextView title;

  /**
   * tvHeight, tvStandard and tvSuper are looked up by the ids tv_height, tv_standard and tv_super;
   * renaming an id in the layout means changing the matching lookup in bind.
   */
  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvSuper;

  private DialogMonitorDefinitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull TextView title, @NonNull TextView tvHeight,
      @NonNull TextView tvStandard, @NonNull TextView tvSuper) {
    this.rootView = rootView;
    this.btn = btn;
    this.title = title;
    this.tvHeight = tvHeight;
    this.tvStandard = tvStandard;
    this.tvSuper = tvSuper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout parameters and
    // still returns the root; when attachToParent is true, parent must be non-null for the addView
    // call below.
    View root = inflater.inflate(R.layout.dialog_monitor_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorDefinitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Checks run in the order btn, title, tv_height, tv_standard, tv_super; a missing view stops
    // the block at its own check.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_super;
      TextView tvSuper = ViewBindings.findChildViewById(rootView, id);
      if (tvSuper == null) {
        break missingId;
      }

      return new DialogMonitorDefinitionBinding((ConstraintLayout) rootView, btn, title, tvHeight,
          tvStandard, tvSuper);
    }
    // For example, if title is missing, the lookup for btn has already passed, id equals
    // R.id.title, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
