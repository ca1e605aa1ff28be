/*
 * Base class for the app's activities. It extends RxAppCompatActivity so that subclasses can bind
 * observables to their lifecycle with bindToLifecycle and pair that with applySchedulers. onCreate
 * stores the class name in TAG and, unless a subclass returns false from autoImmersion, sets up a
 * transparent white status bar with dark font. Pause and resume are reported to MobclickAgent. On
 * each touch down, the soft keyboard is hidden when BaseUtils judges that the touch fell outside
 * the focused input. The routeToNative helpers pass paths to RouterUtils.
 */
package com.mitano.m2m.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.mitano.m2m.R;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.RouterUtils;
import com.mitano.m2m.view.TitleBarView;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import transformer.SchedulerTransformer;

public class BaseActivity extends RxAppCompatActivity {

    /**
     * Full class name of the running subclass, set in onCreate; it is null before that.
     */
    public String TAG;

    /**
     * Same setup as the two-argument form, with a light status-bar font.
     */
    protected void initImmersionBar(View titleBar) {
        initImmersionBar(titleBar, false);
    }

    public void routeToNative(String path) {
        RouterUtils.navigateToUri(this, path);
    }

    //更新沉浸式状态栏
    protected void initImmersionBar(View titleBar, boolean darkFont) {
        // Uses theme_bottom_color rather than the white set in onCreate, so calling this after
        // onCreate replaces that default bar.
        ImmersionBar ib= ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.theme_bottom_color)
                .statusBarDarkFont(darkFont);
        if (titleBar != null) {
            ib.titleBar(titleBar);//设置标题栏
            // The left item of a TitleBarView is wired to close the activity.
            if (titleBar instanceof TitleBarView) {
                ((TitleBarView) titleBar).setItemOnClickCallBack(this::finish);
            }
        }
        // None of the settings above take effect until init runs.
        ib.init();
    }

    public void routeToNative(String path, Bundle bundle) {
        RouterUtils.navigateToUriWithBundle(this, path, bundle);
    }

    private boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        // 100 dp converted to pixels; at density 3.0 this is 300 px.
        float threshold =  100 * metrics.density;

        // The keyboard counts as shown when the visible frame ends more than the threshold above
        // the view's bottom; e.g. bottom 2000 and visible bottom 1500 give a gap of 500 > 300, so
        // it is shown.
        return rootView.getBottom() - r.bottom > threshold;
    }


    /**
     * Adds a layout listener that removes itself on the first layout pass that finds the keyboard
     * hidden; each call adds a new listener.
     */
    public void setListenerToRootView() {
        final View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isKeyboardShown(contentView)) {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }




    /**
     * Returns a new transformer on each call, typed to the stream it is composed into.
     */
    public <T> SchedulerTransformer<T> applySchedulers() {

        return new SchedulerTransformer<>();
    }

    /**
     * Subclasses return false to skip the status bar setup in onCreate.
     */
    protected boolean autoImmersion(){
        return true;
    }

    @Override // 点击空白区域隐藏键盘.
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only a focused EditText registers the keyboard listener; v is null when nothing has
            // focus.
            if (v != null && v instanceof EditText) {
                setListenerToRootView();
            }

            if (BaseUtils.INSTANCE.isShouldHideInput(v, ev)) {
                BaseUtils.INSTANCE.hideInputMethod(this, v);
            }
        }
        // The event is still passed on, so hiding the keyboard does not consume the touch.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getName();
        if (autoImmersion()) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .navigationBarDarkIcon(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);//友盟
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);//友盟
        super.onResume();
    }
}
