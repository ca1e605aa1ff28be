/*
 * Declares Retrofit calls for two card pools. One covers detail lookup, Wi-Fi change and network
 * choice; the other covers card query and operator switch. Query parameters, a JSON body and form
 * fields are each used by at least one call.
 */
package com.mitano.m2m.net.service;

import com.mitano.m2m.net.data.DeviceInfoYuntu;
import com.mitano.m2m.net.data.DeviceInfoZiyou;
import com.mitano.m2m.net.data.HttpResult;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IPushData {

    //自由卡池
    @GET("/apigateway/cardpool/pub/api/getTerminalDetail")
    Observable<DeviceInfoZiyou> ZiYouKaChiGetDeviceInfo(@Query("iccid") String iccid);


    /**
     * Sends the iccid, new SSID and password as query parameters of a GET.
     */
    @GET("/apigateway/cardpool/pub/api/editTerminal")
    Observable<HttpResult<Object>> ZiYouChangeWifiSsidPwd(@Query("iccid") String iccid, @Query("wifissid") String wifissid, @Query("wifipwd") String wifipwd);

    /**
     * The JSON Content-Type here replaces the body's own media type.
     */
    @POST("/chosenet/set")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResult<Object>> ZiYouKaChifirstmnc(@Body RequestBody body);


    //云图卡池
    //查询云图卡池
    @FormUrlEncoded
    @POST("/apigateway/cardpool/yuntu/queryCardInfo")
    Observable<DeviceInfoYuntu> getDeviceInfoYuntu(@Field("jtcid") String jtcid, @Field("type") int source);

    //设置首位运营商
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST(" /apigateway/cardpool/yuntu/switchOperator")
    Observable<HttpResult<Object>> switchOperator(@Field("imei") String jtcid, @Field("operator") int source,@Field("type") int type);
}
