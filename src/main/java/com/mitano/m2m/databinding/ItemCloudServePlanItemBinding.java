/*
 * Declares the binding for the item_cloud_serve_plan_item layout. It holds a LinearLayout
 * background, description, icon and price text views, and two bindable variables: a
 * CloudServePlanAdapter.OnClick and a CloudItemPlan. Subclasses implement the setters, while the
 * getters only return the protected fields. The static inflate and bind helpers call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_cloud_serve_plan_item
 * layout id. When none is supplied, they fill in the default binding component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.mitano.m2m.adapter.CloudServePlanAdapter;
import com.mitano.m2m.net.data.CloudItemPlan;

public abstract class ItemCloudServePlanItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected CloudServePlanAdapter.OnClick mClick;

  @Bindable
  protected CloudItemPlan mItem;

  /**
   * All four views are supplied already found and cast, and the local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemCloudServePlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBg, TextView tvDesc, TextView tvIcon, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBg = llBg;
    this.tvDesc = tvDesc;
    this.tvIcon = tvIcon;
    this.tvPrice = tvPrice;
  }

  /**
   * The stored listener is what a click on the background reports to, together with the current
   * item.
   */
  public abstract void setClick(@Nullable CloudServePlanAdapter.OnClick click);

  @Nullable
  public CloudServePlanAdapter.OnClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable CloudItemPlan item);

  @Nullable
  public CloudItemPlan getItem() {
    return mItem;
  }

  /**
   * Inflates the item under root, leaving it unattached when attachToRoot is false so the caller
   * controls when it is added.
   */
  @NonNull
  public static ItemCloudServePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCloudServePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudServePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudServePlanItemBinding>inflateInternal(inflater, R.layout.item_cloud_serve_plan_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCloudServePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCloudServePlanItemBinding>inflateInternal(inflater, R.layout.item_cloud_serve_plan_item, null, false, component);
  }

  /**
   * Wraps an already inflated item_cloud_serve_plan_item view, using the default component.
   */
  public static ItemCloudServePlanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudServePlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCloudServePlanItemBinding)bind(component, view, R.layout.item_cloud_serve_plan_item);
  }
}
