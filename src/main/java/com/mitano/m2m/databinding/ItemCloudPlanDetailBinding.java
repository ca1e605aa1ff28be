/*
 * Declares the binding for the item_cloud_plan_detail layout, with seven text views as public
 * fields and two bindable variables, a click handler and a CloudPlanDetail item. Every static
 * factory ends in ViewDataBinding.bind or inflateInternal, keyed on the layout id. The overloads
 * without a component argument supply DataBindingUtil's default component. The setters are
 * abstract, so the subclass decides which views react to a new item.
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
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity;
import com.mitano.m2m.net.data.CloudPlanDetail;

public abstract class ItemCloudPlanDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView86;
    @NonNull
    public final TextView textView87;
    @NonNull
    public final TextView textView88;
    @NonNull
    public final TextView textView90;
    @NonNull
    public final TextView textView91;
    @NonNull
    public final TextView textView92;
    @NonNull
    public final TextView tvType;
    /**
     * Returned by getClick; whether setting it reaches the views is up to the subclass.
     */
    @Bindable
    protected MonitorCloudServeActivity.OnClick mClick;
    @Bindable
    protected CloudPlanDetail mItem;

    public static ItemCloudPlanDetailBinding bind(@NonNull View view) {
        // The view must already be inflated from item_cloud_plan_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemCloudPlanDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the new root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCloudPlanDetailBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is used as the DataBindingComponent; this overload is marked deprecated in favour of
        // the single-argument one.
        return (ItemCloudPlanDetailBinding)ViewDataBinding.bind(obj, view, R.layout.item_cloud_plan_detail);
    }
    
    @Deprecated
    @NonNull
    public static ItemCloudPlanDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemCloudPlanDetailBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cloud_plan_detail, viewGroup, z, obj);
    }

    @NonNull
    public static ItemCloudPlanDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCloudPlanDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates detached, with no parent layout params.
        return (ItemCloudPlanDetailBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cloud_plan_detail, (ViewGroup)null, false, obj);
    }

    protected ItemCloudPlanDetailBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        // i is the count of observed local fields handed to ViewDataBinding; the subclass passes
        // 0.
        super(obj, view, i);
        // Arguments are assigned in declaration order, so the subclass must pass the views as
        // textView86, 87, 88, 90, 91, 92, then tvType.
        this.textView86 = textView;
        this.textView87 = textView2;
        this.textView88 = textView3;
        this.textView90 = textView4;
        this.textView91 = textView5;
        this.textView92 = textView6;
        this.tvType = textView7;
    }
    
    @Nullable
    public MonitorCloudServeActivity.OnClick getClick() {
        return this.mClick;
    }
    
    @Nullable
    public CloudPlanDetail getItem() {
        return this.mItem;
    }
    
    public abstract void setClick(@Nullable MonitorCloudServeActivity.OnClick onClick);
    
    public abstract void setItem(@Nullable CloudPlanDetail cloudPlanDetail);
}
