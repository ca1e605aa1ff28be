/*
 * Declares the typed views of the item_product_specification layout (a name text, a RecyclerView
 * and a plain View) and one bindable SpecsListBean item whose setter is left abstract. The static
 * inflate and bind methods pass this layout id to ViewDataBinding.inflateInternal or bind, and use
 * DataBindingUtil's default component when none is passed. getItem only returns the last value
 * given to setItem.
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

import com.mitano.m2m.net.data.SpecsListBean;

public abstract class ItemProductSpecificationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView name;
    /**
     * The binding only keeps this reference; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvItemSpecification;
    /**
     * The field is typed as a plain View, so only View methods can be used on it without a cast.
     */
    @NonNull
    public final View view12;
    // variables
    @Bindable
    protected SpecsListBean mItem;

    /**
     * The view references are stored after the base constructor runs and never change afterwards.
     */
    protected ItemProductSpecificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView name
        , RecyclerView rvItemSpecification
        , View view12
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.rvItemSpecification = rvItemSpecification;
        this.view12 = view12;
    }

    public abstract void setItem(@Nullable SpecsListBean Item);
    @Nullable
    public SpecsListBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemProductSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Both one-argument forms inflate with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return com.mitano.m2m.databinding.ItemProductSpecificationBinding.inflate(inflater, null, false, component);
    }

    @NonNull
    public static ItemProductSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // narrows that binding to this type.
        return (ItemProductSpecificationBinding)ViewDataBinding.inflateInternal(inflater, com.mitano.m2m.R.layout.item_product_specification, root, attachToRoot, component);
    }

    public static ItemProductSpecificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductSpecificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated; the cast fails unless the view came from this
        // layout.
        return (ItemProductSpecificationBinding)bind(component, view, com.mitano.m2m.R.layout.item_product_specification);
    }
}
