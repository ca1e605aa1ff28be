/*
 * Binds the views of the activity_social_account layout, whose root is a LinearLayout, to typed
 * final fields. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * five children by id, then either constructs the binding or throws for the first id it cannot
 * find.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivitySocialAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarLl;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final LinearLayout llUnsubscribe;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final ImageView wxImg;

  /**
   * Order must match the call in bind; avatarLl and llUnsubscribe are both LinearLayout, so a swap
   * would compile yet bind each to the other's view.
   */
  private ActivitySocialAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarLl, @NonNull MaterialButton btnLogin,
      @NonNull LinearLayout llUnsubscribe, @NonNull TitleBarView tbView,
      @NonNull ImageView wxImg) {
    this.rootView = rootView;
    this.avatarLl = avatarLl;
    this.btnLogin = btnLogin;
    this.llUnsubscribe = llUnsubscribe;
    this.tbView = tbView;
    this.wxImg = wxImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is what bind receives; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_social_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id avatar_ll maps to the field avatarLl, while the other ids here already match their
      // field names.
      id = R.id.avatar_ll;
      LinearLayout avatarLl = ViewBindings.findChildViewById(rootView, id);
      if (avatarLl == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.llUnsubscribe;
      LinearLayout llUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.wxImg;
      ImageView wxImg = ViewBindings.findChildViewById(rootView, id);
      if (wxImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root class makes bind throw
      // ClassCastException after all lookups succeed.
      return new ActivitySocialAccountBinding((LinearLayout) rootView, avatarLl, btnLogin,
          llUnsubscribe, tbView, wxImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
