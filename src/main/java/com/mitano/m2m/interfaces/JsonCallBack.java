/*
 * Callback that reports a success flag together with the OkHttp Response and any exception thrown.
 */
package com.mitano.m2m.interfaces;

import okhttp3.Response;

public interface JsonCallBack {

    void onJSONResponse(boolean success, Response response, Throwable exception);
}
