/*
 * Holds one process-wide set of Retrofit service clients, each bound to its own base URL and built
 * lazily on first request. Every getter takes a fresh OkHttp builder from getOkHttpClientBuilder,
 * which sets timeouts, the disk cache and the common interceptors. It appends any interceptor the
 * service needs and pairs the client with the shared Jackson mapper from getMapper and an RxJava 3
 * call adapter. Built services are cached in fields, so later calls return the same instance. The
 * public isCardOrCardQiYu flag decides which of two cached card-server clients getCardService
 * returns.
 */
package com.mitano.m2m.net;

import com.aleyn.cache.CacheManager;
import com.aleyn.cache.NetCacheInterceptor;
import com.mitano.m2m.GlobalApplication;
import com.mitano.m2m.intercepter.DataMsgInterceptor;
import com.mitano.m2m.intercepter.Interceptors;
import com.mitano.m2m.intercepter.SaltTokenInterceptor;
import com.mitano.m2m.net.service.ICardService;
import com.mitano.m2m.net.service.IDataUI;
import com.mitano.m2m.net.service.IIot;
import com.mitano.m2m.net.service.IIotFive;
import com.mitano.m2m.net.service.IIotManager;
import com.mitano.m2m.net.service.IIotThree;
import com.mitano.m2m.net.service.IOperator;
import com.mitano.m2m.net.service.IPushData;
import com.mitano.m2m.net.service.IUserCenter;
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

public class NetWordManager {

    /**
     * Read on every getCardService call: 0 selects the cardService client and any other value
     * selects cardQiYuService; changing it later switches the returned client without rebuilding
     * either one.
     */
    public int isCardOrCardQiYu = 0;

    /**
     * Value in seconds, applied to the connect, write and read timeouts alike.
     */
    private final int DEFAULT_TIME_OUT = 60;
    /**
     * Created once by getMapper and shared by every Jackson converter factory below.
     */
    private ObjectMapper objectMapper;

    //用户中心
    private IUserCenter userCenterService;
    //卡服务器
    private IIotManager iotManagerService;
    /**
     * Same base URL and interceptors as iotManagerService, but with a scalars converter placed
     * ahead of Jackson.
     */
    private IIotManager iotManagerScalarService;
    //云平台
    private ICardService cardQiYuService;
    /**
     * The two card clients are cached in separate fields, so both can exist at the same time.
     */
    private ICardService cardService;
    //IOT
    private IIot iotService;

    private IIotThree iotThreeService;
    //操作平台
    private IOperator operatorService;


    //推送至数据平台
    private IPushData pushDataService;
    //推送至数据平台IP
    private IPushData pushDataIpService;

    //五代的卡服务器
    private IIotFive iotFiveService;

    private IDataUI iDataUIService;

    /**
     * Private, so the only instance is the one created by NetWordManagerHolder.
     */
    private NetWordManager() {
    }

    /**
     * The JVM initialises the holder class once, on first access, so every caller receives the
     * same object.
     */
    public static NetWordManager getInstance() {
        return NetWordManagerHolder.sInstance;
    }

    private ObjectMapper getMapper() {
        if (objectMapper == null) {
            // Unknown JSON fields are ignored, a single value is accepted where an array is
            // expected, an empty string becomes null for object types, and numbers are written as
            // JSON strings when serialising.
            objectMapper = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .configure(JsonGenerator.Feature.WRITE_NUMBERS_AS_STRINGS, true)
                    .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
                    .configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
                    .enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
        }
        return objectMapper;
    }

