/*
 * Binds the item_mc_task_packages layout, a CardView holding ten required children: a FrameLayout,
 * two ImageViews and seven TextViews. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks up all ten ids in order. It constructs the binding only if every lookup
 * succeeds, which is why every public field can be marked non-null. Because the constructor is
 * private, a binding can only come from bind or inflate.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemMcTaskPackagesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvContinuousDay;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvPaidAt;

  @NonNull
  public final TextView tvTaskGold;

  @NonNull
  public final TextView tvTaskGoldAward;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public static ItemMcTaskPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMcTaskPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and then added to parent explicitly when attachToParent
    // is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mc_task_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private ItemMcTaskPackagesBinding(@NonNull CardView rootView, @NonNull FrameLayout flView,
      @NonNull ImageView imageView, @NonNull ImageView ivStatus,
      @NonNull TextView tvContinuousDay, @NonNull TextView tvDescribe, @NonNull TextView tvPaidAt,
      @NonNull TextView tvTaskGold, @NonNull TextView tvTaskGoldAward, @NonNull TextView tvTaskName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flView = flView;
    this.imageView = imageView;
    this.ivStatus = ivStatus;
    this.tvContinuousDay = tvContinuousDay;
    this.tvDescribe = tvDescribe;
    this.tvPaidAt = tvPaidAt;
    this.tvTaskGold = tvTaskGold;
    this.tvTaskGoldAward = tvTaskGoldAward;
    this.tvTaskName = tvTaskName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemMcTaskPackagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block is an early exit. The first null lookup breaks out with id set to that
    // view's id, and later lookups are skipped. For example, if tv_describe and tv_time are both
    // absent, the block exits at tv_describe, the fifth lookup, and the error names only that id.
    // A maintainer adding a child must add its lookup inside this block before the return.
    missingId: {
      id = R.id.fl_view;
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_continuousDay;
      TextView tvContinuousDay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDay == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_paidAt;
      TextView tvPaidAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAt == null) {
        break missingId;
      }

      id = R.id.tv_taskGold;
      TextView tvTaskGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGold == null) {
        break missingId;
      }

      id = R.id.tv_taskGoldAward;
      TextView tvTaskGoldAward = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGoldAward == null) {
        break missingId;
      }

      id = R.id.tv_taskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. If the layout's root is not a CardView, the
      // cast throws ClassCastException.
      return new ItemMcTaskPackagesBinding((CardView) rootView, flView, imageView, ivStatus,
          tvContinuousDay, tvDescribe, tvPaidAt, tvTaskGold, tvTaskGoldAward, tvTaskName, tvTime);
    }
    // Converts the failing id to its resource name for the exception message. The message
    // therefore names the first missing view, not all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
