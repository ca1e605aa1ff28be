/*
 * Holds typed references to the views of the include_title layout, so callers can use them without
 * looking each one up again. The inflate overloads build the view tree from
 * R.layout.include_title, add it to a parent if asked, and pass the root to bind. bind finds each
 * child by ID and builds the holder. The root ConstraintLayout is stored both as rootView and as
 * clTopBar, so getRoot() and clTopBar are the same object. If any required child is absent, bind
 * throws a NullPointerException that names that ID and returns no partial binding.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView gotoMain;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final View redCir;

  @NonNull
  public final View redCirLeft;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private IncludeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView gotoMain, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull View redCir, @NonNull View redCirLeft,
      @NonNull TextView title, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.gotoMain = gotoMain;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.redCir = redCir;
    this.redCirLeft = redCirLeft;
    this.title = title;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach, because inflate with
    // true would return the parent instead of the new root. The parent still supplies layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A break therefore leaves id holding
    // the first missing view's ID, which the code after the block turns into the error message.
    missingId: {
      // No lookup is done for clTopBar: the root itself is cast. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clTopBar = (ConstraintLayout) rootView;

      id = R.id.go_to_main;
      // findChildViewById searches the descendants of rootView. A null result means the inflated
      // layout has no view with this ID.
      ImageView gotoMain = ViewBindings.findChildViewById(rootView, id);
      if (gotoMain == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.red_cir;
      View redCir = ViewBindings.findChildViewById(rootView, id);
      if (redCir == null) {
        break missingId;
      }

      id = R.id.red_cir_left;
      View redCirLeft = ViewBindings.findChildViewById(rootView, id);
      if (redCirLeft == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new IncludeTitleBinding((ConstraintLayout) rootView, clTopBar, gotoMain, imgLeft,
          imgRight, redCir, redCirLeft, title, tvLeft, tvRight);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so a missing img_left is reported by its name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
