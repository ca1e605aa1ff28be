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

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the layout {@code dialog_agree_policy_next}.
 */
public final class DialogAgreePolicyNextBinding implements ViewBinding {
  /** @apiNote The view which this binding object binds to. */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAgreeNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  /**
   * Calling this without a parent leaves the root without container-derived LayoutParams.
   */
  @NonNull
  public static DialogAgreePolicyNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This factory method inflates a view hierarchy from its layout XML file,
   * optionally attaches it to the parent and binds onto it.
   *
   * @param inflater the inflater to inflate the view hierarchy with.
   * @param parent the parent that the inflated hierarchy will be attached to.
   * @param attachToParent whether to attach the inflated hierarchy to the parent or not.
   * If false, the parent is still used to generate LayoutParams for the inflated hierarchy.
   * @return the binding instance representing the inflated view hierarchy.
   */
  @NonNull
  public static DialogAgreePolicyNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_agree_policy_next, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind constructs this, and only once all four views were found.
   */
  private DialogAgreePolicyNextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAgreeNext, @NonNull ImageView ivClose,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2) {
    this.rootView = rootView;
    this.btnAgreeNext = btnAgreeNext;
    this.ivClose = ivClose;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
  }

  @NonNull
  public static DialogAgreePolicyNextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break carries the id of the first missing view.
    // Views after it are not checked.
    missingId: {
      id = R.id.btn_agree_next;
      MaterialButton btnAgreeNext = ViewBindings.findChildViewById(rootView, R.id.btn_agree_next);
      if (btnAgreeNext == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // A view under iv_close that is not an ImageView throws ClassCastException here instead of
      // being reported as missing.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, R.id.tv_content1);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, R.id.tv_content2);
      if (tvContent2 == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAgreePolicyNextBinding((LinearLayout) rootView, btnAgreeNext, ivClose,
          tvContent1, tvContent2);
    }
    // Converts the numeric id to a name like com.mitano.m2m:id/tv_content2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
