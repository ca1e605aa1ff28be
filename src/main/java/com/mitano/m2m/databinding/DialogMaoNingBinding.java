/*
 * Binds the dialog_mao_ning layout: three text views, cancel, tvMaoNing and tvRecharge, under a
 * LinearLayout root. inflate creates the tree and calls bind, which checks the three ids in order.
 * It either returns a holder with all fields set or throws, naming the first absent id.
 */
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

public final class DialogMaoNingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvMaoNing;

  @NonNull
  public final TextView tvRecharge;

  private DialogMaoNingBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView tvMaoNing, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tvMaoNing = tvMaoNing;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaoNingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout_ attributes and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaoNingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mao_ning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaoNingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it still holds the id that failed;
      // with cancel absent the message ends in id/cancel.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_mao_ning;
      TextView tvMaoNing = ViewBindings.findChildViewById(rootView, id);
      if (tvMaoNing == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the fields are final, so the bound views cannot be swapped
      // after construction.
      return new DialogMaoNingBinding((LinearLayout) rootView, cancel, tvMaoNing, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
