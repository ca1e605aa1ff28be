/*
 * Binds the views of the dialog_video_search layout into final fields, so callers reach the search
 * input, its icons, the history and result lists and the refresh container without their own id
 * lookups. Both inflate overloads inflate the layout and hand its root to bind. bind resolves each
 * id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. The root must be a ConstraintLayout, and it is exposed twice: through getRoot and through
 * layoutVideoSearchBox. No field is reassigned after construction.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogVideoSearchBinding implements ViewBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clHistoryBox;

  @NonNull
  public final ConstraintLayout clSearchBox;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivSearchCloseIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Holds the same object as getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutVideoSearchBox;

  @NonNull
  public final SmartRefreshLayout refreshBase;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvSearchVideoList;

  @NonNull
  public final TextView tvHead;

  /**
   * Typed ImageView, so the view with id tvHistoryRecovery must be an ImageView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvHistoryRecovery;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvSearchBtn;

  /**
   * Private backing for getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private DialogVideoSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout clHistoryBox, @NonNull ConstraintLayout clSearchBox,
      @NonNull EditText etSearchInput, @NonNull ImageView ivSearchCloseIcon,
      @NonNull ImageView ivSearchIcon, @NonNull ConstraintLayout layoutVideoSearchBox,
      @NonNull SmartRefreshLayout refreshBase, @NonNull RecyclerView rvHistoryList,
      @NonNull RecyclerView rvSearchVideoList, @NonNull TextView tvHead,
      @NonNull ImageView tvHistoryRecovery, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvSearchBtn) {
    this.rootView = rootView;
    this.back = back;
    this.clHistoryBox = clHistoryBox;
    this.clSearchBox = clSearchBox;
    this.etSearchInput = etSearchInput;
    this.ivSearchCloseIcon = ivSearchCloseIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutVideoSearchBox = layoutVideoSearchBox;
    this.refreshBase = refreshBase;
    this.rvHistoryList = rvHistoryList;
    this.rvSearchVideoList = rvSearchVideoList;
    this.tvHead = tvHead;
    this.tvHistoryRecovery = tvHistoryRecovery;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout_ attributes are not turned into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the XML layout_ attributes produce matching LayoutParams.
    // attachToRoot is always false, so the returned view is the layout root rather than the
    // parent, and any attaching happens below.
    View root = inflater.inflate(R.layout.dialog_video_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break carries exactly the id that just resolved to null,
    // and later ids go unchecked. For example, if back is found but clHistoryBox is missing, the
    // message names clHistoryBox even when tvSearchBtn is missing too.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants, not the root view itself.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clHistoryBox;
      ConstraintLayout clHistoryBox = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryBox == null) {
        break missingId;
      }

      id = R.id.clSearchBox;
      ConstraintLayout clSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBox == null) {
        break missingId;
      }

      id = R.id.etSearchInput;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.ivSearchCloseIcon;
      ImageView ivSearchCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCloseIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as layoutVideoSearchBox, so this step has
      // no missing-id check. A root of another type throws ClassCastException.
      ConstraintLayout layoutVideoSearchBox = (ConstraintLayout) rootView;

      id = R.id.refreshBase;
      SmartRefreshLayout refreshBase = ViewBindings.findChildViewById(rootView, id);
      if (refreshBase == null) {
        break missingId;
      }

      id = R.id.rvHistoryList;
      RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.rvSearchVideoList;
      RecyclerView rvSearchVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchVideoList == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvHistoryRecovery;
      ImageView tvHistoryRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRecovery == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen looked-up views are non-null.
      return new DialogVideoSearchBinding((ConstraintLayout) rootView, back, clHistoryBox,
          clSearchBox, etSearchInput, ivSearchCloseIcon, ivSearchIcon, layoutVideoSearchBox,
          refreshBase, rvHistoryList, rvSearchVideoList, tvHead, tvHistoryRecovery, tvHistoryTitle,
          tvSearchBtn);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message holds the resource name, not as
    // a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
