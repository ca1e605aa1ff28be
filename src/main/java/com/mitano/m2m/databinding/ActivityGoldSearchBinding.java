/*
 * Wraps the activity_gold_search layout in one object that holds final, typed references to its
 * views: a MaterialButton, an EditText, a FlowLayout, a RecyclerView, a SmartRefreshLayout, and
 * several ImageViews, LinearLayouts and TextViews. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up all fourteen child ids in a fixed order and builds the
 * object only when every lookup succeeds. The first lookup that returns null stops the sequence
 * and ends in a NullPointerException naming that id.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.FlowLayout;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once in the private constructor, so an instance can only exist
 * after bind has found each required view.
 */
public final class ActivityGoldSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot. bind casts the incoming
   * view to LinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btGameSearch;

  @NonNull
  public final ImageView clearHistoryBtn;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final EditText etGameValue;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView ivGameSearch;

  @NonNull
  public final LinearLayout llEmptySearch;

  @NonNull
  public final LinearLayout llImgLeft;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchHistoryLl;

  @NonNull
  public final TextView text;

  /**
   * Private so that bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ActivityGoldSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btGameSearch, @NonNull ImageView clearHistoryBtn,
      @NonNull TextView contentTextView, @NonNull EditText etGameValue,
      @NonNull FlowLayout flowlayout, @NonNull ImageView imgLeft, @NonNull ImageView ivGameSearch,
      @NonNull LinearLayout llEmptySearch, @NonNull LinearLayout llImgLeft,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchHistoryLl,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btGameSearch = btGameSearch;
    this.clearHistoryBtn = clearHistoryBtn;
    this.contentTextView = contentTextView;
    this.etGameValue = etGameValue;
    this.flowlayout = flowlayout;
    this.imgLeft = imgLeft;
    this.ivGameSearch = ivGameSearch;
    this.llEmptySearch = llEmptySearch;
    this.llImgLeft = llImgLeft;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchHistoryLl = searchHistoryLl;
    this.text = text;
  }

  /**
   * Returns the exact view that bind received, with the return type narrowed from View to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params generated from a
   * parent and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityGoldSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, which is the view bind expects. The parent is still passed so the root's layout
    // params can be built from it.
    View root = inflater.inflate(R.layout.activity_gold_search, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since the root is
    // added to it here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so the error reports the first absent view in
      // this order, not every absent one.
      id = R.id.bt_game_search;
      MaterialButton btGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (btGameSearch == null) {
        break missingId;
      }

      id = R.id.clearHistoryBtn;
      ImageView clearHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryBtn == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // Example: if R.id.etGameValue is absent, the three lookups before it succeed, id is left at
      // R.id.etGameValue, the break skips the constructor, and the exception message ends with
      // that id's resource name.
      id = R.id.etGameValue;
      EditText etGameValue = ViewBindings.findChildViewById(rootView, id);
      if (etGameValue == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      FlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.iv_game_search;
      ImageView ivGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty_search;
      LinearLayout llEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySearch == null) {
        break missingId;
      }

      id = R.id.ll_img_left;
      LinearLayout llImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (llImgLeft == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchHistoryLl;
      LinearLayout searchHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLl == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ActivityGoldSearchBinding((LinearLayout) rootView, btGameSearch, clearHistoryBtn,
          contentTextView, etGameValue, flowlayout, imgLeft, ivGameSearch, llEmptySearch, llImgLeft,
          llSearch, recyclerView, refreshLayout, searchHistoryLl, text);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // that number into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
