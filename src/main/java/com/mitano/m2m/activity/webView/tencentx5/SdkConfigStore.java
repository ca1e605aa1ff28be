package com.mitano.m2m.activity.webView.tencentx5;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

/**
 * What X5VideoWebChromeClient asks of the screen that hosts its web view (X5WebViewActivity):
 * file choosers, full-screen video and the page's progress and title.
 */
public interface SdkConfigStore {
    void startFileChooserForResult(Intent intent, int requestCode);

    void setRequestedOrientation(int requestedOrientation);

    FrameLayout getVideoFullView();

    View getVideoLoadingProgressView();

    void fullViewAddView(View view);

    void showVideoFullView();

    void hindVideoFullView();

    void showWebView();

    void hindWebView();

    void startProgress(int newProgress);

    void onReceivedTitle(WebView view, String title);
}
