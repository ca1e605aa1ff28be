/*
 * Binds one entry of a drama row: a cover ImageView, a title and a number TextView under a
 * LinearLayout root. Each factory path ends in bind, which checks the three ids in field order. It
 * throws a NullPointerException naming the first one absent, so a built instance never holds a
 * null field.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ex.videosdk.R;

/**
 * Binding for layout_item_item_tvlist: one drama in a drama list's row.
 */
public final class LayoutItemItemTvlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemItemTvImg;

  @NonNull
  public final TextView tvItemItemTvTitle;

  @NonNull
  public final TextView tvItemItemTvNum;

  /**
   * The constructor only stores references; it is private so that every instance passes through
   * the checks in bind.
   */
  private LayoutItemItemTvlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemItemTvImg, @NonNull TextView tvItemItemTvTitle, @NonNull TextView tvItemItemTvNum) {
    this.rootView = rootView;
    this.ivItemItemTvImg = ivItemItemTvImg;
    this.tvItemItemTvTitle = tvItemItemTvTitle;
    this.tvItemItemTvNum = tvItemItemTvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemItemTvlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemItemTvlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // parent, when given, only supplies the LayoutParams that the root's XML layout attributes are
    // read into; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.layout_item_item_tvlist, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemItemTvlistBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants, so the ids may sit at any depth in
    // the layout.
    ImageView ivItemItemTvImg = rootView.findViewById(R.id.ivItemItemTvImg);
    if (ivItemItemTvImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivItemItemTvImg));
    }
    TextView tvItemItemTvTitle = rootView.findViewById(R.id.tvItemItemTvTitle);
    if (tvItemItemTvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvItemItemTvTitle));
    }
    TextView tvItemItemTvNum = rootView.findViewById(R.id.tvItemItemTvNum);
    if (tvItemItemTvNum == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvItemItemTvNum));
    }
    return new LayoutItemItemTvlistBinding((LinearLayout) rootView, ivItemItemTvImg, tvItemItemTvTitle, tvItemItemTvNum);
  }
}
