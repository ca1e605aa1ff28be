/*
 * Binds a card item holding an image, a LinearLayout and five text views under a CardView root.
 * inflate builds the item_card_log_cat layout and passes its root to bind, which finds each child
 * by id in a fixed order and wraps them with the root. cvContent and the root field are the same
 * card. A missing child stops bind with a NullPointerException that names the first id it could
 * not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemCardLogCatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind passes the root card for both.
   */
  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFlowStatus;

  @NonNull
  public final TextView tvIccid;

  @NonNull
  public final TextView tvPlanStatus;

  private ItemCardLogCatBinding(@NonNull CardView rootView, @NonNull CardView cvContent,
      @NonNull ImageView imageView3, @NonNull LinearLayout llDel, @NonNull TextView textView38,
      @NonNull TextView tvCopy, @NonNull TextView tvFlowStatus, @NonNull TextView tvIccid,
      @NonNull TextView tvPlanStatus) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.imageView3 = imageView3;
    this.llDel = llDel;
    this.textView38 = textView38;
    this.tvCopy = tvCopy;
    this.tvFlowStatus = tvFlowStatus;
    this.tvIccid = tvIccid;
    this.tvPlanStatus = tvPlanStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLogCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardLogCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params only; addView runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_log_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLogCatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a CardView, before any lookup.
      CardView _root = (CardView) rootView;

      // id is set before each lookup so that, at a break, it names the child that was not found;
      // later children are not searched after a miss.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_del;
      // The found view is assigned to a LinearLayout variable, so a view with this id of another
      // type fails with ClassCastException rather than a null result.
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_flow_status;
      TextView tvFlowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowStatus == null) {
        break missingId;
      }

      id = R.id.tv_iccid;
      TextView tvIccid = ViewBindings.findChildViewById(rootView, id);
      if (tvIccid == null) {
        break missingId;
      }

      id = R.id.tv_plan_status;
      TextView tvPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStatus == null) {
        break missingId;
      }

      // _root fills both the root and cvContent arguments.
      return new ItemCardLogCatBinding(_root, _root, imageView3, llDel, textView38, tvCopy,
          tvFlowStatus, tvIccid, tvPlanStatus);
    }
    // For example, if tv_iccid is missing, id holds R.id.tv_iccid here, and its full resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
