/*
 * Wraps the view tree inflated from R.layout.dialog_beauty and holds typed references to one
 * SeekBar and four TextViews inside it. Callers either use inflate, which builds the tree and
 * passes its root to bind, or call bind on a tree they already have. bind finds every required
 * child before the constructor runs, so all public fields of a returned binding are non-null. The
 * root is exposed through getRoot as a LinearLayout.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class DialogBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvBeauty1;

  @NonNull
  public final TextView tvBeauty2;

  @NonNull
  public final TextView tvBeauty3;

  @NonNull
  public final TextView tvBeauty4;

  /**
   * Private, so instances come only from bind after each lookup has succeeded.
   */
  private DialogBeautyBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekbar,
      @NonNull TextView tvBeauty1, @NonNull TextView tvBeauty2, @NonNull TextView tvBeauty3,
      @NonNull TextView tvBeauty4) {
    this.rootView = rootView;
    this.seekbar = seekbar;
    this.tvBeauty1 = tvBeauty1;
    this.tvBeauty2 = tvBeauty2;
    this.tvBeauty3 = tvBeauty3;
    this.tvBeauty4 = tvBeauty4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return parent instead of
    // the new root, and bind must get the root; parent is still passed so the root takes layout
    // params from it.
    View root = inflater.inflate(R.layout.dialog_beauty, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeautyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if tv_beauty2 and tv_beauty4 are both absent, id still holds
    // R.id.tv_beauty2 when the block is left and that is the id reported.
    missingId: {
      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_beauty1;
      TextView tvBeauty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty1 == null) {
        break missingId;
      }

      id = R.id.tv_beauty2;
      TextView tvBeauty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty2 == null) {
        break missingId;
      }

      id = R.id.tv_beauty3;
      TextView tvBeauty3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty3 == null) {
        break missingId;
      }

      id = R.id.tv_beauty4;
      TextView tvBeauty4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty4 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child was
      // found.
      return new DialogBeautyBinding((LinearLayout) rootView, seekbar, tvBeauty1, tvBeauty2,
          tvBeauty3, tvBeauty4);
    }
    // getResourceName turns the numeric id into its package-qualified name, ending in
    // id/tv_beauty3 for example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
