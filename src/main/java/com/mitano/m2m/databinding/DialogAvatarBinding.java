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
 * A view binding class for the layout {@code dialog_avatar}.
 */
public final class DialogAvatarBinding implements ViewBinding {
  /** @apiNote The view which this binding object binds to. */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView myPhoto;

  /**
   * With no parent, the root's layout_ attributes are not applied until a caller adds it to a
   * container.
   */
  @NonNull
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout root for bind to inspect.
    View root = inflater.inflate(R.layout.dialog_avatar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogAvatarBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
      @NonNull TextView cancel, @NonNull TextView myPhoto) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancel = cancel;
    this.myPhoto = myPhoto;
  }

  @NonNull
  public static DialogAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break names the first view not found, checked in the
    // order camera, cancel, my_photo.
    missingId: {
      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, R.id.camera);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.my_photo;
      TextView myPhoto = ViewBindings.findChildViewById(rootView, R.id.my_photo);
      if (myPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DialogAvatarBinding((LinearLayout) rootView, camera, cancel, myPhoto);
    }
    // Turns the id into a name such as com.mitano.m2m:id/my_photo for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
