/*
 * Abstract data-binding class for the right-hand chat row. It exposes the row's single text view
 * and holds the bound FromToMessage in mItem. The subclass supplies setItem and the view update,
 * and inflate and bind go through ViewDataBinding with the default component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

/**
 * Data-binding base for layout item_chat_right; ItemChatRightBindingImpl fills the views.
 */
public abstract class ItemChatRightBinding extends ViewDataBinding {
  @NonNull
  public final TextView word;

  @Bindable
  protected com.mitano.m2m.db.deepSeek.FromToMessage mItem;

  protected ItemChatRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView word) {
    super(_bindingComponent, _root, _localFieldCount);
    this.word = word;
  }

  public abstract void setItem(@Nullable com.mitano.m2m.db.deepSeek.FromToMessage item);

  @Nullable
  public com.mitano.m2m.db.deepSeek.FromToMessage getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemChatRightBinding>inflateInternal(inflater, R.layout.item_chat_right, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatRightBinding bind(@NonNull View view) {
    // The cast relies on the view being the root of an item_chat_right layout.
    return (ItemChatRightBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chat_right);
  }
}
