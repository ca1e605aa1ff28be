/*
 * Binds the views of the activity_sign_reward layout, whose root must be a ConstraintLayout, to
 * typed final fields. Both inflate overloads pass the inflated root to bind. bind looks up five
 * children by id in order and throws a NullPointerException naming the first absent one.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivitySignRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final MaterialButton btnOpenMc;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvText;

  /**
   * Parameter order must match the call in bind; btnGo and btnOpenMc share a type, so swapping
   * them would compile yet wire each button to the other's field.
   */
  private ActivitySignRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGo, @NonNull MaterialButton btnOpenMc,
      @NonNull ImageView imageView9, @NonNull TitleBarView tbView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnOpenMc = btnOpenMc;
    this.imageView9 = imageView9;
    this.tbView = tbView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the layout root is the view passed
    // to bind; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names equal the ids here, so each view is found in the layout under its field's
      // name; a view of another class under an id throws ClassCastException at its lookup.
      id = R.id.btnGo;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnOpenMc;
      MaterialButton btnOpenMc = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMc == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivitySignRewardBinding((ConstraintLayout) rootView, btnGo, btnOpenMc,
          imageView9, tbView, tvText);
    }
    // Only reached through a break, with id still holding the lookup that returned null, e.g.
    // R.id.tbView if only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
