/*
 * Binds the all-meal screen's layout. inflate builds the tree from its layout resource, optionally
 * adds it to the parent, and passes it to bind. bind looks up three LinearLayout containers, the
 * marquee view, the sliding tab layout, the title bar and the view pager, then wraps them with the
 * root LinearLayout. The holder only stores these references and does not connect the tabs, pager
 * or marquee to each other.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.gongwen.marqueen.SimpleMarqueeView;

public final class AllMealActicityBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to LinearLayout, so any other root type
     * fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llFragment;

    @NonNull
    public final LinearLayout llMv;

    @NonNull
    public final SimpleMarqueeView simpleMarqueeView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TitleBarView tbView;

    @NonNull
    public final ViewPager viewPager;

    private AllMealActicityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
            @NonNull LinearLayout llFragment, @NonNull LinearLayout llMv,
            @NonNull SimpleMarqueeView simpleMarqueeView, @NonNull SlidingTabLayout tabLayout,
            @NonNull TitleBarView tbView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.llFragment = llFragment;
        this.llMv = llMv;
        this.simpleMarqueeView = simpleMarqueeView;
        this.tabLayout = tabLayout;
        this.tbView = tbView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllMealActicityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params are not resolved against a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllMealActicityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaching is done by the explicit addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.all_meal_acticity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllMealActicityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so a break leaves id naming the first
        // absent view. The order is fixed: ll_empty, ll_fragment, ll_mv, simpleMarqueeView,
        // tabLayout, tb_view, view_pager; if several are absent only the earliest is reported.
        missingId: {
            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_fragment;
            LinearLayout llFragment = ViewBindings.findChildViewById(rootView, id);
            if (llFragment == null) {
                break missingId;
            }

            id = R.id.ll_mv;
            LinearLayout llMv = ViewBindings.findChildViewById(rootView, id);
            if (llMv == null) {
                break missingId;
            }

            id = R.id.simpleMarqueeView;
            SimpleMarqueeView simpleMarqueeView = ViewBindings.findChildViewById(rootView, id);
            if (simpleMarqueeView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tb_view;
            TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
            if (tbView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new AllMealActicityBinding((LinearLayout) rootView, llEmpty, llFragment, llMv,
                    simpleMarqueeView, tabLayout, tbView, viewPager);
        }
        // Reached only through a break. The resource name of the recorded id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
