/*
 * Binds one section of a drama list: a title, a more TextView and a RecyclerView holding that
 * section's items. inflate builds the view from R.layout.layout_item_tvlist, and bind resolves the
 * three children. bind fails fast with the id's resource name if any child is absent. Nothing is
 * set on the RecyclerView here.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ex.videosdk.R;

/**
 * Binding for layout_item_tvlist: one drama list (title, more, its dramas in a row).
 */
public final class LayoutItemTvlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTvListTitle;

  @NonNull
  public final TextView tvItemTvListMore;

  @NonNull
  public final RecyclerView recItemTvList;

  private LayoutItemTvlistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTvListTitle, @NonNull TextView tvItemTvListMore, @NonNull RecyclerView recItemTvList) {
    this.rootView = rootView;
    this.tvItemTvListTitle = tvItemTvListTitle;
    this.tvItemTvListMore = tvItemTvListMore;
    this.recItemTvList = recItemTvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTvlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTvlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // attachToRoot is applied by hand after inflation, so bind always receives the layout root
    // rather than parent; true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_item_tvlist, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTvlistBinding bind(@NonNull View rootView) {
    TextView tvItemTvListTitle = rootView.findViewById(R.id.tvItemTvListTitle);
    if (tvItemTvListTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvItemTvListTitle));
    }
    TextView tvItemTvListMore = rootView.findViewById(R.id.tvItemTvListMore);
    if (tvItemTvListMore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvItemTvListMore));
    }
    // findViewById matches at any depth below the root, so the RecyclerView need not be a direct
    // child.
    RecyclerView recItemTvList = rootView.findViewById(R.id.recItemTvList);
    if (recItemTvList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recItemTvList));
    }
    return new LayoutItemTvlistBinding((LinearLayout) rootView, tvItemTvListTitle, tvItemTvListMore, recItemTvList);
  }
}
