/*
 * Declares the binding for the item_cloud_order layout: a card and three text views as public
 * fields, plus two bindable variables, a click handler and a CloudOrderData item. Each static bind
 * and inflate method resolves through ViewDataBinding using the layout id. The overloads without a
 * component argument pass DataBindingUtil's default component. Setting the variables is abstract,
 * so the concrete subclass decides how each change reaches the views.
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
import com.mitano.m2m.net.data.CloudOrderData;

public abstract class ItemCloudOrderBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView17;
    @NonNull
    public final TextView textView95;
    @NonNull
    public final TextView textView96;
    @NonNull
    public final TextView textView97;
    /**
     * Read back by getClick; what writing it triggers depends on the subclass's setClick.
     */
    @Bindable
    protected MonitorCloudServeActivity.OnClick mClick;
    @Bindable
    protected CloudOrderData mItem;

    public static ItemCloudOrderBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from item_cloud_order, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemCloudOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCloudOrderBinding bind(@NonNull View view, @Nullable Object obj) {
        // Marked deprecated in favour of the overload without a component; obj is passed on as the
        // DataBindingComponent.
        return (ItemCloudOrderBinding)ViewDataBinding.bind(obj, view, R.layout.item_cloud_order);
    }
    
    @Deprecated
    @NonNull
    public static ItemCloudOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the inflated root is attached to viewGroup. The result is cast to this
        // abstract type, and the library picks the concrete binding from the layout id.
        return (ItemCloudOrderBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cloud_order, viewGroup, z, obj);
    }

    @NonNull
    public static ItemCloudOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCloudOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the root is not attached and gets no parent layout params.
        return (ItemCloudOrderBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cloud_order, (ViewGroup)null, false, obj);
    }

    protected ItemCloudOrderBinding(Object obj, View view, int i, CardView cardView, TextView textView, TextView textView2, TextView textView3) {
        // i is handed to ViewDataBinding as the count of observed local fields; the subclass
        // passes 0. The views must arrive in the order card, textView95, textView96, textView97.
        super(obj, view, i);
        this.cardView17 = cardView;
        this.textView95 = textView;
        this.textView96 = textView2;
        this.textView97 = textView3;
    }
    
    @Nullable
    public MonitorCloudServeActivity.OnClick getClick() {
        return this.mClick;
    }
    
    @Nullable
    public CloudOrderData getItem() {
        return this.mItem;
    }
    
    public abstract void setClick(@Nullable MonitorCloudServeActivity.OnClick onClick);
    
    public abstract void setItem(@Nullable CloudOrderData cloudOrderData);
}
