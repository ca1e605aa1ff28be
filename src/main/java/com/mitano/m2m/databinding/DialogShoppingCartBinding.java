/*
 * Binds the dialog_shopping_cart layout to a holder of a Group, a RecyclerView, a
 * SmartRefreshLayout and a TextView; the layout root is a ConstraintLayout. The inflate overloads
 * inflate detached, optionally add the root to parent, and pass it to bind. bind resolves the four
 * IDs in order and throws, naming the first one missing.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mitano.m2m.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.dialog_shopping_cart: the anchor line and the goods list.
 */
public final class DialogShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references, so changing
   * groupAnchor's visibility changes all of them together.
   */
  @NonNull
  public final Group groupAnchor;

  @NonNull
  public final RecyclerView rvShoppingCart;

  @NonNull
  public final SmartRefreshLayout shoppingCartRefresher;

  @NonNull
  public final TextView tvAnchorName;

  /**
   * Private; reached only from bind once all four lookups have returned non-null views.
   */
  private DialogShoppingCartBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAnchor, @NonNull RecyclerView rvShoppingCart, @NonNull SmartRefreshLayout shoppingCartRefresher, @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.groupAnchor = groupAnchor;
    this.rvShoppingCart = rvShoppingCart;
    this.shoppingCartRefresher = shoppingCartRefresher;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root itself is returned; addView attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingCartBinding bind(@NonNull View rootView) {
    // e.g. if rvShoppingCart is absent, groupAnchor is found first, then the second lookup breaks
    // and the message names rvShoppingCart.
    int id;
    missingId: {
      id = R.id.groupAnchor;
      Group groupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (groupAnchor == null) {
        break missingId;
      }

      id = R.id.rvShoppingCart;
      RecyclerView rvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingCart == null) {
        break missingId;
      }

      id = R.id.shoppingCartRefresher;
      SmartRefreshLayout shoppingCartRefresher = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartRefresher == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast requires a ConstraintLayout root.
      return new DialogShoppingCartBinding((ConstraintLayout) rootView, groupAnchor, rvShoppingCart, shoppingCartRefresher, tvAnchorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
