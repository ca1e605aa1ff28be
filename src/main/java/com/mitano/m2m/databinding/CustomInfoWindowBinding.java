package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

/**
 * A view binding class for the layout {@code custom_info_window}.
 */
public final class CustomInfoWindowBinding implements ViewBinding {
  /** @apiNote The view which this binding object binds to. */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * With no parent, the layout root gets no LayoutParams from a container, so its layout_
   * attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This factory method inflates a view hierarchy from its layout XML file,
   * optionally attaches it to the parent and binds onto it.
   *
   * @param inflater the inflater to inflate the view hierarchy with.
   * @param parent the parent that the inflated hierarchy will be attached to.
   * @param attachToParent whether to attach the inflated hierarchy to the parent or not.
   * If false, the parent is still used to generate LayoutParams for the inflated hierarchy.
   * @return the binding instance representing the inflated view hierarchy.
   */
  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout root rather than the parent. That root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.custom_info_window, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CustomInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public static CustomInfoWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one view is required here, so id is set only on the failure path.
    missingId: {
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // rootView must itself be a LinearLayout; any other root fails this cast with
      // ClassCastException.
      return new CustomInfoWindowBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
