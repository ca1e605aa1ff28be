/*
 * Binds the item_mc_tasks layout, a CardView with six required children: an ExpandableTextView
 * from an external library, an ImageView, a MaterialButton and three TextViews. The inflate
 * overloads inflate the layout and call bind. bind resolves each child by id and builds the
 * binding only if all six are present. Several ids (imageView, tv_taskGold, tv_taskGoldAward,
 * tv_taskName) match ones used in the task-packages layout. This causes no clash, because each
 * lookup searches only under the root passed in.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.button.MaterialButton;

public final class ItemMcTasksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ExpandableTextView ep01;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView tvTaskGold;

  @NonNull
  public final TextView tvTaskGoldAward;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public static ItemMcTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMcTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only provides layout params. The explicit add below runs
    // only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mc_tasks, parent, false);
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

  private ItemMcTasksBinding(@NonNull CardView rootView, @NonNull ExpandableTextView ep01,
      @NonNull ImageView imageView, @NonNull MaterialButton materialButton,
      @NonNull TextView tvTaskGold, @NonNull TextView tvTaskGoldAward,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ep01 = ep01;
    this.imageView = imageView;
    this.materialButton = materialButton;
    this.tvTaskGold = tvTaskGold;
    this.tvTaskGoldAward = tvTaskGoldAward;
    this.tvTaskName = tvTaskName;
  }

  @NonNull
  public static ItemMcTasksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each assignment to id happens before its lookup, so a break always carries the id that just
    // failed. The order of the six lookups decides which id is reported when more than one is
    // missing.
    missingId: {
      id = R.id.ep_01;
      ExpandableTextView ep01 = ViewBindings.findChildViewById(rootView, id);
      if (ep01 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.material_button;
      // findChildViewById returns the declared type. If the layout places some other view class
      // under material_button, the mismatch surfaces as a ClassCastException rather than a null.
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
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

      // All six children were found, so the binding can be built. The CardView cast fails with
      // ClassCastException if the layout's root changes type.
      return new ItemMcTasksBinding((CardView) rootView, ep01, imageView, materialButton,
          tvTaskGold, tvTaskGoldAward, tvTaskName);
    }
    // Names the first missing child in the exception so a broken layout edit is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
