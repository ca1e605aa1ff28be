/*
 * Binds the layout_error layout: a LinearLayout root, which also serves as llError, holding an
 * error text view and an image view. inflate forwards the inflated view to bind. bind finds
 * error_text and loading_errorimg, reuses the root for llError, and builds the instance, or throws
 * a NullPointerException naming the first id that was not found.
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
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * The same view as rootView, since the root carries this id.
   */
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ImageView loadingErrorimg;

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps the inflater from attaching. With attachToRoot true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout llError, @NonNull ImageView loadingErrorimg) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.llError = llError;
    this.loadingErrorimg = loadingErrorimg;
  }


  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {

    int id = 0;
    TextView errorText = null;
    LinearLayout llError = null;
    ImageView loadingErrorimg = null;
    missingId: {
      id = R.id.error_text;
      errorText = ViewBindings.findChildViewById(rootView, id);
      // Because children are searched and the root is not, llError is the root itself, cast rather
      // than looked up.
      if (errorText != null) {
        // the root layout itself is llError
        llError = (LinearLayout) rootView;
        // Reached only after error_text was found, so a failure at this point always reports
        // loading_errorimg.
        id = R.id.loading_errorimg;
        loadingErrorimg = ViewBindings.findChildViewById(rootView, id);
        if (loadingErrorimg != null) {
        } else {
          break missingId;
        }
      } else {
        break missingId;
      }

      // A root that is not a LinearLayout would already have failed at the cast above.
      return new LayoutErrorBinding((LinearLayout) rootView, errorText, llError, loadingErrorimg);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
