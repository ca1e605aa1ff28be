/*
 * Binds the common_title_bar layout, a ConstraintLayout root with two barriers, three images, a
 * LinearLayout and three TextViews, to final fields. Both inflate paths end in bind, which looks
 * up each child by id in a fixed order and throws on the first absent one. clBar is not looked up:
 * it is the root itself, so clBar and getRoot() return the same object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTitleEnd;

  @NonNull
  public final Barrier barrierTitleStart;

  /**
   * Holds the same object as rootView; it is set from a cast of the root in bind rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private CommonTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTitleEnd, @NonNull Barrier barrierTitleStart,
      @NonNull ConstraintLayout clBar, @NonNull ImageView ivLeft, @NonNull ImageView ivLeft2,
      @NonNull ImageView ivRight, @NonNull LinearLayout llLeft, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierTitleEnd = barrierTitleEnd;
    this.barrierTitleStart = barrierTitleStart;
    this.clBar = clBar;
    this.ivLeft = ivLeft;
    this.ivLeft2 = ivLeft2;
    this.ivRight = ivRight;
    this.llLeft = llLeft;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    // The parent only supplies LayoutParams for the root here; when attachToParent is true it must
    // be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrierTitleEnd;
      Barrier barrierTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleEnd == null) {
        break missingId;
      }

      id = R.id.barrierTitleStart;
      Barrier barrierTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleStart == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and would not return the root, so
      // the root is cast directly; a root that is not a ConstraintLayout throws a
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout clBar = (ConstraintLayout) rootView;

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivLeft2;
      ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and clBar are the same object passed twice, once for the private root field and
      // once for the public clBar field.
      return new CommonTitleBarBinding((ConstraintLayout) rootView, barrierTitleEnd,
          barrierTitleStart, clBar, ivLeft, ivLeft2, ivRight, llLeft, tvLeft, tvRight, tvTitle);
    }
    // Reached only by a break; with ivRight absent, for example, id holds R.id.ivRight and that
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
