/*
 * Wraps the activity_ecg_detail layout, a LinearLayout root with a title bar and three text views.
 * inflate builds the layout and passes it to bind, which finds the four children by id in turn and
 * throws with the name of the first that is absent.
 */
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
import com.mitano.m2m.view.TitleBarView;

/**
 * Holds the views of activity_ecg_detail, whose root is a LinearLayout.
 */
public final class ActivityEcgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after each lookup has succeeded.
   */
  private ActivityEcgDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView tbView,
      @NonNull TextView tvGain, @NonNull TextView tvSpeed, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tbView = tbView;
    this.tvGain = tvGain;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ecg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order is tbView, tvGain, tvSpeed, tvTime; if tvSpeed and tvTime were both missing, only
    // tvSpeed would be named.
    missingId: {
      id = R.id.tbView;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }
      id = R.id.tvGain;
      TextView tvGain = ViewBindings.findChildViewById(rootView, id);
      if (tvGain == null) {
        break missingId;
      }
      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new ActivityEcgDetailBinding((LinearLayout) rootView, tbView, tvGain, tvSpeed, tvTime);
    }
    // getResourceName turns the int id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
