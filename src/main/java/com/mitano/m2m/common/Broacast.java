/*
 * Names the app's local broadcast actions and sends a bare intent carrying one of them, so only
 * receivers registered with LocalBroadcastManager in this process get it.
 */
package com.mitano.m2m.common;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class Broacast {

    public static final String ACCOUNT_LOGOUT = "account_logout";
    public static final String ACCOUNT_LOGIN = "account_login";
    public static final String NEW_COMMENT = "news_comment";
    public static final String NEW_GOOD = "news_good";
    public static final String UPDATE_USER_INFO = "update_user_info";

    public static void send(Context context, String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }
}
