/*
 * View binding for the item_red_packet2 layout, whose ConstraintLayout root holds four TextViews:
 * tvPFActualMoney, tvPFNum, tvPFStatus and tvPFTime. Both inflate overloads end in bind, which
 * looks up the views in that order and throws with the resource name of the first one that is
 * missing.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemRedPacket2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPFActualMoney;

  @NonNull
  public final TextView tvPFNum;

  @NonNull
  public final TextView tvPFStatus;

  @NonNull
  public final TextView tvPFTime;

  private ItemRedPacket2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPFActualMoney, @NonNull TextView tvPFNum, @NonNull TextView tvPFStatus,
      @NonNull TextView tvPFTime) {
    this.rootView = rootView;
    this.tvPFActualMoney = tvPFActualMoney;
    this.tvPFNum = tvPFNum;
    this.tvPFStatus = tvPFStatus;
    this.tvPFTime = tvPFTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacket2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching left false; adding the view
    // happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_red_packet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacket2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view.
    missingId: {
      id = R.id.tvPFActualMoney;
      TextView tvPFActualMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPFActualMoney == null) {
        break missingId;
      }

      id = R.id.tvPFNum;
      TextView tvPFNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPFNum == null) {
        break missingId;
      }

      id = R.id.tvPFStatus;
      TextView tvPFStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPFStatus == null) {
        break missingId;
      }

      id = R.id.tvPFTime;
      TextView tvPFTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPFTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with a
      // ClassCastException.
      return new ItemRedPacket2Binding((ConstraintLayout) rootView, tvPFActualMoney, tvPFNum,
          tvPFStatus, tvPFTime);
    }
    // getResourceName gives the package:type/name form of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
