/*
 * Binds the episode selection dialog: a title, a close image and two RecyclerViews, one for page
 * numbers and one for the episodes. Callers either inflate R.layout.dialog_select_episode through
 * inflate or pass an existing root to bind. Either way bind validates all four children before the
 * constructor stores them. The binding sets no adapters or layout managers on the RecyclerViews.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ex.videosdk.R;

/**
 * Binding for dialog_select_episode: the pages of 30 episodes and the episodes.
 */
public final class DialogSelectEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * The two lists are separate views, so each keeps its own adapter and scroll position.
   */
  @NonNull
  public final RecyclerView recDialogSelectPageNum;

  @NonNull
  public final RecyclerView recDialogSelectEpisode;

  private DialogSelectEpisodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull RecyclerView recDialogSelectPageNum, @NonNull RecyclerView recDialogSelectEpisode) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.recDialogSelectPageNum = recDialogSelectPageNum;
    this.recDialogSelectEpisode = recDialogSelectEpisode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_select_episode, parent, false);
    if (attachToRoot) {
      // Adding happens after inflation, so bind always receives the layout's root rather than
      // parent; passing true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEpisodeBinding bind(@NonNull View rootView) {
    TextView tvTitle = rootView.findViewById(R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
    }
    ImageView ivClose = rootView.findViewById(R.id.ivClose);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivClose));
    }
    RecyclerView recDialogSelectPageNum = rootView.findViewById(R.id.recDialogSelectPageNum);
    if (recDialogSelectPageNum == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recDialogSelectPageNum));
    }
    RecyclerView recDialogSelectEpisode = rootView.findViewById(R.id.recDialogSelectEpisode);
    if (recDialogSelectEpisode == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recDialogSelectEpisode));
    }
    // Reached only when all four lookups succeeded; the root itself must be a LinearLayout or the
    // cast throws.
    return new DialogSelectEpisodeBinding((LinearLayout) rootView, tvTitle, ivClose, recDialogSelectPageNum, recDialogSelectEpisode);
  }
}
