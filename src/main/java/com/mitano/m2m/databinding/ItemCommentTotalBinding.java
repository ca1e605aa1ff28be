/*
 * View binding for item_comment_total, a LinearLayout root holding two text views, comment_sum and
 * good_sum. inflate builds the view tree and hands it to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemCommentTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentSum;

  @NonNull
  public final TextView goodSum;

  private ItemCommentTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView commentSum,
      @NonNull TextView goodSum) {
    this.rootView = rootView;
    this.commentSum = commentSum;
    this.goodSum = goodSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always receives the item's own root. addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTotalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id for the
    // error message.
    missingId: {
      id = R.id.comment_sum;
      TextView commentSum = ViewBindings.findChildViewById(rootView, id);
      if (commentSum == null) {
        break missingId;
      }

      id = R.id.good_sum;
      TextView goodSum = ViewBindings.findChildViewById(rootView, id);
      if (goodSum == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemCommentTotalBinding((LinearLayout) rootView, commentSum, goodSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
