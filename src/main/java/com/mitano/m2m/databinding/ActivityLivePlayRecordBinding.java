/*
 * Wraps the activity_live_play_record layout: a ConstraintLayout root with a single required
 * TextureView, exposed as RecordView. inflate builds the layout without attaching, optionally adds
 * it to the given parent, and passes the root to bind. bind looks up that one id and throws a
 * NullPointerException with its resource name if it is absent.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ActivityLivePlayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView RecordView;

  private ActivityLivePlayRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView RecordView) {
    this.rootView = rootView;
    this.RecordView = RecordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false for attachToRoot returns the layout root itself for bind instead of the parent.
    View root = inflater.inflate(R.layout.activity_live_play_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // With only one lookup, a thrown exception here always names RecordView's id.
    missingId: {
      id = R.id.RecordView;
      TextureView RecordView = ViewBindings.findChildViewById(rootView, id);
      if (RecordView == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type fails with a ClassCastException.
      return new ActivityLivePlayRecordBinding((ConstraintLayout) rootView, RecordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
