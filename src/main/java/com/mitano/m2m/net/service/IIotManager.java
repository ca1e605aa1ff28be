/*
 * Declares Retrofit calls for ad, game, release, customer-service, entertainment and guidance
 * configuration, each returned as an RxJava Observable. A call taking a @QueryMap sends each map
 * entry as a query parameter, and Retrofit rejects a null map or a null value with an
 * IllegalArgumentException. Paths that carry ?get_source=0 keep that fixed parameter, and any map
 * entries are added after it.
 */
package com.mitano.m2m.net.service;

import com.mitano.m2m.net.data.AdsMsgData;
import com.mitano.m2m.net.data.CustomerServiceData;
import com.mitano.m2m.net.data.GameMsgData;
import com.mitano.m2m.net.data.GameVersionData;
import com.mitano.m2m.net.data.GuidanceData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.IotAdsData;
import com.mitano.m2m.net.data.IotBaseRep;
import com.mitano.m2m.net.data.IotEntertainment;
import com.mitano.m2m.net.data.UpdateSDKData;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * ads_conf hands back the raw ResponseBody unparsed, so its caller reads and closes it; the other
 * calls get a typed result.
 */
public interface IIotManager {
    //广告配置
    @GET("/ads/ads_conf")
    Observable<ResponseBody> ads_conf(@QueryMap Map<String, String> map);

    /*******************************************************************************
     *                                首页&公共api
     ******************************************************************************/
    //获取首页海报
    @GET("/ads/app_ads_conf?get_source=0")
    Observable<IotBaseRep<IotAdsData>> getAds(@QueryMap Map<String, String> map);


    /**
     * Sends is_effective as the int's decimal text alongside ads_type, so zero is still sent; the
     * one-argument overload below leaves is_effective out.
     */
    @GET("/new_config/ads_conf")
    Observable<HttpResult<AdsMsgData>> getAdsConf(@Query("is_effective") int is_effective, @Query("ads_type") String ads_type);

    /** The same ads config, only the ad type given (is_effective left out). */
    @GET("/new_config/ads_conf")
    Observable<HttpResult<AdsMsgData>> getAdsConf(@Query("ads_type") String ads_type);

    /**
     * Builds the same request as the two-argument getAdsConf and differs from it only in name.
     */
    @GET("/new_config/ads_conf")
    Observable<HttpResult<AdsMsgData>> getAdsConf2(@Query("is_effective") int is_effective, @Query("ads_type") String ads_type);

    //游戏配置
    @GET("/new_config/game_conf")
    Observable<HttpResult<GameMsgData>> gameMsgData();

    /**
     * The time argument goes out as the search parameter; a null time leaves it out, which gives
     * the same request as the no-argument call.
     */
    @GET("/new_config/game_conf")
    Observable<HttpResult<GameMsgData>> gameMsgData(@Query("search") String time);

    /**
     * Takes no arguments and reads the game config version into GameVersionData.
     */
    @GET("/new_config/game_conf_version")
    Observable<HttpResult<GameVersionData>> getOpenGame();

    //获取app版本更新
    @GET("/app_release/info")
    Observable<HttpResult<UpdateSDKData>> geAppReleaseInfo(@Query("type") int type);

    //发送app升级成功
    @POST("/app_release/upgrade_success")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResult> sendUpgradeSuccess(@Body RequestBody body);

    //获取发送的客服热线数据
    @GET("/csc/front_csc_conf")
    Observable<HttpResult<CustomerServiceData>> getCustomerServiceData(@Query("platform_type") int platform_type);

    //获取娱乐配置list
    @GET("/entertainment/app_index_entertainment_conf?get_source=0")
    Observable<IotBaseRep<IotEntertainment>> getEntertainment();

    //获取引导数据
    @GET("/guidance/get/guidance")
    Observable<HttpResult<GuidanceData>> getGuidanceData();

}
