/*
 * Binds activity_addressbook: inflate builds the layout detached and, if asked, adds it to parent;
 * bind then resolves the title bar, recycler view and add-address button by ID and stores them
 * with the LinearLayout root. One missing view ends binding with an exception.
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
 * Holds the views of the activity_addressbook layout.
 */
public final class ActivityAddressbookBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.mitano.m2m.view.TitleBarView tbView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.button.MaterialButton tvAddAddress;

  private ActivityAddressbookBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.mitano.m2m.view.TitleBarView tbView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.button.MaterialButton tvAddAddress) {
    this.rootView = rootView;
    this.tbView = tbView;
    this.recyclerView = recyclerView;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the root as the return value; attaching is done below only when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_addressbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressbookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tbView, recyclerView, tvAddAddress; the first missing one breaks out with its id
    // still set.
    missingId: {
      id = R.id.tbView;
      com.mitano.m2m.view.TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      // Must be a MaterialButton in the layout, or this assignment fails with ClassCastException.
      com.google.android.material.button.MaterialButton tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // All three views were found, so the binding is complete and the root is cast to
      // LinearLayout.
      return new ActivityAddressbookBinding((android.widget.LinearLayout) rootView, tbView, recyclerView, tvAddAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the missing view's resource name appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
