/*
 * Declares the views of one layout as public final fields, plus the static entry points that
 * inflate or bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * layout id 2131493008, and bind goes through ViewDataBinding.bind with the same id. The
 * constructor is protected: a subclass such as ActivityPayAppbarBindingImpl resolves the views and
 * passes them in, and this class only stores them. Callers that pass no component get
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitano.m2m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because the rebinding hooks of ViewDataBinding, such as executeBindings, are supplied
 * by the subclass; this type holds only view references.
 */
public abstract class ActivityPayAppbarBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.LinearLayout bottom;
    @NonNull
    public final android.widget.ImageView cardType;
    @NonNull
    public final android.widget.LinearLayout confirmName;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout content;
    @NonNull
    public final android.widget.TextView flower;
    @NonNull
    public final com.google.android.material.button.MaterialButton goCharge;
    @NonNull
    public final com.google.android.material.button.MaterialButton goService;
    @NonNull
    public final android.widget.TextView hasFlow;
    @NonNull
    public final android.widget.TextView hasTime;
    @NonNull
    public final android.widget.TextView iccidTv;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar pb;
    @NonNull
    public final me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar pb1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout progressBar;
    @NonNull
    public final android.widget.ImageView refrush;
    @NonNull
    public final android.widget.TextView status;
    @NonNull
    public final android.widget.TextView status1;
    @NonNull
    public final android.widget.TextView status2;
    @NonNull
    public final android.widget.TextView status3;
    @NonNull
    public final android.widget.TextView sum;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final com.mitano.m2m.view.TitleBarView tbView;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView tvRevoke;
    @NonNull
    public final android.widget.TextView tvWhite;
    @NonNull
    public final android.view.View view10;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches, and
     * ActivityPayAppbarBindingImpl passes 0; each view argument is stored exactly as given.
     */
    protected ActivityPayAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.LinearLayout bottom
        , android.widget.ImageView cardType
        , android.widget.LinearLayout confirmName
        , androidx.coordinatorlayout.widget.CoordinatorLayout content
        , android.widget.TextView flower
        , com.google.android.material.button.MaterialButton goCharge
        , com.google.android.material.button.MaterialButton goService
        , android.widget.TextView hasFlow
        , android.widget.TextView hasTime
        , android.widget.TextView iccidTv
        , android.widget.ImageView img
        , me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar pb
        , me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar pb1
        , androidx.constraintlayout.widget.ConstraintLayout progressBar
        , android.widget.ImageView refrush
        , android.widget.TextView status
        , android.widget.TextView status1
        , android.widget.TextView status2
        , android.widget.TextView status3
        , android.widget.TextView sum
        , com.flyco.tablayout.SlidingTabLayout tabLayout
        , com.mitano.m2m.view.TitleBarView tbView
        , android.widget.TextView time
        , android.widget.TextView tvRevoke
        , android.widget.TextView tvWhite
        , android.view.View view10
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.bottom = bottom;
        this.cardType = cardType;
        this.confirmName = confirmName;
        this.content = content;
        this.flower = flower;
        this.goCharge = goCharge;
        this.goService = goService;
        this.hasFlow = hasFlow;
        this.hasTime = hasTime;
        this.iccidTv = iccidTv;
        this.img = img;
        this.pb = pb;
        this.pb1 = pb1;
        this.progressBar = progressBar;
        this.refrush = refrush;
        this.status = status;
        this.status1 = status1;
        this.status2 = status2;
        this.status3 = status3;
        this.sum = sum;
        this.tabLayout = tabLayout;
        this.tbView = tbView;
        this.time = time;
        this.tvRevoke = tvRevoke;
        this.tvWhite = tvWhite;
        this.view10 = view10;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPayAppbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and the default component, by way of the two-argument overload
        // below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayAppbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; root may be null, in which
        // case there is no parent to attach to.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayAppbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root lets the inflater use its layout params, while the view is added to root
        // only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityPayAppbarBinding>inflateInternal(inflater, 2131493008, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPayAppbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // view hierarchy itself.
        return androidx.databinding.ViewDataBinding.<ActivityPayAppbarBinding>inflateInternal(inflater, 2131493008, null, false, component);
    }

    public static ActivityPayAppbarBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayAppbarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class choose the binding for this layout; the cast assumes
        // the view was really inflated from it.
        return (ActivityPayAppbarBinding)bind(component, view, 2131493008);
    }

}
