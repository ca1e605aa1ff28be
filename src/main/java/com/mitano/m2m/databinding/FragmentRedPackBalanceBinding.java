/*
 * View-binding holder for fragment_red_pack_balance, exposing a LinearLayout, the ConstraintLayout
 * root, a RecyclerView and the balance TextView. inflate creates the layout detached, adds it to a
 * parent if asked, and passes the root to bind. bind checks three children by id in order and
 * stops at the first one it cannot find, reporting its resource name in a NullPointerException.
 * The nestedScrollView field is not looked up: it is the root itself.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class FragmentRedPackBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout17;

  /**
   * Same object as rootView; bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBalance;

  private FragmentRedPackBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout17, @NonNull ConstraintLayout nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.linearLayout17 = linearLayout17;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedPackBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedPackBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_red_pack_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedPackBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root fills this field, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout nestedScrollView = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      return new FragmentRedPackBalanceBinding((ConstraintLayout) rootView, linearLayout17,
          nestedScrollView, recyclerView, tvBalance);
    }
    // id holds the last id tried; it is R.id.recycler_view when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
