/*
 * Abstract data-binding base for the item_red_pack_plan_list layout. It exposes a LinearLayout
 * content root, an icon ImageView and three TextViews, plus two bindable variables: a
 * PlanRedPackData item and a RedPackPlanListFragment.OnClickRedPack click handler. Subclasses
 * implement both setters and the view updates. The inflate and bind overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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
import com.mitano.m2m.activity.redPacket.segment.RedPackPlanListFragment;
import com.mitano.m2m.net.data.PlanRedPackData;

public abstract class ItemRedPackPlanListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Last item passed to setItem, read back by getItem; it stays null until a subclass sets it.
   */
  @Bindable
  protected PlanRedPackData mItem;

  /**
   * Last click handler passed to setClick; it stays null until set.
   */
  @Bindable
  protected RedPackPlanListFragment.OnClickRedPack mClick;

  protected ItemRedPackPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, ImageView ivIcon, TextView textView65, TextView tvTitle,
      TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivIcon = ivIcon;
    this.textView65 = textView65;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setItem(@Nullable PlanRedPackData item);

  @Nullable
  public PlanRedPackData getItem() {
    return mItem;
  }

  public abstract void setClick(@Nullable RedPackPlanListFragment.OnClickRedPack click);

  @Nullable
  public RedPackPlanListFragment.OnClickRedPack getClick() {
    return mClick;
  }

  @NonNull
  public static ItemRedPackPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedPackPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPackPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and builds the concrete binding through the data-binding library,
    // returned as this abstract type.
    return ViewDataBinding.<ItemRedPackPlanListBinding>inflateInternal(inflater, R.layout.item_red_pack_plan_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemRedPackPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ItemRedPackPlanListBinding>inflateInternal(inflater, R.layout.item_red_pack_plan_list, null, false, component);
  }

  public static ItemRedPackPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPackPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemRedPackPlanListBinding)bind(component, view, R.layout.item_red_pack_plan_list);
  }
}
