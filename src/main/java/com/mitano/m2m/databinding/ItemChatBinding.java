/*
 * Abstract data-binding class for a chat row layout. It exposes the loading indicator, the loading
 * and tip containers and the message text view, and it stores the bound FromToMessage in mItem.
 * The concrete subclass implements setItem and the binding pass, while inflate and bind route
 * through ViewDataBinding with the default binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

/**
 * Data-binding base for layout item_chat; ItemChatBindingImpl fills the views.
 */
public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView word;

  @Bindable
  protected com.mitano.m2m.db.deepSeek.FromToMessage mItem;

  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoading,
      LinearLayout llLoading,
      LinearLayout llTip,
      TextView word) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.llTip = llTip;
    this.word = word;
  }

  public abstract void setItem(@Nullable com.mitano.m2m.db.deepSeek.FromToMessage item);

  @Nullable
  public com.mitano.m2m.db.deepSeek.FromToMessage getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed through so its layout params apply to the inflated root.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatBinding bind(@NonNull View view) {
    // Expects a view inflated from item_chat, because the cast assumes the library returns this
    // layout's binding class.
    return (ItemChatBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chat);
  }
}
