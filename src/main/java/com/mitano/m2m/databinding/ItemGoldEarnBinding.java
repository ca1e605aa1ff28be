/*
 * Holds the four child views of the gold earn item layout, rooted at a LinearLayout. inflate
 * passes the inflated root to bind, which looks up the delete icon, the coin amount, the time and
 * the title by id in that order. bind either returns a complete binding or throws on the first
 * view it cannot find.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemGoldEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView goldCoin;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemGoldEarnBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull TextView goldCoin, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.goldCoin = goldCoin;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the item root as the returned view. Attaching afterwards
    // by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gold_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldEarnBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves id at that view and breaks out of this block to the exception; only
    // when all four views are found is the constructor reached.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gold_coin;
      TextView goldCoin = ViewBindings.findChildViewById(rootView, id);
      if (goldCoin == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemGoldEarnBinding((LinearLayout) rootView, delete, goldCoin, time, title);
    }
    // The resource name of the first missing id is put into the NullPointerException message so
    // the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
