/*
 * Declares the data-binding holder for the activity_xin_xun_gifts layout. It exposes the open
 * button, the RecyclerView and the title bar, plus two bindable variables: a click presenter and a
 * MemberGiftVM. Their setters are abstract and implemented by the concrete subclass that
 * recomputes the views. Every static inflate and bind overload resolves through ViewDataBinding
 * with this layout id, and the overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.member.XinXunGiftsActivity;
import com.mitano.m2m.activity.member.viewModel.MemberGiftVM;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityXinXunGiftsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnOpenMc;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarView tbView;

    /**
     * Read by getClick and written by the subclass's setClick. May be null; when set, its
     * btnOpenMember receives the open button's clicks.
     */
    @Bindable
    protected XinXunGiftsActivity.OnClickPresenter mClick;

    /**
     * Written by the subclass's setViewModel. While it is null the views are bound as for a
     * non-member.
     */
    @Bindable
    protected MemberGiftVM mViewModel;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the concrete
     * subclass passes 0.
     */
    protected ActivityXinXunGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnOpenMc, RecyclerView recyclerView, TitleBarView tbView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenMc = btnOpenMc;
        this.recyclerView = recyclerView;
        this.tbView = tbView;
    }

    public abstract void setClick(@Nullable XinXunGiftsActivity.OnClickPresenter click);

    @Nullable
    public XinXunGiftsActivity.OnClickPresenter getClick() {
        return mClick;
    }

    public abstract void setViewModel(@Nullable MemberGiftVM viewModel);

    @Nullable
    public MemberGiftVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityXinXunGiftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityXinXunGiftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<ActivityXinXunGiftsBinding>inflateInternal(inflater, R.layout.activity_xin_xun_gifts, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityXinXunGiftsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityXinXunGiftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no root and false, so the view is inflated detached.
        return ViewDataBinding.<ActivityXinXunGiftsBinding>inflateInternal(inflater, R.layout.activity_xin_xun_gifts, null, false, component);
    }

    public static ActivityXinXunGiftsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityXinXunGiftsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes it came from
        // activity_xin_xun_gifts.
        return (ActivityXinXunGiftsBinding)bind(component, view, R.layout.activity_xin_xun_gifts);
    }
}
