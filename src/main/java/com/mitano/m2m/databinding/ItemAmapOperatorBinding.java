/*
 * Holds typed references to the views of the item_amap_operator layout: a signal icon and an
 * operator TextView inside a root LinearLayout. inflate builds R.layout.item_amap_operator and
 * passes the root to bind. bind resolves the two child IDs and throws a NullPointerException
 * naming the first one missing. The root is stored both as rootView and as content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemAmapOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivMapSignal;

  @NonNull
  public final TextView tvOperator;

  private ItemAmapOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivMapSignal,
      @NonNull TextView tvOperator) {
    this.rootView = rootView;
    this.content = content;
    this.ivMapSignal = ivMapSignal;
    this.tvOperator = tvOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmapOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmapOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the new root is returned. Attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_amap_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmapOperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is the root itself, cast to LinearLayout. It involves no lookup, so it cannot
      // reach the missing-ID path.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_map_signal;
      ImageView ivMapSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivMapSignal == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as content.
      return new ItemAmapOperatorBinding((LinearLayout) rootView, content, ivMapSignal,
          tvOperator);
    }
    // Reached only through a break. id still holds the failed lookup's ID, which is turned into
    // its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
