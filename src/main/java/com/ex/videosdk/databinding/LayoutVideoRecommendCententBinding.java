/*
 * Binds the player's content panel: three button TextViews, a button row, a tip, collect and like
 * TextViews, an ExpandTextView introduction and a title. inflate creates the view from
 * R.layout.layout_video_recommend_centent. bind resolves the nine children in order inside a
 * labelled block and throws a NullPointerException if one is absent. Only when every lookup
 * succeeds does the constructor run, so all public fields are non-null.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.ex.videosdk.veiw.ExpandTextView;

/**
 * Binds the content part of the SDK players (title, introduction, favourite, like, episodes button and the unlock
 * buttons of a locked episode).
 */
public final class LayoutVideoRecommendCententBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAuto;

  @NonNull
  public final TextView btnToPayment;

  @NonNull
  public final TextView btnVideoContentViewAll;

  /**
   * llButtons and the button TextViews are separate fields, so the row and each button can be
   * shown or hidden independently.
   */
  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvTrySeeTip;

  @NonNull
  public final TextView tvVideoContentCollect;

  /**
   * A custom view type: the layout's element for this id must be an ExpandTextView, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ExpandTextView tvVideoContentIntroduction;

  @NonNull
  public final TextView tvVideoContentLike;

  @NonNull
  public final TextView tvVideoContentTitle;

  private LayoutVideoRecommendCententBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAuto,
      @NonNull TextView btnToPayment, @NonNull TextView btnVideoContentViewAll, @NonNull LinearLayout llButtons,
      @NonNull TextView tvTrySeeTip, @NonNull TextView tvVideoContentCollect,
      @NonNull ExpandTextView tvVideoContentIntroduction, @NonNull TextView tvVideoContentLike,
      @NonNull TextView tvVideoContentTitle) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnToPayment = btnToPayment;
    this.btnVideoContentViewAll = btnVideoContentViewAll;
    this.llButtons = llButtons;
    this.tvTrySeeTip = tvTrySeeTip;
    this.tvVideoContentCollect = tvVideoContentCollect;
    this.tvVideoContentIntroduction = tvVideoContentIntroduction;
    this.tvVideoContentLike = tvVideoContentLike;
    this.tvVideoContentTitle = tvVideoContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRecommendCententBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRecommendCententBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_video_recommend_centent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRecommendCententBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; it is still set when a break leaves the block, which is
    // how the error message knows which view failed.
    int id;
    missingId: {
      id = R.id.btnAuto;
      // ViewBindings.findChildViewById searches beneath the root rather than on the root itself,
      // and returns null when nothing matches.
      TextView btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }
      id = R.id.btnToPayment;
      TextView btnToPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnToPayment == null) {
        break missingId;
      }
      id = R.id.btnVideoContentViewAll;
      TextView btnVideoContentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoContentViewAll == null) {
        break missingId;
      }
      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }
      id = R.id.tvTrySeeTip;
      TextView tvTrySeeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrySeeTip == null) {
        break missingId;
      }
      id = R.id.tvVideoContentCollect;
      TextView tvVideoContentCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentCollect == null) {
        break missingId;
      }
      id = R.id.tvVideoContentIntroduction;
      ExpandTextView tvVideoContentIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentIntroduction == null) {
        break missingId;
      }
      id = R.id.tvVideoContentLike;
      TextView tvVideoContentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentLike == null) {
        break missingId;
      }
      id = R.id.tvVideoContentTitle;
      TextView tvVideoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentTitle == null) {
        break missingId;
      }
      // Reached only when all nine lookups found a view; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutVideoRecommendCententBinding((LinearLayout) rootView, btnAuto, btnToPayment,
          btnVideoContentViewAll, llButtons, tvTrySeeTip, tvVideoContentCollect, tvVideoContentIntroduction,
          tvVideoContentLike, tvVideoContentTitle);
    }
    // Only reached via a break, where id names the first absent view; for example, a missing
    // tvTrySeeTip leaves id at R.id.tvTrySeeTip, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
