/*
 * Binds the layout_base_recyclerview layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind, which finds the two children by their
 * rec_base and refresh_base ids before calling the private constructor. If either child is absent,
 * a NullPointerException names it.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutBaseRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the rec_base id; the field name is the camel-case form of that id.
   */
  @NonNull
  public final RecyclerView recBase;

  /**
   * Found through the refresh_base id. It is a SmartRefreshLayout from the scwang refresh library.
   */
  @NonNull
  public final SmartRefreshLayout refreshBase;

  @NonNull
  public static LayoutBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches here, so parent only provides LayoutParams. When attachToRoot is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_base_recyclerview, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutBaseRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recBase, @NonNull SmartRefreshLayout refreshBase) {
    this.rootView = rootView;
    this.recBase = recBase;
    this.refreshBase = refreshBase;
  }


  @NonNull
  public static LayoutBaseRecyclerviewBinding bind(@NonNull View rootView) {

    int id = 0;
    RecyclerView recBase = null;
    SmartRefreshLayout refreshBase = null;
    missingId: {
      // rec_base is checked before refresh_base, so when both are missing only rec_base is
      // reported.
      id = R.id.rec_base;
      recBase = ViewBindings.findChildViewById(rootView, id);
      if (recBase != null) {
        id = R.id.refresh_base;
        refreshBase = ViewBindings.findChildViewById(rootView, id);
        if (refreshBase != null) {
        } else {
          break missingId;
        }
      } else {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutBaseRecyclerviewBinding((LinearLayout) rootView, recBase, refreshBase);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
