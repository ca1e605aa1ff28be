/*
 * Binds activity_about_us: inflate builds the layout without attaching, adds it to parent on
 * request, and bind finds six child views by ID before the constructor stores them next to the
 * root. All six are required; one missing aborts binding.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mitano.m2m.view.TitleBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

/**
 * Holds the views of activity_about_us.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llXinxunUpdate;

  @NonNull
  public final TextView priv;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView user;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llXinxunUpdate, @NonNull TextView priv, @NonNull TitleBarView tbView, @NonNull TextView tvTime, @NonNull TextView tvVersion, @NonNull TextView user) {
    this.rootView = rootView;
    this.llXinxunUpdate = llXinxunUpdate;
    this.priv = priv;
    this.tbView = tbView;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root itself; addView below
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, ll_xinxun_update first and user last; the first null stops the
    // search, so only that ID is reported even if later ones are missing too.
    missingId: {
      id = R.id.ll_xinxun_update;
      LinearLayout llXinxunUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llXinxunUpdate == null) {
        break missingId;
      }

      id = R.id.priv;
      TextView priv = ViewBindings.findChildViewById(rootView, id);
      if (priv == null) {
        break missingId;
      }

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout for the cast.
      return new ActivityAboutUsBinding((LinearLayout) rootView, llXinxunUpdate, priv, tbView, tvTime, tvVersion, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the failing ID, so a missing tv_time is
    // reported in package:id/tv_time form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
