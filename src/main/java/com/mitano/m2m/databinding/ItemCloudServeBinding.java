/*
 * Declares the binding for the item_cloud_serve layout: a button, a circular header image and two
 * text views as fields, plus a bindable click handler and a CloudServeData item. The static
 * factories all go through ViewDataBinding with the layout id, and those lacking a component use
 * DataBindingUtil's default. The abstract setters leave it to the subclass how a new item or
 * handler reaches the views.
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
import com.mitano.m2m.net.data.CloudServeData;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCloudServeBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final TextView textView84;
    @NonNull
    public final TextView textView85;
    /**
     * Exposed by getClick; ItemCloudServeBindingImpl reads it at the moment a click arrives.
     */
    @Bindable
    protected MonitorCloudServeActivity.OnClick mClick;
    @Bindable
    protected CloudServeData mItem;

    public static ItemCloudServeBinding bind(@NonNull View view) {
        // Expects a view that was already inflated from item_cloud_serve.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemCloudServeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z controls whether the new root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCloudServeBinding bind(@NonNull View view, @Nullable Object obj) {
        // Deprecated overload in which obj is taken as the DataBindingComponent.
        return (ItemCloudServeBinding)ViewDataBinding.bind(obj, view, R.layout.item_cloud_serve);
    }
    
    @Deprecated
    @NonNull
    public static ItemCloudServeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemCloudServeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cloud_serve, viewGroup, z, obj);
    }

    @NonNull
    public static ItemCloudServeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCloudServeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the root is left detached.
        return (ItemCloudServeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cloud_serve, (ViewGroup)null, false, obj);
    }

    protected ItemCloudServeBinding(Object obj, View view, int i, MaterialButton materialButton, CircleImageView circleImageView, TextView textView, TextView textView2) {
        // i is the observed local field count passed up to ViewDataBinding; the subclass passes 0.
        // The views must arrive in the order button, header image, textView84, textView85.
        super(obj, view, i);
        this.btnNext = materialButton;
        this.ivHeader = circleImageView;
        this.textView84 = textView;
        this.textView85 = textView2;
    }
    
    @Nullable
    public MonitorCloudServeActivity.OnClick getClick() {
        return this.mClick;
    }
    
    @Nullable
    public CloudServeData getItem() {
        return this.mItem;
    }
    
    public abstract void setClick(@Nullable MonitorCloudServeActivity.OnClick onClick);
    
    public abstract void setItem(@Nullable CloudServeData cloudServeData);
}
