/*
 * Declares the monitoring endpoints as a Retrofit interface, covering cloud-storage orders, plans,
 * events and recordings, firmware updates, friend sharing, families and rooms, device settings,
 * products, login, binding, token checks and call control. Every method returns a cold Observable
 * whose response decodes into HttpResult wrapping the named data type. GET methods pass plain
 * values such as deviceName, userId or familyId as query parameters. POST methods take a prebuilt
 * RequestBody, so the caller assembles the JSON fields for those requests, not this interface.
 * getFriendList sends isShared=0 when a Kotlin caller omits that argument.
 */
package com.mitano.m2m.net.service

import io.reactivex.rxjava3.core.Observable

import com.mitano.m2m.net.data.CloudOrderData
import com.mitano.m2m.net.data.CloudOrderDetailData
import com.mitano.m2m.net.data.CloudPlanData
import com.mitano.m2m.net.data.CloudPlanDetail
import com.mitano.m2m.net.data.CloudPlans
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorBleDevice
import com.mitano.m2m.net.data.MonitorCloudEventData
import com.mitano.m2m.net.data.MonitorCloudVideoData
import com.mitano.m2m.net.data.MonitorDeviceModel
import com.mitano.m2m.net.data.MonitorFamilyData
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.mitano.m2m.net.data.MonitorProductDeviceList
import com.mitano.m2m.net.data.MonitorProductGuidanceData
import com.mitano.m2m.net.data.MonitorRoomData
import com.mitano.m2m.net.data.MonitorSettingData
import com.mitano.m2m.net.data.MonitorShareData
import com.mitano.m2m.net.data.MonitorUserInfoData
import com.mitano.m2m.net.data.MonitorVersionData
import com.mitano.m2m.net.data.WxPayData2
import com.mitano.m2m.net.data.ZhifubaoPay

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 监控协议
 */
interface IMonitor {


    /**
     * 获取订单列表
     */
    @GET("/monitor_order/order_list")
    fun getCloudOrderList(
        @Query("userId") userId: String?
    ): Observable<HttpResult<List<CloudOrderData>>>

    @GET("/monitor_order/order_detail")
    fun getCloudOrderDetail(
        @Query("orderId") orderId: Int?
    ): Observable<HttpResult<CloudOrderDetailData>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_order/create_order")
    fun wxCloudPay(@Body body: RequestBody?): Observable<HttpResult<WxPayData2>>

    /**
     * Uses the same endpoint and JSON headers as wxCloudPay, so the only thing choosing this
     * method changes is that the reply is decoded as HttpResult<ZhifubaoPay>. Use it only with a
     * body whose reply has that shape.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_order/create_order")
    fun zfbCloudPay(@Body body: RequestBody?): Observable<HttpResult<ZhifubaoPay>>



    /**
     * 获取云储存事件列表
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_cs/get_device_cloud_event_list")
    fun getDeviceCloudEventList(@Body body: RequestBody?): Observable<HttpResult<MonitorCloudEventData>>

    /**
     * 获取云储存事件图片
     */
    @GET("/monitor_cs/get_device_cloud_event_image")
    fun getDeviceCloudEventImage(
        @Query("deviceName") deviceName: String?,
        @Query("thumbnail") thumbnail: String?
    ): Observable<HttpResult<String>>

    /**
     * 获取云储存过期套餐列表
     */
    @GET("/monitor_cs/get_device_expired_storage")
    fun getPastPlanList(
        @Query("deviceName") deviceName: String?,
    ): Observable<HttpResult<CloudPlans>>

    /**
     *  获取云储存待生效套餐
     */
    @GET("/monitor_cs/get_device_notactive_storage")
    fun getWaitingUsePlanList(
        @Query("deviceName") deviceName: String?,
    ): Observable<HttpResult<CloudPlans>>

    /**
     *获取设备已购买套餐信息列表
     */
    @GET("/monitor_cs/get_device_storage_detail")
    fun getUsePlanList(
        @Query("deviceName") deviceName: String?,
    ): Observable<HttpResult<CloudPlanDetail>>

    /**
     *获取云视频播放地址
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_cs/get_device_cloud_video_url")
    fun getDeviceCloudVideoUrl(@Body body: RequestBody?): Observable<HttpResult<String>>

    /**
     *设备是否需要更新
     */
    @GET("/device/is_need_update")
    fun getUpdateInfo(
        @Query("deviceName") deviceName: String?,
    ): Observable<HttpResult<Boolean>>

    /**
     * 云储套餐列表
     */
    @GET("/monitor_cs/cs_list")
    fun getPlanList(): Observable<HttpResult<List<CloudPlanData>>>


    /**
     * 获取指定日期的云储存录像
     */
    @GET("/monitor_cs/get_device_cloud_record")
    fun getDeviceCloudRecord(
        @Query("deviceName") deviceName: String?,
        @Query("date") date: String?
    ): Observable<HttpResult<MonitorCloudVideoData>>

    /**
     * 获取有云储存录像的日期
     */
    @GET("/monitor_cs/get_device_cloud_record_date")
    fun getDeviceCloudRecordDate(
        @Query("deviceName") deviceName: String?,
    ): Observable<HttpResult<List<String>>>


