/*
 * Holds typed references to the item_memeber_record view tree. inflate builds the tree and passes
 * its root to bind, which finds seven required children by id and returns the holder. If a child
 * is missing, bind throws an exception naming the first one it could not find. The root must be a
 * ConstraintLayout, and each child is searched for below the root rather than only among its
 * direct children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class ItemMemeberRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvOpenMcEndTime;

  @NonNull
  public final TextView tvOpenMcSource;

  @NonNull
  public final TextView tvOpenMcTime;

  /**
   * Private, so only bind creates instances, after checking each reference.
   */
  private ItemMemeberRecordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn,
      @NonNull ImageView ivImage, @NonNull LinearLayout llBg, @NonNull TextView textView6,
      @NonNull TextView tvOpenMcEndTime, @NonNull TextView tvOpenMcSource,
      @NonNull TextView tvOpenMcTime) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivImage = ivImage;
    this.llBg = llBg;
    this.textView6 = textView6;
    this.tvOpenMcEndTime = tvOpenMcEndTime;
    this.tvOpenMcSource = tvOpenMcSource;
    this.tvOpenMcTime = tvOpenMcTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemeberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemeberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root instead of parent; attaching
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_memeber_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemeberRecordBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the id that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; later children are not checked.
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvOpenMcEndTime;
      TextView tvOpenMcEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMcEndTime == null) {
        break missingId;
      }

      id = R.id.tvOpenMcSource;
      TextView tvOpenMcSource = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMcSource == null) {
        break missingId;
      }

      id = R.id.tvOpenMcTime;
      TextView tvOpenMcTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMcTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMemeberRecordBinding((ConstraintLayout) rootView, btn, ivImage, llBg,
          textView6, tvOpenMcEndTime, tvOpenMcSource, tvOpenMcTime);
    }
    // Example: if tvOpenMcSource is absent, the break leaves id at R.id.tvOpenMcSource and the
    // exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
