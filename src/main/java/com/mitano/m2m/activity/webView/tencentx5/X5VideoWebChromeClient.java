/*
 * Links X5 WebView chrome events to a host that is both an SdkConfigStore and an
 * X5WebViewActivity, covering page file pickers, fullscreen video, load progress and titles. A
 * picker request stores the page's ValueCallback and asks the host to launch a chooser with
 * fileRequestCode or imageRequestCode. The host must route the activity result by that code to
 * handleFileResult or handleMultiFileResult, which answer the stored callback once and then clear
 * it. onShowCustomView shows fullscreen video in landscape in the host's full view,
 * onHideCustomView undoes it, and customView marks which state is active.
 */
package com.mitano.m2m.activity.webView.tencentx5;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.mitano.m2m.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯X5内核实现的WebChromeClient
 */
 public class X5VideoWebChromeClient extends WebChromeClient {
    //文件选择的Callback
    private ValueCallback fileCallback;
    //图片选择的Callback
    private ValueCallback multiFileCallback;
    //上传文件的code
    public static int fileRequestCode = 1;
    //上传图片的code
    public static int imageRequestCode = 2;
    private SdkConfigStore host;
    private X5WebViewActivity activity;

    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    private View videoLoadingView;

    public X5VideoWebChromeClient(SdkConfigStore host) {
        this.host = host;
        // The host must also be an X5WebViewActivity, or this cast throws ClassCastException at
        // construction.
        this.activity = (X5WebViewActivity) host;
    }

    /**
     * Keeps the callback until handleFileResult answers it; the chooser result comes back under
     * fileRequestCode.
     */
    private void startFileChooser(ValueCallback callback) {
        fileCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        host.startFileChooserForResult(Intent.createChooser(intent, "文件选择"), fileRequestCode);
    }

    /**
     * Wraps an image GET_CONTENT intent in an explicit ACTION_CHOOSER; the result comes back under
     * imageRequestCode and is answered by handleMultiFileResult.
     */
    private void startImageChooser(ValueCallback callback) {
        multiFileCallback = callback;
        Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imageIntent.addCategory(Intent.CATEGORY_OPENABLE);
        imageIntent.setType("image/*");
        Intent intent = new Intent(Intent.ACTION_CHOOSER);
        intent.putExtra(Intent.EXTRA_INTENT, imageIntent);
        intent.putExtra(Intent.EXTRA_TITLE, "图片选择");
        host.startFileChooserForResult(intent, imageRequestCode);
    }

    @Override
    public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
        startFileChooser(callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback callback, FileChooserParams params) {
        startImageChooser(callback);
        // Returning true tells the engine the callback was taken and will be answered later.
        return true;
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    /**
     * 文件选择回调
     *
     * @param data
     * @param resultCode
     */
    public void handleFileResult(Intent data, int resultCode) {
        // Without a pending picker there is nothing to answer, so a repeated or unrelated result
        // is ignored.
        if (fileCallback == null) {
            return;
        }

        Uri result = null;

        if (data != null && resultCode == Activity.RESULT_OK) {
            result = data.getData();
        }

        // A cancelled or failed pick passes null, so the page's request still completes; clearing
        // the field keeps the callback from being answered twice.
        fileCallback.onReceiveValue(result);
        fileCallback = null;
    }

    /**
     * 图片选择回调
     *
     * @param data
     * @param resultCode
     */
    public void handleMultiFileResult(Intent data, int resultCode) {
        if (multiFileCallback == null) {
            return;
        }

        Uri result = null;

        if (data != null && resultCode == Activity.RESULT_OK) {
            result = data.getData();
        }

        // This callback takes a Uri array: a picked file gives a one-element array, and a cancel
        // gives an empty array rather than null.
        if (result != null) {
            multiFileCallback.onReceiveValue(new Uri[]{result});
        } else {
            multiFileCallback.onReceiveValue(new Uri[]{});
        }

        multiFileCallback = null;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Falls back to the bundled default_bg_ma drawable only when the engine supplies no
        // poster.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_bg_ma);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The host builds the loading view on first use, and later calls reuse the cached
        // instance.
        if (videoLoadingView == null) {
            videoLoadingView = host.getVideoLoadingProgressView();
        }
        return videoLoadingView;
    }

    /**
     *   网页内点击播放视频
     * @param view
     * @param callback
     * 视频播放横屏幕
     */
    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        host.hindWebView();
        // When a fullscreen view is already shown, the new one is refused at once by reporting it
        // hidden to the engine.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        host.fullViewAddView(view);
        customView = view;
        customViewCallback = callback;
        host.showVideoFullView();
    }
    @Override
    public void onHideCustomView() {
        // No fullscreen view is active, so there is nothing to undo.
        if (customView == null) {
            return;
        }

        host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        customView.setVisibility(View.GONE);
        if (host.getVideoFullView() != null) {
            host.getVideoFullView().removeView(customView);
        }
        // From here on isCustomViewShowing returns false.
        customView = null;
        host.hindVideoFullView();
        // Tells the engine its fullscreen view has been dismissed.
        customViewCallback.onCustomViewHidden();
        host.showWebView();
    }

    /**
     * 当前页面加载进度
     * @param webView
     * @param newProgress
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Forwards each progress update to the host's progress display.
        host.startProgress(newProgress);
    }

    /**
     * 标题接口回调
     * @param view
     * @param webTitle
     */
    @Override
    public void onReceivedTitle(WebView view, String webTitle) {
        super.onReceivedTitle(view, webTitle);
        host.onReceivedTitle(view,webTitle);
    }



}
