/*
 * Binds the activity_webview_x5 layout, whose RelativeLayout root contains a WebProgress
 * indicator, an AppCompat Toolbar, a title TextView and a Tencent SDK WebView. Both inflate
 * methods route into bind, which resolves the four ids in a fixed order and throws an exception
 * naming the first one it cannot find. Only after all four are found is the private constructor
 * called, so every field is non-null and fixed for the life of the binding.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.webView.config.WebProgress;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebviewX5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebProgress pbProgress;

  @NonNull
  public final Toolbar titleToolBar;

  @NonNull
  public final TextView tvGunTitle;

  @NonNull
  public final WebView webviewDetail;

  private ActivityWebviewX5Binding(@NonNull RelativeLayout rootView,
      @NonNull WebProgress pbProgress, @NonNull Toolbar titleToolBar, @NonNull TextView tvGunTitle,
      @NonNull WebView webviewDetail) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.titleToolBar = titleToolBar;
    this.tvGunTitle = tvGunTitle;
    this.webviewDetail = webviewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the RelativeLayout root that bind
    // expects. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewX5Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // WebProgress is a project class, so the pb_progress tag in the layout must use that class
      // or one derived from it.
      id = R.id.pb_progress;
      WebProgress pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.titleToolBar;
      // Bound as the AppCompat Toolbar, not android.widget.Toolbar. The layout must use the
      // androidx class for this assignment to succeed.
      Toolbar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.tvGunTitle;
      TextView tvGunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGunTitle == null) {
        break missingId;
      }

      id = R.id.webview_detail;
      WebView webviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webviewDetail == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties bind to this layout's root type. A view of another class
      // throws a ClassCastException here, after all four lookups have already passed.
      return new ActivityWebviewX5Binding((RelativeLayout) rootView, pbProgress, titleToolBar,
          tvGunTitle, webviewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
