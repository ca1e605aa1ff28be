/*
 * View binding for a LinearLayout-rooted empty-state layout with a single MaterialButton. inflate
 * builds the view tree and passes its root to bind. bind finds the button by id and returns a new
 * instance, or throws a NullPointerException carrying the missing resource name.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

/**
 * Holds the views of the item_empty_member layout.
 */
public final class ItemEmptyMemberBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnGoMember;

  private ItemEmptyMemberBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton btnGoMember) {
    this.rootView = rootView;
    this.btnGoMember = btnGoMember;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent to layout params only. Attaching happens on
    // the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyMemberBinding bind(@NonNull View rootView) {
    int id;
    // If the button lookup returns null, the break jumps to the throw with id still set to
    // R.id.btnGoMember.
    missingId: {
      id = R.id.btnGoMember;
      com.google.android.material.button.MaterialButton btnGoMember = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMember == null) {
        break missingId;
      }

      return new ItemEmptyMemberBinding((android.widget.LinearLayout) rootView, btnGoMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