    /**
     *获取更新信息
     */
    @GET("/monitor_firmware/check_firmware_update")
    fun getDeviceFirmwareUpdateData(
        @Query("deviceName") deviceName: String?,
        @Query("userId") userId: String?,
    ): Observable<HttpResult<MonitorVersionData>>

    /**
     *执行更新
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_firmware/firmware_update")
    fun postFirmwareUpdate(
        @Body body: RequestBody?
    ): Observable<HttpResult<Any>>

    /**
     *取消分享
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_user/cancel_share_device")
    fun postShareFriendCancel(
        @Body body: RequestBody?
    ): Observable<HttpResult<Any>>


    /**
     *开启/关闭分享
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_user/share_device")
    fun postShareFriend(
        @Body body: RequestBody?
    ): Observable<HttpResult<Any>>

    /**
     *邀请好友
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_user/add_friend")
    fun postAddFriend(
        @Body body: RequestBody?
    ): Observable<HttpResult<Any>>

    /**
     *修改好友昵称
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_user/edit_friend_nickname")
    fun postEditFriendNickname(
        @Body body: RequestBody?
    ): Observable<HttpResult<Any>>

    /**
     *解除关系
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_user/delete_friend")
    fun postDeleteFriend(
        @Body body: RequestBody?
    ): Observable<HttpResult<Any>>

    /**
     *设备信息详情
     */
    @GET("/device/get_device_physical_model_data")
    fun getDevicePhysicalModelData(
        @Query("deviceName") deviceName: String?,
        @Query("userId") userId: String?,
    ): Observable<HttpResult<MonitorDeviceModel>>

    /**
     *设置设备
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/device/set_device")
    fun postSetDevice(
        @Body body: RequestBody?
    ): Observable<HttpResult<Any>>

    /**
     *朋友列表
     */
    @GET("/monitor_user/friend_list")
    fun getFriendList(
        @Query("userId") userId: String?,
        @Query("deviceName") deviceName: String,
        @Query("isShared") isShared: Int = 0
    ): Observable<HttpResult<List<MonitorShareData>>>

    /**
     *获取p2p信息
     */
    @GET("/device/device_p2p_info")
    fun getP2pInfo(
        @Query("deviceName") deviceName: String?,
        @Query("userId") userId: String?,
    ): Observable<HttpResult<MonitorP2pInfo>>

    /**
     *获取家庭列表
     */
    @GET("/monitor_family/family_list")
    fun getFamilyList(
        @Query("userId") userId: String?,
    ): Observable<HttpResult<List<MonitorFamilyData>>>

    /**
     *获取房间列表
     */
    @GET("/monitor_room/room_list")
    fun getRoomList(
        @Query("familyId") familyId: Int?,
    ): Observable<HttpResult<List<MonitorRoomData>>>

    /**
     *创建房间
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_room/create_room")
    fun postCreateRoom(@Body body: RequestBody?): Observable<HttpResult<Any>>

    /**
     *创建家庭
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_family/create_family")
    fun postCreateFamily(@Body body: RequestBody?): Observable<HttpResult<Any>>

    /**
     * 获取设备设置
     */
    @GET("/device/get_device_settings")
    fun getDeviceSettings(
        @Query("deviceName") deviceName: String?
    ): Observable<HttpResult<List<MonitorSettingData>>>

    /**
     * 删除Urora账号
     */
    @GET("/device/clean_urora")
    fun cleanUrora(
        @Query("userId") userId: String
    ): Observable<HttpResult<Any>>

    /**
     * 获取产品详情
     */
    @GET("/product/get_product_detail")
    fun getProductDetail(
        @Query("productId") productId: String?
    ): Observable<HttpResult<MonitorBleDevice>>

    /**
     * 解绑定设备
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/device/device_unbind")
    fun deviceUnbind(@Body body: RequestBody?): Observable<HttpResult<Any>>

    /**
     * 用户信息
     */
    @GET("/monitor_user/info")
    fun getUserInfo(
        @Query("userId") userId: String?
    ): Observable<HttpResult<MonitorUserInfoData>>

    /**
     * 获取产品指导
     */
    @GET("/product/product_guidance")
    fun getProductGuidance(
        @Query("productId") productId: String?
    ): Observable<HttpResult<MonitorProductGuidanceData>>

    /**
     * 获取产品列表
     */
    @GET("/product/product_list")
    fun getProductList(
    ): Observable<HttpResult<MonitorProductDeviceList>>

    /**
     * 登录
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/monitor_user/login")
    fun getMonitorToken(@Body body: RequestBody?): Observable<HttpResult<String>>


    /**
     * 设备绑定
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/device/bind")
    fun postDeviceBind(@Body body: RequestBody?): Observable<HttpResult<String>>

    /**
     * 校验token
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/device/token_verify")
    fun postTokenVerify(@Body body: RequestBody?): Observable<HttpResult<String>>

    /**
     * 呼叫
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/device/call")
    fun call(@Body body: RequestBody?): Observable<HttpResult<Any>>

    /**
     * 挂断
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/device/hangup")
    fun hangup(@Body body: RequestBody?): Observable<HttpResult<Any>>
}
