/*
 * Binds one drama card of a detail list: a cover image plus six TextViews (title, number, tag,
 * introduction, watched, chasing). inflate turns R.layout.layout_item_tv_detail into a view, and
 * bind, which also serves views inflated elsewhere, resolves the seven children one by one. Any
 * absent id throws a NullPointerException with that id's resource name, so a partial binding is
 * never produced. The instance keeps only references; reading or setting their content is up to
 * the caller.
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
 * Binding for layout_item_tv_detail: one drama of a drama list's page.
 */
public final class LayoutItemTvDetailBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout so getRoot can return it without a cast; bind enforces that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemTvDetailImg;

  @NonNull
  public final TextView tvItemTvDetailTitle;

  @NonNull
  public final TextView tvItemTvDetailNum;

  @NonNull
  public final TextView tvItemTvDetailTag;

  @NonNull
  public final TextView tvItemTvDetailIntroduce;

  @NonNull
  public final TextView tvItemTvDetailWatched;

  @NonNull
  public final TextView tvItemTvDetailChasing;

  /**
   * Arguments follow the lookup order in bind; the TextView parameters share a type, so swapping
   * two of them would still compile.
   */
  private LayoutItemTvDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemTvDetailImg, @NonNull TextView tvItemTvDetailTitle, @NonNull TextView tvItemTvDetailNum, @NonNull TextView tvItemTvDetailTag, @NonNull TextView tvItemTvDetailIntroduce, @NonNull TextView tvItemTvDetailWatched, @NonNull TextView tvItemTvDetailChasing) {
    this.rootView = rootView;
    this.ivItemTvDetailImg = ivItemTvDetailImg;
    this.tvItemTvDetailTitle = tvItemTvDetailTitle;
    this.tvItemTvDetailNum = tvItemTvDetailNum;
    this.tvItemTvDetailTag = tvItemTvDetailTag;
    this.tvItemTvDetailIntroduce = tvItemTvDetailIntroduce;
    this.tvItemTvDetailWatched = tvItemTvDetailWatched;
    this.tvItemTvDetailChasing = tvItemTvDetailChasing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root to add wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTvDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // The inflater never attaches the root, so the view handed to bind is always the layout's own
    // root; with attachToRoot true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_item_tv_detail, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTvDetailBinding bind(@NonNull View rootView) {
    // Each id is resolved against the whole subtree of the root, so the views may be nested at any
    // depth.
    ImageView ivItemTvDetailImg = rootView.findViewById(R.id.ivItemTvDetailImg);
    if (ivItemTvDetailImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivItemTvDetailImg));
    }
    TextView tvItemTvDetailTitle = rootView.findViewById(R.id.tvItemTvDetailTitle);
    if (tvItemTvDetailTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvItemTvDetailTitle));
    }
    TextView tvItemTvDetailNum = rootView.findViewById(R.id.tvItemTvDetailNum);
    if (tvItemTvDetailNum == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvItemTvDetailNum));
    }
    TextView tvItemTvDetailTag = rootView.findViewById(R.id.tvItemTvDetailTag);
    if (tvItemTvDetailTag == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvItemTvDetailTag));
    }
    TextView tvItemTvDetailIntroduce = rootView.findViewById(R.id.tvItemTvDetailIntroduce);
    if (tvItemTvDetailIntroduce == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvItemTvDetailIntroduce));
    }
    TextView tvItemTvDetailWatched = rootView.findViewById(R.id.tvItemTvDetailWatched);
    if (tvItemTvDetailWatched == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvItemTvDetailWatched));
    }
    TextView tvItemTvDetailChasing = rootView.findViewById(R.id.tvItemTvDetailChasing);
    if (tvItemTvDetailChasing == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvItemTvDetailChasing));
    }
    // All seven checks passed; a root of any type other than LinearLayout makes this cast throw
    // ClassCastException.
    return new LayoutItemTvDetailBinding((LinearLayout) rootView, ivItemTvDetailImg, tvItemTvDetailTitle, tvItemTvDetailNum, tvItemTvDetailTag, tvItemTvDetailIntroduce, tvItemTvDetailWatched, tvItemTvDetailChasing);
  }
}
