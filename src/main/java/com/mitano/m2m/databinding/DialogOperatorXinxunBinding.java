/*
 * Maps the dialog_operator_xinxun layout onto typed fields: a LinearLayout root, three
 * LinearLayouts (llMove, llTelecom, llUnicom) and three TextViews (move, telecom, unicom). inflate
 * builds the tree and hands it to bind, which looks up all six children by id in a fixed order and
 * throws on the first one it cannot find. Each lookup is separate, so the binding records no
 * nesting between a container and a TextView. It only requires that all six exist under the root.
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

public final class DialogOperatorXinxunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llTelecom;

  @NonNull
  public final LinearLayout llUnicom;

  @NonNull
  public final TextView move;

  @NonNull
  public final TextView telecom;

  @NonNull
  public final TextView unicom;

  /**
   * Arguments are matched by position, and the three LinearLayouts and the three TextViews share
   * types. Swapping two of them in the call in bind would still compile but would wire the wrong
   * view to a field.
   */
  private DialogOperatorXinxunBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMove,
      @NonNull LinearLayout llTelecom, @NonNull LinearLayout llUnicom, @NonNull TextView move,
      @NonNull TextView telecom, @NonNull TextView unicom) {
    this.rootView = rootView;
    this.llMove = llMove;
    this.llTelecom = llTelecom;
    this.llUnicom = llUnicom;
    this.move = move;
    this.telecom = telecom;
    this.unicom = unicom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperatorXinxunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperatorXinxunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_operator_xinxun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperatorXinxunBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Containers are checked before TextViews, so if ll_move and move are both absent, ll_move
      // is the id reported.
      id = R.id.ll_move;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_telecom;
      LinearLayout llTelecom = ViewBindings.findChildViewById(rootView, id);
      if (llTelecom == null) {
        break missingId;
      }

      id = R.id.ll_unicom;
      LinearLayout llUnicom = ViewBindings.findChildViewById(rootView, id);
      if (llUnicom == null) {
        break missingId;
      }

      id = R.id.move;
      TextView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.telecom;
      TextView telecom = ViewBindings.findChildViewById(rootView, id);
      if (telecom == null) {
        break missingId;
      }

      id = R.id.unicom;
      TextView unicom = ViewBindings.findChildViewById(rootView, id);
      if (unicom == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogOperatorXinxunBinding((LinearLayout) rootView, llMove, llTelecom, llUnicom,
          move, telecom, unicom);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
