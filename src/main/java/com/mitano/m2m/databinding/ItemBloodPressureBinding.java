/*
 * Binds the blood-pressure list item. inflate builds the item_blood_pressure layout and passes its
 * root to bind, which looks up an icon, a container and four text views by id and wraps them with
 * the root. The root must be a CardView, and it fills both the root field and content, so
 * getRoot() and content are the same view. A missing child makes bind throw instead of returning a
 * partly filled object.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemBloodPressureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind passes the root card for both.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemBloodPressureBinding(@NonNull CardView rootView, @NonNull CardView content,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout llItem, @NonNull TextView textView22,
      @NonNull TextView tvData, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.textView22 = textView22;
    this.tvData = tvData;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params only; attaching follows only
    // when attachToParent is true, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException when the layout root is not a CardView, before any child lookup
      // runs.
      CardView _root = (CardView) rootView;

      // id is set before each lookup so that, at a break, it names the child that was not found;
      // lookups run in this fixed order and stop at the first miss.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_item;
      ConstraintLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // _root is passed twice, once as the root and once as content.
      return new ItemBloodPressureBinding(_root, _root, ivIcon, llItem, textView22, tvData, tvDate,
          tvTitle);
    }
    // For example, if tv_data is absent, id still holds R.id.tv_data here and the message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
