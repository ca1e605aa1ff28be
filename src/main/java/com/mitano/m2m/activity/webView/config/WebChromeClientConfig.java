/*
 * Base WebChromeClient subclass holding shared upload request codes: 1 for files, 2 for images.
 */
package com.mitano.m2m.activity.webView.config;

import android.webkit.WebChromeClient;

public abstract class WebChromeClientConfig extends WebChromeClient {
    //上传文件code
    public static int fileRequestCode = 1;
    //上传图片code
    public static int imageRequestCode = 2;
}
