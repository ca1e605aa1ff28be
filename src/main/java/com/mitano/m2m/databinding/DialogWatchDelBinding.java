/*
 * Binds the dialog_watch_del layout, whose root is a CardView holding two MaterialButtons, an
 * ImageView and two TextViews. The inflate overloads load the layout and hand its root to bind.
 * bind resolves the five children in a fixed order and either returns a complete holder or throws,
 * naming the first missing id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public final class DialogWatchDelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView40;

  private DialogWatchDelBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSure, @NonNull ImageView imageView8, @NonNull TextView textView37,
      @NonNull TextView textView40) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.imageView8 = imageView8;
    this.textView37 = textView37;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView, unlike the LinearLayout roots of the other dialog bindings, so callers
    // get CardView methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogWatchDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the CardView root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_watch_del, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchDelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = 2131296465;
      // The two buttons are looked up first, so a missing button is reported before any of the
      // image or text views.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131296490;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogWatchDelBinding((CardView) rootView, btnCancel, btnSure, imageView8,
          textView37, textView40);
    }
    // An id that these Resources cannot name makes getResourceName throw
    // Resources.NotFoundException, not the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
