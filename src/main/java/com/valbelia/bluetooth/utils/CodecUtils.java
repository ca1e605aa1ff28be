package com.valbelia.bluetooth.utils;

import android.content.Context;
import android.util.Base64;

import com.mitano.m2m.net.ServerRedirect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP downloads of the watch engine (firmware, dials, AGPS) and the Base64 fields of its answers.
 */
public final class CodecUtils {
    private static volatile OkHttpClient client;

    private CodecUtils() {
    }

    private static OkHttpClient client() {
        if (client == null) {
            synchronized (CodecUtils.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .addInterceptor(new ServerRedirect())
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    private static Response get(String url) throws IOException {
        Response response = client().newCall(new Request.Builder().url(url).get().build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }

    /**
     * The body of a GET as text.
     */
    public static String fetchText(String url) throws IOException {
        try (Response response = get(url)) {
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }

    /**
     * Downloads url into target (replacing it).
     */
    public static void downloadTo(String url, File target) throws IOException {
        try (Response response = get(url)) {
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty body for " + url);
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
        }
    }

    public static void downloadToFile(String url, File target) throws IOException {
        downloadTo(url, target);
    }

    public static byte[] decodeBytes(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * A Base64 text field of a dial answer as UTF-8 text.
     */
    public static String decryptText(Context context, String base64) {
        return new String(decodeBytes(base64), StandardCharsets.UTF_8);
    }
}
