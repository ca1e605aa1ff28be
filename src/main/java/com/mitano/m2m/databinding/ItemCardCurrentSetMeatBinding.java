/*
 * Binds a card item made of five text views inside a ConstraintLayout root. inflate builds the
 * item_card_current_set_meat layout and passes its root to bind, which finds each text view by id
 * and wraps them with the root. The root also serves as content, so both fields refer to one view.
 * If any child is missing, bind throws a NullPointerException naming that child's id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemCardCurrentSetMeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root layout itself, not a separate child; bind passes the same object for both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView flower;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView voice;

  private ItemCardCurrentSetMeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView flower, @NonNull TextView name,
      @NonNull TextView time, @NonNull TextView type, @NonNull TextView voice) {
    this.rootView = rootView;
    this.content = content;
    this.flower = flower;
    this.name = name;
    this.time = time;
    this.type = type;
    this.voice = voice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardCurrentSetMeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardCurrentSetMeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params only; attaching follows only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_current_set_meat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardCurrentSetMeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout, before any child
      // is looked up.
      ConstraintLayout _root = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, when a break leaves the block, it still names
      // the missing child; the first miss ends the search.
      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // rootView cast again is the same object as _root, so rootView and content end up identical.
      return new ItemCardCurrentSetMeatBinding((ConstraintLayout) rootView, _root, flower, name,
          time, type, voice);
    }
    // For example, if voice is absent, id holds R.id.voice and the exception message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
