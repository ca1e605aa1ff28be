/*
 * Binds the dialog_fast_go layout. inflate builds the view tree, and bind finds the close icon and
 * the list by id, failing at once if either is missing. Callers therefore receive both views
 * already looked up.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ex.videosdk.R;

/**
 * Binding for dialog_fast_go: the playback speeds.
 */
public final class DialogFastGoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recDialogFastGo;

  private DialogFastGoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recDialogFastGo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recDialogFastGo = recDialogFastGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastGoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastGoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // Inflated without attaching, so the parent only supplies layout params. When attaching is
    // requested, addView below does it.
    View root = inflater.inflate(R.layout.dialog_fast_go, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastGoBinding bind(@NonNull View rootView) {
    // Each required view is checked on its own; the first missing id throws NullPointerException
    // naming that resource.
    ImageView ivClose = rootView.findViewById(R.id.ivClose);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivClose));
    }
    RecyclerView recDialogFastGo = rootView.findViewById(R.id.recDialogFastGo);
    if (recDialogFastGo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recDialogFastGo));
    }
    // The cast makes a root that is not a LinearLayout throw ClassCastException.
    return new DialogFastGoBinding((LinearLayout) rootView, ivClose, recDialogFastGo);
  }
}
