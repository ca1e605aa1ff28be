/*
 * Binds the item_mc_video_task layout, a CardView with five required children: a MaterialButton,
 * an ImageView and three TextViews. Inflation through either inflate overload feeds the root to
 * bind. bind looks up the children in field order and constructs the binding only when all are
 * present, so callers can use every field without null checks.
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
import com.google.android.material.button.MaterialButton;

public final class ItemMcVideoTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSureVideo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskText;

  @NonNull
  public static ItemMcVideoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMcVideoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only on request. Passing
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_mc_video_task, parent, false);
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

  private ItemMcVideoTaskBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSureVideo,
      @NonNull ImageView imageView, @NonNull TextView tvStatus, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskText) {
    this.rootView = rootView;
    this.btnSureVideo = btnSureVideo;
    this.imageView = imageView;
    this.tvStatus = tvStatus;
    this.tvTaskName = tvTaskName;
    this.tvTaskText = tvTaskText;
  }

  @NonNull
  public static ItemMcVideoTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The first child that is not found ends the block with id naming it. For example, if
    // tv_status is missing, the lookups for tv_taskName and tv_taskText never run.
    missingId: {
      id = R.id.btn_sureVideo;
      MaterialButton btnSureVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSureVideo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_taskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_taskText;
      TextView tvTaskText = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskText == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a CardView or this cast throws
      // ClassCastException.
      return new ItemMcVideoTaskBinding((CardView) rootView, btnSureVideo, imageView, tvStatus,
          tvTaskName, tvTaskText);
    }
    // Turns the missing id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
