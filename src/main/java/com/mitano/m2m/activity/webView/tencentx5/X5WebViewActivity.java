/*
 * Shows a web page in an X5 WebView opened through loadUrl, and serves as the SdkConfigStore of
 * its X5VideoWebChromeClient, which reaches the progress bar, title, file chooser and a
 * full-screen video layer through it. sendBroadcast registers a single payment receiver that loads
 * the URL last given to setSuccessUrl on a success broadcast. onDestroy unregisters that receiver
 * and destroys the web view.
 */
package com.mitano.m2m.activity.webView.tencentx5;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.webView.config.MyJavascriptInterface;
import com.mitano.m2m.databinding.ActivityWebviewX5Binding;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 web page for banners, tasks and pop-ups (loadUrl). The page talks to the app through
 * MyJavascriptInterface; after a payment started from the page succeeds, the page's success URL
 * is loaded.
 */
public class X5WebViewActivity extends BaseActivity implements SdkConfigStore {

    ActivityWebviewX5Binding binding;
    private X5VideoWebChromeClient chromeClient;
    private FrameLayout videoFullView;
    /**
     * Read only when a success broadcast arrives; null or empty means nothing is loaded.
     */
    private String successUrl;
    /**
     * Null until sendBroadcast; it guards against a second registration and tells onDestroy
     * whether to unregister.
     */
    private BroadcastReceiver payReceiver;

    public static void loadUrl(Context context, String url) {
        loadUrl(context, url, "");
    }

    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A non-Activity context, such as the application, cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK; startActivity would throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewX5Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // With the one-argument loadUrl the title is blank, which lets onReceivedTitle later fill
        // it from the page.
        binding.tvGunTitle.setText(getIntent().getStringExtra("title"));
        // Full-screen video layer, added after the root's other children and sized to match it; it
        // stays GONE until showVideoFullView.
        videoFullView = new FrameLayout(this);
        videoFullView.setVisibility(View.GONE);
        binding.getRoot().addView(videoFullView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebView webView = binding.webviewDetail;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new MyJavascriptInterface(this), "jsInterface");
        webView.setWebViewClient(new WebViewClient());
        chromeClient = new X5VideoWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** The page is paying: listen for the payment result and then open the success URL. */
    public void sendBroadcast(Context context) {
        // Repeated calls keep the first receiver, so each broadcast loads the success URL once.
        if (payReceiver != null) {
            return;
        }
        payReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Both actions reach the receiver but only dialogPayAction acts, and only if a
                // success URL is set by then; dialogPayActionFailed is ignored.
                if ("dialogPayAction".equals(intent.getAction()) && !TextUtils.isEmpty(successUrl)) {
                    binding.webviewDetail.loadUrl(successUrl);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("dialogPayAction");
        filter.addAction("dialogPayActionFailed");
        // Registered through the caller's context but unregistered through this activity;
        // getInstance works from the application context, so both reach the same manager.
        LocalBroadcastManager.getInstance(context).registerReceiver(payReceiver, filter);
    }

    public void setSuccessUrl(String url) {
        successUrl = url;
    }

    @Override
    public void onBackPressed() {
        // Back first closes full-screen video, then walks page history, and finishes only when
        // neither applies.
        if (chromeClient != null && chromeClient.isCustomViewShowing()) {
            chromeClient.onHideCustomView();
        } else if (binding.webviewDetail.canGoBack()) {
            binding.webviewDetail.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser was started through startFileChooserForResult, so its result lands here and
        // goes to the chrome client by request code; other codes are left alone.
        if (requestCode == X5VideoWebChromeClient.fileRequestCode) {
            chromeClient.handleFileResult(data, resultCode);
        } else if (requestCode == X5VideoWebChromeClient.imageRequestCode) {
            chromeClient.handleMultiFileResult(data, resultCode);
        }
    }

    @Override
    protected void onDestroy() {
        if (payReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
        }
        // The receiver is removed first, so no broadcast can load into the destroyed web view.
        binding.webviewDetail.destroy();
        super.onDestroy();
    }

    @Override
    public void startFileChooserForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return new ProgressBar(this);
    }

    @Override
    public void fullViewAddView(View view) {
        videoFullView.addView(view);
    }

    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        videoFullView.setVisibility(View.GONE);
    }

    @Override
    public void showWebView() {
        binding.webviewDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        // INVISIBLE, unlike GONE, keeps the web view's layout space while the video layer is
        // shown.
        binding.webviewDetail.setVisibility(View.INVISIBLE);
    }

    @Override
    public void startProgress(int newProgress) {
        binding.pbProgress.setWebProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A title given to loadUrl wins; the page's title only fills a blank bar.
        if (TextUtils.isEmpty(binding.tvGunTitle.getText())) {
            binding.tvGunTitle.setText(title);
        }
    }
}
