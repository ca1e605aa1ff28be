// Stand-in for the net-cache library (com.aleyn.cache): its OkHttp interceptor; requests go to the network
// unchanged (nothing is cached).
package com.aleyn.cache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetCacheInterceptor implements Interceptor {
    private final CacheManager cacheManager;

    public NetCacheInterceptor(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
