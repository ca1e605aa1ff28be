/*
 * Adapts an OkHttp Callback to JsonCallBack: failures arrive as (false, null, exception) and
 * responses as (true, response, null).
 */
package com.mitano.m2m.utils;

import android.content.Context;
import android.util.Log;

import com.mitano.m2m.interfaces.JsonCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AsyncResponsehandler implements Callback {
    private JsonCallBack callback;
    private Context context;
    public AsyncResponsehandler(JsonCallBack callback,Context context) {
        this.callback = callback;
        this.context = context;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("success", "\u5167\u90e8onFailure");
        try {
            callback.onJSONResponse(false, null,e);
        } catch (Exception we) {
            we.printStackTrace();
        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
            // Unlike onFailure, exceptions from the callback are not caught here; the callback
            // gets the open Response and owns its body.
            callback.onJSONResponse(true, response,null);

    }

}
