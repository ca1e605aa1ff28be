/*
 * Wraps the layout_common_toast layout, whose root is itself a TextView. Because of that, bind
 * performs no child lookups: it casts the given view and uses it for both the root and
 * tvCommonToast.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class LayoutCommonToastBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, exposed publicly under the layout's id name.
   */
  @NonNull
  public final TextView tvCommonToast;

  @NonNull
  public static LayoutCommonToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false means parent only supplies layout params. attachToRoot true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_common_toast, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private LayoutCommonToastBinding(@NonNull TextView rootView, @NonNull TextView tvCommonToast) {
    this.rootView = rootView;
    this.tvCommonToast = tvCommonToast;
  }

  @NonNull
  public static LayoutCommonToastBinding bind(@NonNull View rootView) {
    // An explicit runtime check, because the NonNull annotation does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a TextView throws ClassCastException here.
    TextView tvCommonToast = (TextView) rootView;

    return new LayoutCommonToastBinding((TextView) rootView, tvCommonToast);
  }
}
