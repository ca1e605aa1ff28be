package com.mitano.m2m.net.service;

import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.XinXunDesData;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The third-generation IoT platform: device info, operator switch and WiFi of its devices. */
public interface IIotThree {

    //设备信息
    @GET("/v1/device/info")
    Observable<HttpResult<List<XinXunDesData>>> getDeviceInfo(@Query("device_num") String deviceNum);

    //切换运营商
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v1/device/switch_operator")
    Observable<HttpResult> switchOperator(@Body RequestBody body);

    //修改WiFi
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v1/device/wifi_update")
    Observable<HttpResult> updateWifi(@Body RequestBody body);
}
