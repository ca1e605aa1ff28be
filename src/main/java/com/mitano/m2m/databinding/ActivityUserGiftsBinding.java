/*
 * Declares the binding type for activity_user_gifts, holding its RecyclerView and TitleBarView and
 * one bindable MemberGiftVM. The subclass stores the view model through setViewModel, and
 * getViewModel reads the stored field back. It offers one inflate and one bind, and both always
 * use the default component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.mitano.m2m.view.TitleBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

/**
 * Data-binding base for layout activity_user_gifts; ActivityUserGiftsBindingImpl fills the views.
 */
public abstract class ActivityUserGiftsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Set only by setViewModel in the subclass; null until a model is set.
   */
  @Bindable
  protected com.mitano.m2m.activity.member.viewModel.MemberGiftVM mViewModel;

  /**
   * Receives views the subclass already found, in slot order: list first, then title bar.
   */
  protected ActivityUserGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tbView = tbView;
  }

  /**
   * The subclass stores viewModel, sets dirty bit 0x1 and notifies observers of property 9.
   */
  public abstract void setViewModel(@Nullable com.mitano.m2m.activity.member.viewModel.MemberGiftVM viewModel);

  @Nullable
  public com.mitano.m2m.activity.member.viewModel.MemberGiftVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. This is the only inflate here, so detached inflation means
    // passing a null parent and false.
    return ViewDataBinding.<ActivityUserGiftsBinding>inflateInternal(inflater, R.layout.activity_user_gifts, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserGiftsBinding bind(@NonNull View view) {
    // Reuses any binding already stored on the view, otherwise creates one. The view must be this
    // layout's root.
    return (ActivityUserGiftsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_gifts);
  }
}
