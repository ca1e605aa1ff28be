/*
 * Wraps the layout_item_fast_go layout, a LinearLayout root holding the single text view tvFastGo.
 * Both inflate overloads hand the inflated view to bind. bind finds tvFastGo among the root's
 * children and builds the binding, or throws a NullPointerException naming that id.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

public final class LayoutItemFastGoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFastGo;

  /**
   * Inflates without a parent, so the root is left unattached and without container LayoutParams.
   */
  @NonNull
  public static LayoutItemFastGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFastGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false is passed so attaching happens only through addView. A non-null parent is required
    // when attachToRoot is true.
    View root = inflater.inflate(R.layout.layout_item_fast_go, parent, false);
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

  private LayoutItemFastGoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFastGo) {
    this.rootView = rootView;
    this.tvFastGo = tvFastGo;
  }


  @NonNull
  public static LayoutItemFastGoBinding bind(@NonNull View rootView) {

    int id = 0;
    TextView tvFastGo = null;
    missingId: {
      // id is set first so that a null lookup result can be reported by name in the throw below.
      id = R.id.tvFastGo;
      tvFastGo = ViewBindings.findChildViewById(rootView, id);
      if (tvFastGo != null) {
      } else {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutItemFastGoBinding((LinearLayout) rootView, tvFastGo);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
