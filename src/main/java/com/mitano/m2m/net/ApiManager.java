package com.mitano.m2m.net;

import api.IotFiveService;
import api.IotManagerService;
import api.IotThreeService;
import api.OperatorsService;
import api.PushDataService;
import api.UcService;
import api.UdeviceService;

import com.aleyn.cache.CacheManager;
import com.aleyn.cache.NetCacheInterceptor;
import com.mitano.m2m.GlobalApplication;
import com.mitano.m2m.intercepter.CardServiceInterceptor;
import com.mitano.m2m.intercepter.InterceptorProvider;
import com.mitano.m2m.intercepter.LivestreamTokenInterceptor;
import com.mitano.m2m.intercepter.MonitorInterceptor;
import com.mitano.m2m.intercepter.TokenInterceptor;
import com.mitano.m2m.intercepter.UcHeaderInterceptor;
import com.mitano.m2m.net.service.ICardService;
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

  public int environment = 0;//0使用https卡服务，其他值使用http卡服务

  private final int timeoutSeconds = 60;
  private UdeviceService udeviceApi;//Udevice接口
  private UdeviceService udeviceNoInterceptorApi;//不带额外拦截器的Udevice接口
  private UcService ucApi;//uc接口
  private ICardService cardService;//卡服务(https)
  private ICardService cardServiceHttp;//卡服务(http)
  private IotManagerService iotManagerApi;
  private IotFiveService iotFiveApi;
  private OperatorsService operatorsApi;//运营商接口
  private IotThreeService iotThreeApi;//IOT平台
  private PushDataService pushDataApi;//推送数据接口
  private PushDataService ipApi;
  private ObjectMapper objectMapper;
  private LivestreamService livestreamService;//直播流
  private IIot iotService;//IOT
  private IMonitor monitorService;//监控服务

  private ApiManager() {
  }

  public static ApiManager getInstance() {
    return SingletonHolder.getInstance();
  }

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

  private OkHttpClient.Builder createHttpClientBuilder() {
    return new OkHttpClient.Builder()
        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .addInterceptor(new NetCacheInterceptor(new CacheManager(new File(GlobalApplication.getInstance().getCacheDir(), "okHttpCache"), 10 * 1024 * 1024)))
        .addInterceptor(InterceptorProvider.createCommonInterceptor());
  }

  public ICardService getCardService() {
    if (environment == 0) {
      if (cardService == null) {
        cardService = new Retrofit.Builder()
            .baseUrl("https://cardserverapi.service.example")
            .client(createHttpClientBuilder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new CardServiceInterceptor())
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
            .client(createHttpClientBuilder().addInterceptor(new TokenInterceptor()).build())
            .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ICardService.class);
      }
      return cardServiceHttp;
    }
  }

  public UdeviceService getUdeviceApi() {
    if (udeviceApi == null) {
      udeviceApi = new Retrofit.Builder()
          .baseUrl("https://udevice.service.example")
          .client(createHttpClientBuilder().addInterceptor(InterceptorProvider.createUdeviceInterceptor()).build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(UdeviceService.class);
    }
    return udeviceApi;
  }

  public UdeviceService getUdeviceNoInterceptorApi() {
    if (udeviceNoInterceptorApi == null) {
      udeviceNoInterceptorApi = new Retrofit.Builder()
          .baseUrl("https://udevice.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(UdeviceService.class);
    }
    return udeviceNoInterceptorApi;
  }

  public IotFiveService getIotFiveApi() {
    if (iotFiveApi == null) {
      iotFiveApi = new Retrofit.Builder()
          .baseUrl("https://iot-five.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IotFiveService.class);
    }
    return iotFiveApi;
  }

  public IotManagerService getIotManagerApi() {
    if (iotManagerApi == null) {
      iotManagerApi = new Retrofit.Builder()
          .baseUrl("https://iotmanager.service.example")
          .client(createHttpClientBuilder().addInterceptor(new TokenInterceptor()).build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IotManagerService.class);
    }
    return iotManagerApi;
  }

  public IotManagerService getIotManagerScalarApi() {
    if (iotManagerApi == null) {
      iotManagerApi = new Retrofit.Builder()
          .baseUrl("https://iotmanager.service.example")
          .client(createHttpClientBuilder().addInterceptor(new TokenInterceptor()).build())
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IotManagerService.class);
    }
    return iotManagerApi;
  }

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

  public IotThreeService getIotThreeApi() {
    if (iotThreeApi == null) {
      iotThreeApi = new Retrofit.Builder()
          .baseUrl("https://iot-three.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(IotThreeService.class);
    }
    return iotThreeApi;
  }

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

  public OperatorsService getOperatorsApi() {
    if (operatorsApi == null) {
      operatorsApi = new Retrofit.Builder()
          .baseUrl("https://operators.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(OperatorsService.class);
    }
    return operatorsApi;
  }

  public PushDataService getIpApi() {
    if (ipApi == null) {
      ipApi = new Retrofit.Builder()
          .baseUrl("http://203.0.113.10")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(PushDataService.class);
    }
    return ipApi;
  }

  public PushDataService getPushDataApi() {
    if (pushDataApi == null) {
      pushDataApi = new Retrofit.Builder()
          .baseUrl("http://pushdata-java.service.example")
          .client(createHttpClientBuilder().build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(PushDataService.class);
    }
    return pushDataApi;
  }

  public UcService getUcApi() {
    if (ucApi == null) {
      ucApi = new Retrofit.Builder()
          .baseUrl("https://uc-api.service.example")
          .client(createHttpClientBuilder()
              .addInterceptor(InterceptorProvider.createUcInterceptor())
              .addInterceptor(new UcHeaderInterceptor())
              .build())
          .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
          .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
          .build()
          .create(UcService.class);
    }
    return ucApi;
  }

  private static abstract class SingletonHolder {

    private final static ApiManager instance = new ApiManager();

    static ApiManager getInstance() {
      return instance;
    }
  }
}
