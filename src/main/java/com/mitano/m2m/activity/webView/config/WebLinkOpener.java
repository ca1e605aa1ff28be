package com.mitano.m2m.activity.webView.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.mitano.m2m.utils.ClipboardUtils;
import com.mitano.m2m.utils.WeChatUtils;
import com.tencent.smtt.sdk.WebView;

public abstract class WebLinkOpener {
    /**
     * url是否需要拦截
     * @param activity 上下文
     * @param url url
     * @param webView WebView
     * @return  true：拦截  false：不拦截
     */
    public static boolean handleUrl(Activity activity, String url, WebView webView) {
        // Any URL starting with "http" (http or https) lands here, and this is the only branch
        // that can return false and let the WebView load the page itself.
        if (url.startsWith("http")) {
            //http/https请求，直接放行
            if(url.contains("http://card-portal.example")){
                // The clipboard text is URI-encoded and appended as the iccid query value of the mini
                // program path.
                String content = ClipboardUtils.getClipboardText().toString();
                WeChatUtils.INSTANCE.openMiniProgram("YOUR_MINI_PROGRAM_ID","pages/login/index?iccid=" + Uri.encode(content));
                return true;
            }else if (url.contains(".apk")){
                startActivity(activity,url);
                return true;
            }else{
                return false;
            }
        } else if (url.contains("alipays")) {
            //支付宝
            if (isAppInstalled(activity, "com.eg.android.AlipayGphone")) {
                startActivity(activity,url);
            }
        } else if (url.contains("weixin://wap/pay")) {
            //微信支付
            if (isAppInstalled(activity, "com.tencent.mm")) {
                startActivity(activity,url);
            }
        } else {
            //其他
            startActivity(activity, url);
        }

        // Reached for every non-http URL, even when no app was started. The method still returns
        // true, so the WebView never loads these URLs itself.
        if (url.contains("https://work.weixin.qq.com") && webView.canGoBack()) {
            //webView返回
           webView.goBack();
        }
        return true;
    }



    /**
     * Check if the app is already installed
     *
     * @param context the target activity
     * @param packageName the package name of the target app
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or an empty package name counts as not installed.
        if ((context == null) || TextUtils.isEmpty(packageName))
            return false;
        try {
            // Only the lookup's success matters; NameNotFoundException means not installed.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
    private static void startActivity(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // NEW_TASK lets this start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any exception, such as no app handling the URI, ends here, and callers still report
            // the URL as intercepted.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

}
