/*
 * Binds the activity_by_webview layout, whose root is a LinearLayout, to a ProgressBar, a
 * TitleBarView and a WebView from com.tencent.smtt.sdk rather than android.webkit. inflate creates
 * the root unattached, optionally adds it to a parent, and passes it to bind. bind finds the three
 * children in order and returns a fully populated instance or throws NullPointerException naming
 * the first absent id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityByWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Because this field's type is com.tencent.smtt.sdk.WebView, the layout's view with this id must
   * be that class, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final WebView webviewDetail;

  private ActivityByWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull TitleBarView tbView,
      @NonNull WebView webviewDetail) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.tbView = tbView;
    this.webviewDetail = webviewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityByWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root for bind; the root is attached
    // below only on request.
    View root = inflater.inflate(R.layout.activity_by_webview, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByWebviewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // On a break, id names the failed lookup. For example, if pbProgress is found and tbView is
    // not, the message names tbView and webviewDetail is never searched.
    missingId: {
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.webviewDetail;
      WebView webviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webviewDetail == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new ActivityByWebviewBinding((LinearLayout) rootView, pbProgress, tbView,
          webviewDetail);
    }
    // The failing id becomes its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
