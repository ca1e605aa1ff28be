package com.mitano.m2m.activity.webView.config;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Loading bar above a web page: shows the page's progress and hides itself once the page is loaded.
 */
public class WebProgress extends ProgressBar {

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setWebProgress(int progress) {
        setProgress(progress);
        setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }
}
