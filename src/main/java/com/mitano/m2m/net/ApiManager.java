/*
 * Builds and caches one Retrofit client per backend service, each handed out by a lazily filled
 * getter on a single shared instance. Every getter starts from createHttpClientBuilder, which sets
 * the common timeouts and the redirect, disk cache and logging interceptors. The getter then
 * appends any service-specific interceptors and builds the client. All clients share one
 * ObjectMapper from createObjectMapper and the RxJava3 call adapter, so service methods return Rx
 * types decoded by Jackson. getCardService reads the public environment field on every call, so
 * changing that field switches between two separately cached card clients.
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

public class ApiManager {

  /**
   * Read on each getCardService call, not at build time, so changing it later switches clients at
   * once. Each variant is built once and kept, so flipping the value back returns the earlier
   * instance.
   */
  public int environment = 0;//0使用https卡服务，其他值使用http卡服务

  /**
   * Used for the connect, write and read timeouts of every client. A phase that stalls past 60
   * seconds surfaces as SocketTimeoutException, which BaseObserver turns into its timeout toast.
   */
  private final int timeoutSeconds = 60;
  private IDataUI udeviceApi;//Udevice接口
  private IDataUI udeviceNoInterceptorApi;//不带额外拦截器的Udevice接口
  private IUserCenter ucApi;//uc接口
  private ICardService cardService;//卡服务(https)
  private ICardService cardServiceHttp;//卡服务(http)
  private IIotManager iotManagerApi;
  /**
   * Same interface and host as iotManagerApi but with the scalars converter ahead of Jackson, kept
   * in its own field so both variants can be used side by side.
   */
  private IIotManager iotManagerScalarApi;
  private IIotFive iotFiveApi;
  private IOperator operatorsApi;//运营商接口
  private IIotThree iotThreeApi;//IOT平台
  private IPushData pushDataApi;//推送数据接口
  /**
   * Second IPushData client, pointed at a fixed numeric IP base URL instead of the push-data host,
   * and cached apart from pushDataApi.
   */
  private IPushData ipApi;
  /**
   * Built once by createObjectMapper and then shared by every converter factory this class
   * creates.
   */
  private ObjectMapper objectMapper;
  private LivestreamService livestreamService;//直播流
  private IIot iotService;//IOT
  private IMonitor monitorService;//监控服务

  /**
   * Private, so the only instance is the one created by SingletonHolder.
   */
  private ApiManager() {
  }

  /**
   * Returns the single instance held by SingletonHolder, which is where all the cached clients
   * live.
   */
  public static ApiManager getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * Lazily builds the shared mapper. Unknown JSON fields are ignored, a lone value is accepted
   * where a list is expected, and an empty string given for an object becomes null. Numbers are
   * written as strings, so a field holding 5 is sent as "5".
   */
  private ObjectMapper createObjectMapper() {
    if (objectMapper == null) {
      objectMapper = new ObjectMapper()
          .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
          .configure(JsonGenerator.Feature.WRITE_NUMBERS_AS_STRINGS, true)
          .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
          .configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
          .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
          .enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
    }
    return objectMapper;
  }

  /**
   * Returns a fresh builder on each call, so a getter can append its own interceptors without
   * touching other clients. Application interceptors run in the order added: redirect first, then
   * the disk cache, then logging, then whatever the caller appends. The cache sits in okHttpCache
   * under the app cache dir with a limit of 10 * 1024 * 1024 = 10485760 bytes. Because logging
   * comes before the caller's interceptors, the logged request is the one before they change it.
   */
  private OkHttpClient.Builder createHttpClientBuilder() {
    return new OkHttpClient.Builder()
        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .addInterceptor(new ServerRedirect())
        .addInterceptor(new NetCacheInterceptor(new CacheManager(new File(GlobalApplication.getInstance().getCacheDir(), "okHttpCache"), 10 * 1024 * 1024)))
        .addInterceptor(Interceptors.getLoggingInterceptor());
  }

  /**
   * When environment is 0, builds the HTTPS variant once, with DataMsgInterceptor running after
   * SaltTokenInterceptor. Any other value builds the HTTP variant with SaltTokenInterceptor alone.
   * A service returned earlier keeps pointing at its own host after environment changes.
   */
  public ICardService getCardService() {
    if (environment == 0) {
      if (cardService == null) {
        cardService = new Retrofit.Builder()
            .baseUrl("https://cardserverapi.service.example")
            .client(createHttpClientBuilder()
                .addInterceptor(new SaltTokenInterceptor())
                .addInterceptor(new DataMsgInterceptor())
                .build())
            .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ICardService.class);
      }
      return cardService;
    } else {
      if (cardServiceHttp == null) {
        cardServiceHttp = new Retrofit.Builder()
            .baseUrl("http://cardserver.alt-service.example")
            .client(createHttpClientBuilder().addInterceptor(new SaltTokenInterceptor()).build())
            .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ICardService.class);
      }
      return cardServiceHttp;
    }
  }

  /**
   * Udevice client whose requests also pass through the DataUI parameter interceptor from
   * Interceptors, after the common chain.
   */
  public IDataUI getUdeviceApi() {
    if (udeviceApi == null) {
      udeviceApi = new Retrofit.Builder()
          .baseUrl("https://udevice.service.example")
          .client(createHttpClientBuilder().addInterceptor(Interceptors.getDataUIParameterEncrypt()).build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IDataUI.class);
    }
    return udeviceApi;
  }

  /**
   * Same host and interface as getUdeviceApi but with only the common interceptors, cached in its
   * own field so both can be used.
   */
  public IDataUI getUdeviceNoInterceptorApi() {
    if (udeviceNoInterceptorApi == null) {
      udeviceNoInterceptorApi = new Retrofit.Builder()
          .baseUrl("https://udevice.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IDataUI.class);
    }
    return udeviceNoInterceptorApi;
  }

  /**
   * Client with only the common interceptors, built on the first call and reused after that.
   */
  public IIotFive getIotFiveApi() {
    if (iotFiveApi == null) {
      iotFiveApi = new Retrofit.Builder()
          .baseUrl("https://iot-five.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IIotFive.class);
    }
    return iotFiveApi;
  }

  /**
   * Appends SaltTokenInterceptor after the common chain. Bodies are converted by Jackson only,
   * unlike getIotManagerScalarApi.
   */
  public IIotManager getIotManagerApi() {
    if (iotManagerApi == null) {
      iotManagerApi = new Retrofit.Builder()
          .baseUrl("https://iotmanager.service.example")
          .client(createHttpClientBuilder().addInterceptor(new SaltTokenInterceptor()).build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IIotManager.class);
    }
    return iotManagerApi;
  }

  /**
   * Retrofit asks converter factories in the order added. String and primitive bodies are
   * therefore handled by the scalars converter, and every other type falls through to Jackson. The
   * interceptor chain is the same as in getIotManagerApi.
   */
  public IIotManager getIotManagerScalarApi() {
    if (iotManagerScalarApi == null) {
      iotManagerScalarApi = new Retrofit.Builder()
          .baseUrl("https://iotmanager.service.example")
          .client(createHttpClientBuilder().addInterceptor(new SaltTokenInterceptor()).build())
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IIotManager.class);
    }
    return iotManagerScalarApi;
  }

  /**
   * Also registers the scalars converter before Jackson, so String results come back as raw text.
   * It adds no interceptors beyond the common chain.
   */
  public IIot getIotService() {
    if (iotService == null) {
      iotService = new Retrofit.Builder()
          .baseUrl("https://iot.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IIot.class);
    }
    return iotService;
  }

  /**
   * Client with only the common interceptors, built once on first use.
   */
  public IIotThree getIotThreeApi() {
    if (iotThreeApi == null) {
      iotThreeApi = new Retrofit.Builder()
          .baseUrl("https://iot-three.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IIotThree.class);
    }
    return iotThreeApi;
  }

  /**
   * LivestreamTokenInterceptor is appended last, so it runs after the redirect, cache and logging
   * interceptors.
   */
  public LivestreamService getLivestreamService() {
    if (livestreamService == null) {
      livestreamService = new Retrofit.Builder()
          .baseUrl("https://broadcast.service.example")
          .client(createHttpClientBuilder().addInterceptor(new LivestreamTokenInterceptor()).build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(LivestreamService.class);
    }
    return livestreamService;
  }

  /**
   * MonitorInterceptor is appended after the common chain, built once on first use.
   */
  public IMonitor getMonitorService() {
    if (monitorService == null) {
      monitorService = new Retrofit.Builder()
          .baseUrl("https://monitor.service.example")
          .client(createHttpClientBuilder().addInterceptor(new MonitorInterceptor()).build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IMonitor.class);
    }
    return monitorService;
  }

  /**
   * Client with only the common interceptors, built once on first use.
   */
  public IOperator getOperatorsApi() {
    if (operatorsApi == null) {
      operatorsApi = new Retrofit.Builder()
          .baseUrl("https://operators.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IOperator.class);
    }
    return operatorsApi;
  }

  /**
   * IPushData client against a fixed plain-HTTP IP host. It is a separate instance from
   * getPushDataApi even though the interface is the same.
   */
  public IPushData getIpApi() {
    if (ipApi == null) {
      ipApi = new Retrofit.Builder()
          .baseUrl("http://203.0.113.10")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IPushData.class);
    }
    return ipApi;
  }

  /**
   * Plain-HTTP push-data client with only the common interceptors.
   */
  public IPushData getPushDataApi() {
    if (pushDataApi == null) {
      pushDataApi = new Retrofit.Builder()
          .baseUrl("http://pushdata-java.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IPushData.class);
    }
    return pushDataApi;
  }

  /**
   * The sign interceptor runs before ErrorResponseInterceptor, so the request is already signed
   * when ErrorResponseInterceptor gets it. On the way back, ErrorResponseInterceptor sees the
   * response first.
   */
  public IUserCenter getUcApi() {
    if (ucApi == null) {
      ucApi = new Retrofit.Builder()
          .baseUrl("https://uc-api.service.example")
          .client(createHttpClientBuilder()
              .addInterceptor(Interceptors.getSignInterceptor())
              .addInterceptor(new ErrorResponseInterceptor())
              .build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IUserCenter.class);
    }
    return ucApi;
  }

  /**
   * Holder idiom. The JVM initializes this class, and so creates the single ApiManager, once, on
   * the first getInstance call.
   */
  private static abstract class SingletonHolder {

    private final static ApiManager instance = new ApiManager();

    static ApiManager getInstance() {
      return instance;
    }
  }
}
