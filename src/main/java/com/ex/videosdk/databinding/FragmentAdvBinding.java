/*
 * Binds fragment_adv: a LinearLayout root that holds the FrameLayout container layoutAdv and the
 * TextView tvAdvTip. inflate inflates the layout, optionally attaches it, and passes the root to
 * bind. bind checks layoutAdv and then tvAdvTip, and throws with the resource name of the first
 * one that is missing.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class FragmentAdvBinding implements ViewBinding {
  @NonNull
  public final FrameLayout layoutAdv;

  @NonNull
  public final TextView tvAdvTip;

  @NonNull
  private final LinearLayout rootView;

  private FragmentAdvBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutAdv,
      @NonNull TextView tvAdvTip) {
    this.rootView = rootView;
    this.layoutAdv = layoutAdv;
    this.tvAdvTip = tvAdvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested, so bind always receives
    // the layout root. addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_adv, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // layoutAdv is checked before tvAdvTip, so when both are missing the message names layoutAdv.
    missingId: {
      id = R.id.layoutAdv;
      FrameLayout layoutAdv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdv == null) {
        break missingId;
      }

      id = R.id.tvAdvTip;
      TextView tvAdvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentAdvBinding((LinearLayout) rootView, layoutAdv, tvAdvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
