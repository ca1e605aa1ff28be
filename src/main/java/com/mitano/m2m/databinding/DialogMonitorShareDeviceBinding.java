/*
 * Binds the dialog_monitor_share_device layout: cancel and confirm buttons, a title TextView, and
 * two LinearLayouts plus two ImageViews. The inflate overloads create the view tree detached and
 * defer to bind. bind resolves seven IDs in order and either returns the filled holder or throws
 * with the resource name of the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;

/**
 * Binds R.layout.dialog_monitor_share_device: share or cancel sharing.
 */
public final class DialogMonitorShareDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final ImageView ivCancelShare;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llCancelShare;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private; the values arrive from bind in its lookup order, each already checked for null.
   */
  private DialogMonitorShareDeviceBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSure, @NonNull ImageView ivCancelShare, @NonNull ImageView ivShare, @NonNull LinearLayout llCancelShare, @NonNull LinearLayout llShare, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.ivCancelShare = ivCancelShare;
    this.ivShare = ivShare;
    this.llCancelShare = llCancelShare;
    this.llShare = llShare;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorShareDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root itself is returned, then attaches it by hand if requested.
    View root = inflater.inflate(R.layout.dialog_monitor_share_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorShareDeviceBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; e.g. if only tvTittle is missing, six lookups succeed and
    // the seventh breaks with id set to R.id.tvTittle.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivCancelShare;
      ImageView ivCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelShare == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llCancelShare;
      LinearLayout llCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (llCancelShare == null) {
        break missingId;
      }

      // This ID is snake_case while the field is llShare; renaming the ID in the layout means
      // changing this reference too.
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new DialogMonitorShareDeviceBinding((LinearLayout) rootView, btnCancel, btnSure, ivCancelShare, ivShare, llCancelShare, llShare, tvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
