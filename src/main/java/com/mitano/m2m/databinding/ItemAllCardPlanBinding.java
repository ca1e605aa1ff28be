/*
 * Abstract data-binding class for the item_all_card_plan layout, exposing its root LinearLayout
 * and four TextViews as fields. The static inflate and bind methods call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_all_card_plan and cast the result to
 * this type. The overloads without a component pass DataBindingUtil.getDefaultComponent(). Field
 * values are supplied through the protected constructor by a subclass; ItemAllCardPlanBindingImpl
 * below is one.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

/**
 * Abstract because the class only declares the view fields; the rebinding logic lives in a
 * subclass.
 */
public abstract class ItemAllCardPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * binding tracks.
   */
  protected ItemAllCardPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, TextView name, TextView subName, TextView tvPrice, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.name = name;
    this.subName = subName;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ItemAllCardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllCardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent and without attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllCardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout ID and returns the binding for it, cast to this class.
    return ViewDataBinding.<ItemAllCardPlanBinding>inflateInternal(inflater, R.layout.item_all_card_plan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAllCardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAllCardPlanBinding>inflateInternal(inflater, R.layout.item_all_card_plan, null, false, component);
  }

  public static ItemAllCardPlanBinding bind(@NonNull View view) {
    // Binds an existing, already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllCardPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the layout ID so the result is the binding class for item_all_card_plan. The cast
    // fails if the view belongs to another layout.
    return (ItemAllCardPlanBinding)bind(component, view, R.layout.item_all_card_plan);
  }
}
