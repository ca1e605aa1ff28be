/*
 * Starts ARouter navigation, using the given context, to a route given as a Uri or a string,
 * optionally carrying a Bundle of extras. The string forms parse the text with
 * BaseUtils.parseUriWithTryCatch and then go through the Uri forms.
 */
package com.mitano.m2m.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class RouterUtils {
    public static void navigate(Context context, Uri uri) {
        ARouter.getInstance().build(uri).navigation(context);
    }

    public static void navigateWithBundle(Context context, Uri uri, Bundle bundle) {
        ARouter.getInstance().build(uri).with(bundle).navigation(context);
    }

    public static void navigateToUri(Context context, String target) {
        Uri uri = BaseUtils.INSTANCE.parseUriWithTryCatch(target);
        navigate(context, uri);
    }

    public static void navigateToUriWithBundle(Context context, String target, Bundle bundle) {
        Uri uri = BaseUtils.INSTANCE.parseUriWithTryCatch(target);
        navigateWithBundle(context, uri, bundle);
    }
}