    /**
     * Returns a new, unbuilt builder on each call, so a getter can append its own interceptors
     * without affecting other services.
     */
    private OkHttpClient.Builder getOkHttpClientBuilder() {
        //存储位置
        File httpCacheDirectory = new File(GlobalApplication.getInstance().getCacheDir(), "okHttpCache");
        //设置缓存为10Mb
        long size = 10 * 1024 * 1024;
        // 10 * 1024 * 1024 = 10,485,760 bytes in the okHttpCache folder under the app cache
        // directory; a new CacheManager is made on every call, and all of them point at that same
        // folder.
        CacheManager cacheManager = new CacheManager(httpCacheDirectory, size);
        NetCacheInterceptor netCacheInterceptor = new NetCacheInterceptor(cacheManager);
        // Application interceptors run in the order they are added: ServerRedirect first, then the
        // cache interceptor, then logging. Anything a getter adds runs after these, closest to the
        // network.
        return new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new ServerRedirect())
                .addInterceptor(netCacheInterceptor)
                .addInterceptor(Interceptors.getLoggingInterceptor());
    }

    //用户中心
    public IUserCenter getUserCenterService() {
        // Built only on the first call; the sign interceptor from Interceptors is added for this
        // service alone.
        if (userCenterService == null) {
            userCenterService = new Retrofit.Builder()
                    .baseUrl("https://uc-api.vendor.example")
                    .client(getOkHttpClientBuilder()
                            .addInterceptor(Interceptors.getSignInterceptor())
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IUserCenter.class);
        }
        return userCenterService;
    }

    /**
     * Card-manager client whose requests pass through SaltTokenInterceptor after the shared
     * interceptors.
     */
    public IIotManager getIotManagerService() {
        if (iotManagerService == null) {
            iotManagerService = new Retrofit.Builder()
                    .baseUrl("https://iotmanager.vendor.example")
                    .client(getOkHttpClientBuilder()
                            .addInterceptor(new SaltTokenInterceptor())
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IIotManager.class);
        }
        return iotManagerService;
    }

    public IIotManager getIotManagerScalarService() {
        if (iotManagerScalarService == null) {
            // Retrofit asks converter factories in registration order, so String and primitive
            // bodies are handled as plain text by the scalars converter, and only other types
            // reach Jackson.
            iotManagerScalarService = new Retrofit.Builder().baseUrl("https://iotmanager.vendor.example")
                    .client(getOkHttpClientBuilder()
                    .addInterceptor(new SaltTokenInterceptor())
                    .build())
                    .addConverterFactory(ScalarsConverterFactory.create()).
                            addConverterFactory(JacksonConverterFactory.create(getMapper())).
                            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build().create(IIotManager.class);
        }
        return iotManagerScalarService;
    }

    public ICardService getCardService() {

        // Example: with the flag at 0, the first call builds cardService with both
        // SaltTokenInterceptor and DataMsgInterceptor. Setting the flag to 1 makes the next call
        // build or reuse cardQiYuService, which has only SaltTokenInterceptor.
        if (isCardOrCardQiYu == 0) {
            if (cardService == null) {
                cardService = new Retrofit.Builder()
                        .baseUrl("https://cardserverapi.vendor.example")
                        .client(getOkHttpClientBuilder()
                                .addInterceptor(new SaltTokenInterceptor())
                                .addInterceptor(new DataMsgInterceptor())
                                .build())
                        .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build()
                        .create(ICardService.class);
            }
            return cardService;
        } else {
            if (cardQiYuService == null) {
                cardQiYuService = new Retrofit.Builder()
                        .baseUrl("https://cardserver.partner.example")
                        .client(getOkHttpClientBuilder()
                                .addInterceptor(new SaltTokenInterceptor())
                                .build())
                        .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build()
                        .create(ICardService.class);
            }
            return cardQiYuService;
        }

    }

    //iot平台
    public IIot getIotService() {
        // This client and the next five use only the shared interceptors from
        // getOkHttpClientBuilder, with no service-specific one added.
        if (iotService == null) {
            iotService = new Retrofit.Builder()
                    .baseUrl("https://iot.vendor.example")
                    .client(getOkHttpClientBuilder()
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IIot.class);
        }
        return iotService;
    }

    public IIotThree getIotThreeService() {
        if (iotThreeService == null) {
            iotThreeService = new Retrofit.Builder()
                    .baseUrl("https://iot-three.vendor.example")
                    .client(getOkHttpClientBuilder()
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IIotThree.class);
        }
        return iotThreeService;
    }

    public IPushData getPushDataService() {
        // Uses the same IPushData interface as getPushDataIpService but is addressed by host name;
        // the two clients are cached independently.
        if (pushDataService == null) {
            pushDataService = new Retrofit.Builder()
                    .baseUrl("http://pushdata-java.vendor.example")
                    .client(getOkHttpClientBuilder()
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IPushData.class);
        }
        return pushDataService;
    }

    //推送至数据平台IP
    public IPushData getPushDataIpService() {
        // Second IPushData client, addressed by a literal IP address; callers choose between the
        // two by which getter they call.
        if (pushDataIpService == null) {
            pushDataIpService = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.71")
                    .client(getOkHttpClientBuilder()
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IPushData.class);
        }
        return pushDataIpService;
    }

    public IOperator getOperatorService() {
        if (operatorService == null) {
            operatorService = new Retrofit.Builder()
                    .baseUrl("https://operators.vendor.example")
                    .client(getOkHttpClientBuilder()
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IOperator.class);
        }
        return operatorService;
    }

    //五代卡服务器
    public IIotFive getIotFiveService() {
        // Built and cached like the other services, with the shared interceptors, mapper and
        // RxJava adapter.
        if (iotFiveService == null) {
            iotFiveService = new Retrofit.Builder()
                    .baseUrl("https://iot-five.vendor.example")
                    .client(getOkHttpClientBuilder()
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IIotFive.class);
        }
        return iotFiveService;
    }

    public IDataUI getDatUIService() {
        // Adds the interceptor from Interceptors.getDataUIParameterEncrypt after the shared ones,
        // so it is the last to handle each request before it goes to the network.
        if (iDataUIService == null) {
            iDataUIService = new Retrofit.Builder()
                    .baseUrl("https://udevice.vendor.example")
                    .client(getOkHttpClientBuilder()
                            .addInterceptor(Interceptors.getDataUIParameterEncrypt())
                            .build())
                    .addConverterFactory(JacksonConverterFactory.create(getMapper()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(IDataUI.class);
        }
        return iDataUIService;
    }

    /**
     * Holder idiom: sInstance is created when this nested class is first loaded, which happens
     * only when getInstance reads it.
     */
    private static class NetWordManagerHolder {
        private static final NetWordManager sInstance = new NetWordManager();
    }
}
