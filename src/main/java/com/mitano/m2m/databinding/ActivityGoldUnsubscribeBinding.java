/*
 * Wraps the activity_gold_unsubscribe layout: a LinearLayout root with one MaterialButton and one
 * TitleBarView, both required. inflate builds the tree detached and passes its root to bind. bind
 * finds the two children by id and either returns the filled object or throws a
 * NullPointerException naming the absent one.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityGoldUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUnsubscribe;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityGoldUnsubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUnsubscribe, @NonNull TitleBarView tbView) {
    this.rootView = rootView;
    this.btnUnsubscribe = btnUnsubscribe;
    this.tbView = tbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root itself, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_gold_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the button exists but R.id.tbView does not, id ends at R.id.tbView and the exception
   * reports that name. A partial match never yields a binding.
   */
  @NonNull
  public static ActivityGoldUnsubscribeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnUnsubscribe;
      MaterialButton btnUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityGoldUnsubscribeBinding((LinearLayout) rootView, btnUnsubscribe, tbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
