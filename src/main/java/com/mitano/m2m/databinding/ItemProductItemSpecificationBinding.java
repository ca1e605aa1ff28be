/*
 * Declares the typed view fields and bindable variables for the item_product_item_specification
 * layout, a LinearLayout background holding a name text. The three setters are left abstract;
 * ItemProductItemSpecificationBindingImpl implements them and schedules the rebinds. Each getter
 * only returns the last value set. The static inflate and bind methods pass the layout id to
 * ViewDataBinding.inflateInternal or bind, and use DataBindingUtil's default component when none
 * is given.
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

import com.mitano.m2m.adapter.ProductItemAdapter;
import com.mitano.m2m.net.data.ValueBean;

public abstract class ItemProductItemSpecificationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final TextView name;
    // variables
    @Bindable
    protected ProductItemAdapter.OnClickPresenter mClick;
    @Bindable
    protected ValueBean mItem;
    /**
     * The implementation compares this with the item's own position to decide whether the option
     * is drawn as selected.
     */
    @Bindable
    protected Integer mItemPosition;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0.
     */
    protected ItemProductItemSpecificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llBg
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBg = llBg;
        this.name = name;
    }

    public abstract void setItem(@Nullable ValueBean Item);
    @Nullable
    public ValueBean getItem() {
        return mItem;
    }

    public abstract void setItemPosition(@Nullable Integer ItemPosition);
    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setClick(@Nullable ProductItemAdapter.OnClickPresenter Click);
    @Nullable
    public ProductItemAdapter.OnClickPresenter getClick() {
        return mClick;
    }

    @NonNull
    public static ItemProductItemSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Both one-argument forms inflate with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductItemSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return com.mitano.m2m.databinding.ItemProductItemSpecificationBinding.inflate(inflater, null, false, component);
    }

    @NonNull
    public static ItemProductItemSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductItemSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // narrows that binding to this type.
        return (ItemProductItemSpecificationBinding)ViewDataBinding.inflateInternal(inflater, com.mitano.m2m.R.layout.item_product_item_specification, root, attachToRoot, component);
    }

    public static ItemProductItemSpecificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductItemSpecificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated; the cast fails unless the view came from this
        // layout.
        return (ItemProductItemSpecificationBinding)bind(component, view, com.mitano.m2m.R.layout.item_product_item_specification);
    }
}
