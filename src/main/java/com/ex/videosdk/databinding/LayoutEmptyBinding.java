/*
 * Holds typed references to the views of the layout_empty layout, a LinearLayout root holding an
 * image and two text views. The root itself also serves as llEmpty. bind checks the children in a
 * fixed order and reuses the root for llEmpty, then calls the private constructor, so every field
 * is non-null. The first missing child raises a NullPointerException naming its resource.
 */
package com.ex.videosdk.databinding;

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

import com.ex.videosdk.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallBackEmptyImg;

  /**
   * Refers to the same object as rootView, because the layout's root carries the llEmpty id.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvCallBackEmptyTitle;

  @NonNull
  public final TextView tvCallBackEmptyTry;

  /**
   * Inflates with no parent, leaving the root unattached and without container LayoutParams.
   */
  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches, so a parent only lends LayoutParams. With attachToRoot true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallBackEmptyImg,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvCallBackEmptyTitle,
      @NonNull TextView tvCallBackEmptyTry) {
    this.rootView = rootView;
    this.ivCallBackEmptyImg = ivCallBackEmptyImg;
    this.llEmpty = llEmpty;
    this.tvCallBackEmptyTitle = tvCallBackEmptyTitle;
    this.tvCallBackEmptyTry = tvCallBackEmptyTry;
  }


  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {

    int id = 0;
    ImageView ivCallBackEmptyImg = null;
    LinearLayout llEmpty = null;
    TextView tvCallBackEmptyTitle = null;
    TextView tvCallBackEmptyTry = null;
    missingId: {
      id = R.id.ivCallBackEmptyImg;
      ivCallBackEmptyImg = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches the root's children rather than the root itself, which is why
      // llEmpty is taken from rootView instead of looked up.
      if (ivCallBackEmptyImg != null) {
        // the root layout itself is llEmpty
        llEmpty = (LinearLayout) rootView;
        // Checked in order: ivCallBackEmptyImg, then tvCallBackEmptyTitle, then
        // tvCallBackEmptyTry. A missing title stops the search before the retry view is examined.
        id = R.id.tvCallBackEmptyTitle;
        tvCallBackEmptyTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvCallBackEmptyTitle != null) {
          id = R.id.tvCallBackEmptyTry;
          tvCallBackEmptyTry = ViewBindings.findChildViewById(rootView, id);
          if (tvCallBackEmptyTry != null) {
          } else {
            break missingId;
          }
        } else {
          break missingId;
        }
      } else {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which llEmpty has already relied on.
      return new LayoutEmptyBinding((LinearLayout) rootView, ivCallBackEmptyImg, llEmpty,
          tvCallBackEmptyTitle, tvCallBackEmptyTry);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
