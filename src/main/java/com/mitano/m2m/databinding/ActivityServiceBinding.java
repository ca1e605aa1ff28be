/*
 * Binds the activity_service layout: its root ConstraintLayout, an included title section wrapped
 * in its own IncludeTitleBinding, and a WebView. inflate builds the tree and hands it to bind,
 * which checks each child in order and throws if any one is absent.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBinding include9;

  @NonNull
  public final WebView webView;

  private ActivityServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding include9, @NonNull WebView webView) {
    this.rootView = rootView;
    this.include9 = include9;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than the parent.
    // The optional attach happens next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    missingId: {
      id = R.id.include9;
      // The include is looked up as a plain View, because its inner views are resolved by
      // IncludeTitleBinding rather than by this class.
      View include9 = ViewBindings.findChildViewById(rootView, id);
      if (include9 == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, so the include9 field exposes
      // that binding instead of the raw view.
      IncludeTitleBinding binding_include9 = IncludeTitleBinding.bind(include9);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityServiceBinding((ConstraintLayout) rootView, binding_include9, webView);
    }
    // id names the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
