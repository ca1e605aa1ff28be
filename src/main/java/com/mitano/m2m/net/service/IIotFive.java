/*
 * Declares Retrofit calls for device usage and info, binding, plan and SIM lookups, device
 * control, speed-test upload, message review and upload, location updates and payment orders, each
 * returned as an RxJava Observable. Read calls pass their arguments as query parameters. Control,
 * upload and payment calls post a RequestBody that the caller fills in. Every method sets a
 * requestUrl header to the same host; Retrofit treats it as an ordinary header and reads no
 * address from it, so the address comes from the base URL of the Retrofit instance. Most paths
 * begin with "/" and resolve from the host root, but updateLocation's path has no leading slash
 * and so resolves against the base URL's path.
 */
package com.mitano.m2m.net.service;

import com.mitano.m2m.net.data.AllPlanData;
import com.mitano.m2m.net.data.DeviceMapData;
import com.mitano.m2m.net.data.DeviceUsageData;
import com.mitano.m2m.net.data.FiveNewCoupon;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.IotFiveResult;
import com.mitano.m2m.net.data.NewDeviceData;
import com.mitano.m2m.net.data.SimInfoList;
import com.mitano.m2m.net.data.WxPayData;
import com.mitano.m2m.net.data.WxPayData2;
import com.mitano.m2m.net.data.XinXunDesData;
import com.mitano.m2m.net.data.ZhifubaoPay;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IIotFive {

    //获取设备用量
    @Headers("requestUrl: https://api.iot-platform.example")
    @GET("/v1/weixin/device/usage")
    Observable<HttpResult<DeviceUsageData>> getUsage(@Query("imei") String imei);

    //设备信息
    @GET("/v1/weixin/get_def_device_info")
    @Headers("requestUrl: https://api.iot-platform.example")
    Observable<NewDeviceData> getDeviceInfo(@Query("uuid") String uuid);

    /**
     * Asks for the new-act qualification of the given imei and reads the reply as FiveNewCoupon;
     * the second argument, named uuid here, goes out as the user_id query parameter. Retrofit
     * leaves a query parameter out when its argument is null, so passing null for either one sends
     * the request without that parameter.
     */
    @Headers("requestUrl: https://api.iot-platform.example")
    @GET("/v1/weixin/have_new_act_qualifications")
    Observable<HttpResult<FiveNewCoupon>> haveNewActQualifications(@Query("imei") String imei, @Query("user_id") String uuid);

   //绑定设备
    @Headers("requestUrl: https://api.iot-platform.example")
    @GET("/v1/weixin/deviceBind")
    Observable<HttpResult> deviceBind(@Query("imei") String imei,@Query("uuid") String uuid,@Query("mobile") String mobile);

    /** Binding from the app: the same request with the source of the binding. */
    @Headers("requestUrl: https://api.iot-platform.example")
    @GET("/v1/weixin/deviceBind")
    Observable<IotFiveResult<String>> deviceBind(@Query("imei") String imei, @Query("uuid") String uuid, @Query("mobile") String mobile, @Query("source") String source);

    //设备地图
    @Headers("requestUrl: https://api.iot-platform.example")
    @GET("/v1/weixin/device/map")
    Observable<HttpResult<List<DeviceMapData>>> getDeviceMap(@Query("longitude") double longitude, @Query("latitude") double latitude);

    //获取计划流量卡计划
    @Headers("requestUrl: https://api.iot-platform.example")
    @GET("/v1/weixin/v2_plans")
    Observable<HttpResult<List<AllPlanData>>> getPlans(@Query("imei") String imei);

    //获取流量卡计划
    @Headers("requestUrl: https://api.iot-platform.example")
    @GET("/v1/weixin/plans")
    Observable<HttpResult<List<AllPlanData>>> getPlans2(@Query("imei") String imei);

    //获取对应流量卡
    @Headers("requestUrl: https://api.iot-platform.example")
    @GET("/v1/weixin/sim_info")
    Observable<HttpResult<List<SimInfoList>>> getSimList(@Query("imei") String imei, @Query("uuid") String uuid);

    //获取主子设备
    @Headers("requestUrl: https://api.iot-platform.example")
    @GET("/v1/terminal/list")
    Observable<HttpResult<List<XinXunDesData>>> getDeviceTerminal(@Query("imei") String imei);

    //WiFi设置分配
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/weixin/device/wifi_edit")
    Observable<HttpResult> sendWifiEdit(@Body RequestBody body);

    //重启
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/weixin/device/restart")
    Observable<HttpResult> restart(@Body RequestBody body);

    //关机
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/weixin/device/shut_down")
    Observable<HttpResult> shutDown(@Body RequestBody body);

    //恢复出厂
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/weixin/device/restore_factory")
    Observable<HttpResult> restoreFactory(@Body RequestBody body);

    //切卡
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/weixin/device/operator_switch")
    Observable<HttpResult> operatorSwitch(@Body RequestBody body);


    //修改WiFi
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/weixin/device/wifi_update")
    Observable<HttpResult> updateDeviceWifi(@Body RequestBody body);

    //测速结果上传
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/weixin/speed_test/upload")
    Observable<HttpResult> uploadSpeedTest(@Body RequestBody body);

    //对话内容审核
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/deepseek/msg_review")
    Observable<HttpResult<Boolean>> msgReview(@Body RequestBody body);

    //对话记录上传
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/deepseek/msg_upload")
    Observable<HttpResult<Object>> msgUpload(@Body RequestBody body);

    //定位
    @Headers("requestUrl: https://api.iot-platform.example")
    @POST("v1/weixin/location/update")
    Observable<HttpResult<FiveNewCoupon>> updateLocation(@Body RequestBody body);

    /**
     * 支付宝支付
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/pays/weixin/create")
    Observable<HttpResult<ZhifubaoPay>> payZhiFuBao(@Body RequestBody body);

    /**
     * 设备套餐支付宝下单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/pays/alipay/create_order")
    Observable<HttpResult<ZhifubaoPay>> createAliPayOrder(@Body RequestBody body);

    /**
     * 设备套餐微信下单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/pays/weixin/create_order")
    Observable<HttpResult<WxPayData2>> createWxPayOrder(@Body RequestBody body);

    /**
     * 微信支付
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "requestUrl: https://api.iot-platform.example"})
    @POST("/v1/pays/weixin/create")
    Observable<HttpResult<WxPayData2>> payWeiXin(@Body RequestBody body);

}
