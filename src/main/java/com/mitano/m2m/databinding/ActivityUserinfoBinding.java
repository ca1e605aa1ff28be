/*
 * Gives typed access to the views of the activity_userinfo layout: its LinearLayout root, two
 * ImageViews, a nested LinearLayout, an EditText, a TextView and the title bar. Callers either
 * call one of the two inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up each child by ID in a fixed order. It builds the holder only
 * when every child is found; otherwise it throws, naming the first ID it could not find.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mitano.m2m.view.TitleBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

/**
 * Holds the views of activity_userinfo.
 */
public final class ActivityUserinfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout avatarLl;

  @NonNull
  public final EditText babyName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull LinearLayout avatarLl, @NonNull EditText babyName, @NonNull ImageView image, @NonNull TextView name, @NonNull TitleBarView tbView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLl = avatarLl;
    this.babyName = babyName;
    this.image = image;
    this.name = name;
    this.tbView = tbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout parameters that the root declares in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, then
    // attaches it by hand; passing parent still lets the inflater build matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up so the code after the labelled block can report which one
    // failed; each break leaves the block at the first null and skips the later lookups.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_ll;
      LinearLayout avatarLl = ViewBindings.findChildViewById(rootView, id);
      if (avatarLl == null) {
        break missingId;
      }

      id = R.id.baby_name;
      EditText babyName = ViewBindings.findChildViewById(rootView, id);
      if (babyName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityUserinfoBinding((LinearLayout) rootView, avatar, avatarLl, babyName, image, name, tbView);
    }
    // getResourceName turns the numeric ID into its full resource name, e.g. one ending in
    // id/baby_name when only the EditText lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
