package com.mitano.m2m.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one base-URL setting: when the system property m2m.server holds a URL (the local replacement server's, e.g.
 * http://127.0.0.1:8080), every request of the client that carries this interceptor goes there instead of the host
 * the code names (host names and IP literals alike); the named host travels in the header X-M2M-Host. Without the
 * property the code's URLs stay.
 */
public class ServerRedirect implements Interceptor {

    public static final String PROPERTY = "m2m.server";
    public static final String ORIGINAL_HOST = "X-M2M-Host";

    /** The server URL that the setting names, or null when the code's own URLs apply. */
    public static HttpUrl target() {
        String server = System.getProperty(PROPERTY);
        return server == null || server.isEmpty() ? null : HttpUrl.parse(server);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = target();
        if (server == null) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(url)
                .header(ORIGINAL_HOST, request.url().host())
                .build());
    }
}
