/*
 * Builds and caches one Retrofit service proxy per backend API behind a single process-wide
 * manager. Each getter builds its proxy on first call and returns the stored one afterwards. Each
 * proxy's OkHttp client starts from createHttpClientBuilder, which adds the ServerRedirect, cache
 * and logging interceptors; the getter then appends its own token, signing or other interceptors.
 * All Jackson converters share the one ObjectMapper from createObjectMapper, and every service
 * uses the RxJava3 call adapter, so interface methods can return RxJava 3 types. Card calls are
 * routed by cardServerIndex between a primary and a backup host, and each has its own cached
 * proxy.
 */
package com.mitano.m2m.net;


import com.aleyn.cache.CacheManager;
import com.aleyn.cache.NetCacheInterceptor;
import com.mitano.m2m.GlobalApplication;
import com.mitano.m2m.intercepter.DataMsgInterceptor;
import com.mitano.m2m.intercepter.ErrorResponseInterceptor;
import com.mitano.m2m.intercepter.Interceptors;
import com.mitano.m2m.intercepter.LivestreamTokenInterceptor;
import com.mitano.m2m.intercepter.MonitorInterceptor;
import com.mitano.m2m.intercepter.SaltTokenInterceptor;
import com.mitano.m2m.net.service.ICardService;
import com.mitano.m2m.net.service.IDataUI;
import com.mitano.m2m.net.service.IIotFive;
import com.mitano.m2m.net.service.IIotManager;
import com.mitano.m2m.net.service.IIotThree;
import com.mitano.m2m.net.service.IOperator;
import com.mitano.m2m.net.service.IPushData;
import com.mitano.m2m.net.service.IUserCenter;
import com.mitano.m2m.net.service.IIot;
import com.mitano.m2m.net.service.IMonitor;
import com.mitano.m2m.net.service.LivestreamService;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiServiceManager {

    /**
     * Applied separately to the connect, write and read timeouts of every client, so each phase
     * may wait up to 60 seconds on its own.
     */
    private final int timeoutSeconds = 60;
    /**
     * The JVM loads Holder only when getSharedInstance first calls it, so the manager is built
     * lazily, and class initialization guarantees the static final field is set exactly once.
     */
    private abstract static class Holder {
        private static final ApiServiceManager instance = new ApiServiceManager();

        static ApiServiceManager getInstance() {
            return instance;
        }
    }

    /**
     * Private, so the Holder's instance is the only one and callers must go through
     * getSharedInstance.
     */
    private ApiServiceManager() {
    }

    public static ApiServiceManager getSharedInstance() {
        return Holder.getInstance();
    }

    /**
     * Stays null until the first service getter runs createObjectMapper, then is reused by every
     * Jackson converter in this class.
     */
    private ObjectMapper objectMapper;

    /**
     * Each service field caches the proxy its getter builds; null means not yet built, and nothing
     * in this class resets a field once it is set.
     */
    private IUserCenter ucService;
    private ICardService cardService;
    private ICardService cardBackupService;
    private IIot iotService;
    private IIotManager iotManagerService;
    private IIotManager iotManagerScalarService;
    private IIotFive iotFiveService;
    private IDataUI udeviceService;
    private IDataUI udeviceNoAuthService;
    private IIotThree iotThreeService;
    private IOperator operatorService;
    private IPushData pushDataService;
    private IPushData ipService;
    private LivestreamService livestreamService;
    private IMonitor monitorService;


    /**
     * 卡服务器 备用
     */
    public int cardServerIndex = 0;


    /**
     * Builds the mapper on first call and returns the same one afterwards. Unknown JSON fields are
     * ignored instead of failing. A lone value where a collection is expected is wrapped, so a
     * response value 5 bound to a List yields [5]. An empty string where an object is expected
     * becomes null. When request bodies are serialized, numbers are written as JSON strings, so 42
     * is sent as "42".
     */
    private ObjectMapper createObjectMapper() {
        if (objectMapper == null) {
            objectMapper = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .configure(JsonGenerator.Feature.WRITE_NUMBERS_AS_STRINGS, true)
                    .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
                    .configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT)
            ;
        }
        return objectMapper;
    }

    // 每次返回一个新的 Builder
    private OkHttpClient.Builder createHttpClientBuilder() {
        // A fresh builder per call matters because getters append their own interceptors to it;
        // with a shared builder, one service's signing or token interceptor would end up in every
        // other service's client.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS);

        // Add caching interceptor
        File cacheDir = new File(GlobalApplication.getInstance().getCacheDir(), "okHttpCache");
        // Cache size set to 10mb
        CacheManager cacheManger = new CacheManager(cacheDir, 10 * 1024 * 1024);
        // Internet Cache Interceptor
        NetCacheInterceptor cacheInterceptor = new NetCacheInterceptor(cacheManger);
        // OkHttp runs application interceptors in the order they are added. ServerRedirect sees
        // each request first, then the cache interceptor, then logging. Any interceptor a getter
        // appends runs after these three. Each call builds a new CacheManager over the same
        // okHttpCache folder, with a limit of 10 * 1024 * 1024 = 10,485,760 bytes. The folder
        // lookup needs GlobalApplication.getInstance() to return the running application.
        return httpClientBuilder
                .addInterceptor(new ServerRedirect())
                .addInterceptor(cacheInterceptor)
                .addInterceptor(Interceptors.getLoggingInterceptor())
        ;
    }

    /**
     * Chooses by cardServerIndex: 0 gives the primary proxy and any other value gives the backup
     * proxy. Both are cached in their own fields, so setting the index back to 0 reuses the
     * primary proxy built earlier instead of building it again.
     */
    public ICardService getCardService() {
        if (cardServerIndex == 0) {
            if (cardService == null) {
                // The primary client adds SaltTokenInterceptor and then DataMsgInterceptor after
                // the common three. The backup client below adds only SaltTokenInterceptor, so
                // responses from the two hosts pass through different chains.
                cardService = new Retrofit.Builder()
                        .baseUrl("https://sim-primary.example")
                        .client(createHttpClientBuilder()
                                .addInterceptor(new SaltTokenInterceptor())
                                .addInterceptor(new DataMsgInterceptor())
                                .build()
                        )
                        .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build()
                        .create(ICardService.class);
            }
            return cardService;
        } else {
            if (cardBackupService == null) {
                cardBackupService = new Retrofit.Builder()
                        .baseUrl("https://sim-backup.example")
                        .client(createHttpClientBuilder()
                                .addInterceptor(new SaltTokenInterceptor())
                                .build()
                        )
                        .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build()
                        .create(ICardService.class);
            }
            return cardBackupService;
        }
    }

    /**
     * Same host and interface as getUdeviceNoAuthService, but adds the interceptor from
     * Interceptors.getDataUIParameterEncrypt(); each proxy keeps its own client in its own field.
     */
    public IDataUI getUdeviceService() {
        if (udeviceService == null) {
            udeviceService = new Retrofit.Builder()
                    .baseUrl("https://gadgets.example")
                    .client(createHttpClientBuilder()
                            .addInterceptor(Interceptors.getDataUIParameterEncrypt())
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IDataUI.class);
        }
        return udeviceService;
    }

    /**
     * Uses the bare common client with no extra interceptors, for IDataUI calls that must go out
     * without the interceptor that getUdeviceService adds.
     */
    public IDataUI getUdeviceNoAuthService() {
        if (udeviceNoAuthService == null) {
            udeviceNoAuthService = new Retrofit.Builder()
                    .baseUrl("https://gadgets.example")
                    .client(createHttpClientBuilder()
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IDataUI.class);
        }
        return udeviceNoAuthService;
    }


    /**
     * Like getIotService, getIotThreeService, getOperatorService, getIpService and getPushService,
     * this proxy uses only the common interceptors; these getters differ only in base host and
     * interface type.
     */
    public IIotFive getIotFiveService() {
        if (iotFiveService == null) {
            iotFiveService = new Retrofit.Builder()
                    .baseUrl("https://sensors-alpha.example")
                    .client(createHttpClientBuilder()
                            .build()
                    )
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IIotFive.class);
        }
        return iotFiveService;
    }

    /**
     * Adds SaltTokenInterceptor. It shares the host and interface with getIotManagerScalarService
     * but keeps its own client and a Jackson-only converter setup.
     */
    public IIotManager getIotManagerService() {
        if (iotManagerService == null) {
            iotManagerService = new Retrofit.Builder()
                    .baseUrl("https://fleet.example")
                    .client(createHttpClientBuilder()
                            .addInterceptor(new SaltTokenInterceptor())
                            .build()
                    )
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IIotManager.class);
        }
        return iotManagerService;
    }

    /**
     * 使用 ScalarsConverterFactory 解析器，将返回解析为String。
     */
    public IIotManager getIotManagerScalarService() {
        // Retrofit asks converter factories in the order they are added. ScalarsConverterFactory
        // takes String, primitive and boxed types, and every other type falls through to Jackson.
        // If the order were reversed, Jackson would also claim String responses.
        if (iotManagerScalarService == null) {
            iotManagerScalarService = new Retrofit.Builder()
                    .baseUrl("https://fleet.example")
                    .client(createHttpClientBuilder()
                            .addInterceptor(new SaltTokenInterceptor())
                            .build()
                    )
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IIotManager.class);
        }
        return iotManagerScalarService;
    }

    public IIot getIotService() {
        if (iotService == null) {
            iotService = new Retrofit.Builder()
                    .baseUrl("https://sensors.example")
                    .client(createHttpClientBuilder()
                            .build()
                    )
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IIot.class);
        }
        return iotService;
    }

    public IIotThree getIotThreeService() {
        if (iotThreeService == null) {
            iotThreeService = new Retrofit.Builder()
                    .baseUrl("https://sensors-beta.example")
                    .client(createHttpClientBuilder()
                            .build()
                    )
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IIotThree.class);
        }
        return iotThreeService;
    }


    /**
     * Uses LivestreamTokenInterceptor in place of the SaltTokenInterceptor that the card and
     * IIotManager services add.
     */
    public LivestreamService getLivestreamService() {
        if (livestreamService == null) {
            livestreamService = new Retrofit.Builder()
                    .baseUrl("https://livestream.example")
                    .client(createHttpClientBuilder()
                            .addInterceptor(new LivestreamTokenInterceptor())
                            .build()
                    )
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(LivestreamService.class);
        }
        return livestreamService;
    }

    /**
     * MonitorInterceptor is the only interceptor added beyond the common three.
     */
    public IMonitor getMonitorService() {
        if (monitorService == null) {
            monitorService = new Retrofit.Builder()
                    .baseUrl("https://watch.example")
                    .client(createHttpClientBuilder()
                            .addInterceptor(new MonitorInterceptor())
                            .build()
                    )
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IMonitor.class);
        }
        return monitorService;
    }


    public IOperator getOperatorService() {
        if (operatorService == null) {
            operatorService = new Retrofit.Builder()
                    .baseUrl("https://carriers.example")
                    .client(createHttpClientBuilder()
                            .build()
                    )
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IOperator.class);
        }
        return operatorService;
    }

    /**
     * getIpService and getPushService both return IPushData proxies built the same way and differ
     * only in base address, so callers pick the target host by which getter they call; both bases
     * use plain http.
     */
    public IPushData getIpService() {
        if (ipService == null) {
            ipService = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10")
                    .client(createHttpClientBuilder()
                            .build()
                    )
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IPushData.class);
        }
        return ipService;
    }

    public IPushData getPushService() {
        if (pushDataService == null) {
            pushDataService = new Retrofit.Builder()
                    .baseUrl("http://notify-feed.example")
                    .client(createHttpClientBuilder()
                            .build()
                    )
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IPushData.class);
        }
        return pushDataService;
    }


    /**
     * The sign interceptor is added before ErrorResponseInterceptor. Outgoing requests are signed
     * first, and incoming responses reach ErrorResponseInterceptor before the sign interceptor
     * sees them.
     */
    public IUserCenter getUcService() {
        if (ucService == null) {
            ucService = new Retrofit.Builder()
                    .baseUrl("https://accounts.example")
                    .client(
                            createHttpClientBuilder()
                                    .addInterceptor(Interceptors.getSignInterceptor())
                                    .addInterceptor(new ErrorResponseInterceptor())
                                    .build()
                    )
                    .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IUserCenter.class);
        }
        return ucService;
    }
}
