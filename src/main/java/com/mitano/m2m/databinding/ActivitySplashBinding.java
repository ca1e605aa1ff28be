/*
 * Finds the splash layout's views by id and holds them in one immutable object. inflate creates
 * the layout, optionally adds it to a parent, then calls bind. bind looks up six required children
 * in a fixed order and builds the binding only if all six are found. Otherwise it throws and names
 * the first missing id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

/**
 * Binds the views of the splash layout: the SDK ad container and the downloaded ad (image,
 * blurred backdrop, skip and details buttons).
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The inflated layout root itself, returned by getRoot. It is not one of the looked-up children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainerMy;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView test77;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adContainerMy, @NonNull ImageView ivImage, @NonNull ImageView test77,
      @NonNull TextView tvDescribe, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerMy = adContainerMy;
    this.ivImage = ivImage;
    this.test77 = test77;
    this.tvDescribe = tvDescribe;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets matching layout params, but always with attach false: with
    // attach true, inflate would return the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that failed, which the code after
    // the block reports.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_my;
      FrameLayout adContainerMy = ViewBindings.findChildViewById(rootView, id);
      if (adContainerMy == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.test77;
      ImageView test77 = ViewBindings.findChildViewById(rootView, id);
      if (test77 == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, adContainer, adContainerMy, ivImage,
          test77, tvDescribe, tvSkip);
    }
    // getResourceName gives the id's full resource name for the message. A missing view is
    // reported as a NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
