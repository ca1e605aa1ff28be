/*
 * Base fragment that reports page start and page end to Umeng analytics on resume and pause, and
 * turns two visibility signals into hooks that subclasses can override. Showing or hiding through
 * a transaction arrives in onHiddenChanged and maps to onFragmentShow or onFragmentHide. ViewPager
 * paging arrives in setUserVisibleHint and maps to onFragmentResume or onFragmentPause. A flag
 * delays the resume hook until onResume when the fragment is not yet resumed.
 */
package com.mitano.m2m.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mitano.m2m.utils.RouterUtils;
import com.trello.rxlifecycle4.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import transformer.SchedulerTransformer;

public class BaseFragment extends RxFragment {
    /**
     * Class name of the concrete subclass, used as the analytics page name in onResume and
     * onPause.
     */
    protected final String name = getClass().getName();
    public String TAG = getClass().getName();
    private boolean isHidden = true;
    /**
     * Set when the page becomes visible before it is resumed, so that onResume fires
     * onFragmentResume exactly once.
     */
    private boolean isWaitingForOnMyResume = false;

    public void routeToNative(String router) {
        RouterUtils.navigateToUri(getActivity(), router);
    }

    public void routeToNative(String router, Bundle bundle) {
        RouterUtils.navigateToUriWithBundle(getActivity(), router, bundle);
    }

    public <T> SchedulerTransformer<T> applySchedulers() {
        return new SchedulerTransformer<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fragment显示并且可见
     */
    public void onFragmentShow() {
    }

    /**
     * Fragment隐藏并且不可见
     */
    public void onFragmentHide() {
    }

    /**
     * Fragment显示并且可见时，调用 onResume
     * ViewPager中的Fragment调用
     */
    public void onFragmentResume() {
    }

    /**
     * Fragment隐藏并且不可见的时候，调用onPause
     * ViewPager中的Fragment调用
     */
    public void onFragmentPause() {
    }

    /**
     * Fragment显示或者隐藏的时候被调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (hidden) { // 不在最前端显示 相当于Fragment的onPause
            onFragmentHide();
        } else {
            onFragmentShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(name);
    }

    /**
     * 在最前端显示 相当于Fragment的onResume，前提是当前正在展示的是该FRAGMENT
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(name);
        // setUserVisibleHint在onResume之前调用时，延迟到这里回调onFragmentResume
        if (isWaitingForOnMyResume) {
            isWaitingForOnMyResume = false;
            onFragmentResume();
        }
    }

    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // If the fragment is already resumed the hook runs now; otherwise onResume runs it
            // later. Example: hint true arrives while the fragment is paused, the flag is set, and
            // onResume then clears the flag and calls onFragmentResume.
            if (isResumed()) {
                onFragmentResume();
            } else {
                isWaitingForOnMyResume = true;
            }
        } else {
            // Clearing the flag cancels a pending resume hook for a page that was left before it
            // resumed; the pause hook runs only if the fragment is resumed.
            isWaitingForOnMyResume = false;
            if (isResumed()) {
                onFragmentPause();
            }
        }
    }
}
