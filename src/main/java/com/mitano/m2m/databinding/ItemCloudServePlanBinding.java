/*
 * Declares the binding for the item_cloud_serve_plan layout. It holds the title and content text
 * views, a RecyclerView, and two bindable variables: a MonitorCloudServeActivity.OnClick and a
 * CloudPlanData. Subclasses implement the setters that store these and schedule view updates,
 * while the getters return the stored fields as they stand. Every static inflate and bind helper
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_cloud_serve_plan layout id. When the caller passes no binding component, the helpers use
 * the default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity;
import com.mitano.m2m.net.data.CloudPlanData;

public abstract class ItemCloudServePlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @Bindable
  protected MonitorCloudServeActivity.OnClick mClick;

  @Bindable
  protected CloudPlanData mItem;

  /**
   * The views arrive already located and cast by the subclass, and _localFieldCount is passed on
   * to ViewDataBinding unchanged.
   */
  protected ItemCloudServePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Implementations decide whether a new listener schedules a rebind; the getter below only reads
   * the protected field.
   */
  public abstract void setClick(@Nullable MonitorCloudServeActivity.OnClick click);

  @Nullable
  public MonitorCloudServeActivity.OnClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable CloudPlanData item);

  @Nullable
  public CloudPlanData getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static ItemCloudServePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCloudServePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudServePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudServePlanBinding>inflateInternal(inflater, R.layout.item_cloud_serve_plan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCloudServePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCloudServePlanBinding>inflateInternal(inflater, R.layout.item_cloud_serve_plan, null, false, component);
  }

  /**
   * Expects a view that was inflated from item_cloud_serve_plan, since the layout id passed to
   * bind is fixed.
   */
  public static ItemCloudServePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudServePlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCloudServePlanBinding)bind(component, view, R.layout.item_cloud_serve_plan);
  }
}
