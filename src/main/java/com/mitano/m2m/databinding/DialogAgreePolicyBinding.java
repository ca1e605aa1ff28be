package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the layout {@code dialog_agree_policy}.
 */
public final class DialogAgreePolicyBinding implements ViewBinding {
  /** @apiNote The view which this binding object binds to. */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvOut;

  /**
   * With no parent, the root's layout_ attributes cannot be turned into LayoutParams.
   */
  @NonNull
  public static DialogAgreePolicyBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogAgreePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater hands back the layout root, which bind then checks.
    View root = inflater.inflate(R.layout.dialog_agree_policy, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogAgreePolicyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAgree, @NonNull TextView textView9, @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.textView9 = textView9;
    this.tvOut = tvOut;
  }

  @NonNull
  public static DialogAgreePolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that a break reports the view that failed. Only the
    // first absent view is reported.
    missingId: {
      id = R.id.btn_agree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, R.id.btn_agree);
      if (btnAgree == null) {
        break missingId;
      }

      // Lookup order decides which id appears in the error when more than one view is missing.
      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, R.id.tv_out);
      if (tvOut == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DialogAgreePolicyBinding((LinearLayout) rootView, btnAgree, textView9, tvOut);
    }
    // Produces a name such as com.mitano.m2m:id/tv_out for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
