/*
 * Binds the activity_main layout: a bottom navigation view, a FrameLayout, a title TextView and a
 * RelativeLayout toolbar are found by id under the RelativeLayout root. The content field is not
 * looked up, because it is the root itself. The inflate overloads delegate to bind, which throws
 * with the first missing id's name, so a finished binding has all fields non-null.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bvBottomNavigation;

  /**
   * Same object as rootView, so content and getRoot() can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout llFrameLayout;

  @NonNull
  public final TextView title;

  /**
   * A RelativeLayout rather than a Toolbar widget, so Toolbar APIs are not available on it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bvBottomNavigation, @NonNull RelativeLayout content,
      @NonNull FrameLayout llFrameLayout, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.bvBottomNavigation = bvBottomNavigation;
    this.content = content;
    this.llFrameLayout = llFrameLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with addView after
   * inflation.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only four ids are searched, in the order bottom navigation, FrameLayout, title, toolbar; if
   * title is missing, for example, toolbar is never checked and the message names title.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bv_bottom_navigation;
      BottomNavigationView bvBottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bvBottomNavigation == null) {
        break missingId;
      }

      // The root view itself is the "content" layout
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.ll_frameLayout;
      FrameLayout llFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFrameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as content, and both carry the same
      // RelativeLayout cast.
      return new ActivityMainBinding((RelativeLayout) rootView, bvBottomNavigation, content,
          llFrameLayout, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
