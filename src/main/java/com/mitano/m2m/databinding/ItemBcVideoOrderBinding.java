/*
 * Declares the binding contract for the video-order list item: four child views held as public
 * fields, plus two bindable variables, an order record and a click handler, whose setters a
 * subclass supplies. Every static inflate and bind routes through ViewDataBinding with the
 * item_bc_video_order layout. The object returned is the concrete binding that the data-binding
 * runtime creates for that layout. Callers set the variables afterwards, and the subclass turns
 * the record into view text.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity;
import com.mitano.m2m.net.data.BCVideoOrderData;

public abstract class ItemBcVideoOrderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView17;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  /**
   * Written only by the subclass's setItem; getItem returns it unchanged and it is null until an
   * item is set.
   */
  @Bindable
  protected BCVideoOrderData mItem;

  /**
   * Kept for getClick; the subclass stores it without scheduling any view update.
   */
  @Bindable
  protected MonitorCloudServeActivity.OnClick mClick;

  protected ItemBcVideoOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView17, TextView textView95, TextView textView96, TextView textView97) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView17 = cardView17;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView97 = textView97;
  }

  public abstract void setItem(@Nullable BCVideoOrderData item);

  @Nullable
  public BCVideoOrderData getItem() {
    return mItem;
  }

  public abstract void setClick(@Nullable MonitorCloudServeActivity.OnClick click);

  @Nullable
  public MonitorCloudServeActivity.OnClick getClick() {
    return mClick;
  }

  @NonNull
  public static ItemBcVideoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads pass DataBindingUtil's default component so callers need not supply one; the
    // deprecated variants below take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBcVideoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBcVideoOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBcVideoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBcVideoOrderBinding>inflateInternal(inflater, R.layout.item_bc_video_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBcVideoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBcVideoOrderBinding>inflateInternal(inflater, R.layout.item_bc_video_order, null, false, component);
  }

  @Deprecated
  public static ItemBcVideoOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type; the result
    // is returned as-is.
    return (ItemBcVideoOrderBinding)bind(component, view, R.layout.item_bc_video_order);
  }
}
