/*
 * Binds the dialog_follow_cancel layout. inflate builds the view tree, and bind finds the title
 * text and the cancel and confirm buttons by id. A caller gets all three views ready to fill in
 * and wire up, or an exception if the layout lacks one.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ex.videosdk.R;

/**
 * Binding for dialog_follow_cancel: asks before a drama is no longer followed.
 */
public final class DialogFollowCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFollowCancelTitle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogFollowCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFollowCancelTitle, @NonNull Button btnCancel, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.tvFollowCancelTitle = tvFollowCancelTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // false is always passed to the inflater, even when attachToRoot is true. The root is then
    // added to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_follow_cancel, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowCancelBinding bind(@NonNull View rootView) {
    // Views are looked up in the order title, cancel, confirm. The first missing one throws
    // NullPointerException with its resource name, and the later ones are never checked.
    TextView tvFollowCancelTitle = rootView.findViewById(R.id.tvFollowCancelTitle);
    if (tvFollowCancelTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvFollowCancelTitle));
    }
    Button btnCancel = rootView.findViewById(R.id.btnCancel);
    if (btnCancel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnCancel));
    }
    Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
    if (btnConfirm == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnConfirm));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogFollowCancelBinding((LinearLayout) rootView, tvFollowCancelTitle, btnCancel, btnConfirm);
  }
}
