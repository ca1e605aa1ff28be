/*
 * Declares the HTTP endpoints for IMEI-keyed card devices, account binding and payment options as
 * a Retrofit interface, so Retrofit supplies the implementation at runtime rather than a class
 * here. Each method only builds an Observable, and nothing reaches the network until the caller
 * subscribes to it. Reads use GET with @Query parameters, and changes use POST with @FormUrlEncoded
 * @Field parameters sent as a form body. Most results come back wrapped in HttpResult or
 * HttpResult2, but the command list and the main-number check decode straight into MedicineDevInfo
 * and DeviceData.
 */
package com.mitano.m2m.net.service

import io.reactivex.rxjava3.core.Observable

import com.mitano.m2m.net.data.DeviceData
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.HttpResult2
import com.mitano.m2m.net.data.MedicineDevInfo
import com.mitano.m2m.net.data.MedicineImei
import com.mitano.m2m.net.data.MedicineImeiInfo
import com.mitano.m2m.net.data.MedicineManager
import com.mitano.m2m.net.data.WeiXinAndZhiFu

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IIot {


    /**
     * 取卡机imei的绑定信息列表
     */
    @GET("/v1/zhineng_watch/zhineng_watch_manager_user_list")
    fun getManagerUserList(
        @Query("imei") imei: String?
    ): Observable<HttpResult2<List<MedicineManager>>>

    /**
     * 修改账号权限
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/v1/zhineng_watch/get_zhineng_card_update_manager")
    fun editMangerUser(
        @Field("imei") imei: String?,
        @Field("user_id") userId: Int,
        @Field("is_del") isDel: Int,
        @Field("id") id: Int,
        @Field("relation") relation: String,
    ): Observable<HttpResult2<Any>>

    /**
     *邀请码绑定
     */
    @GET("/v1/zhineng_watch/get_zhineng_card_bind_yaoqing")
    fun getMangerUserInvite(
        @Query("imei") imei: String?,
        @Query("user_id") user_id: String?,
        @Query("relation") relation: String?,
        @Query("mobile") mobile: String?,
    ): Observable<HttpResult2<Any>>


    /**
     * 绑定用户
     */
    @GET("/v1/zhineng_watch/get_zhineng_card_bind")
    fun getMedicineCardBind(
        @Query("imei") imei: String?,
        @Query("user_id") user_id: String?,
        @Query("relation") relation: String?
    ): Observable<HttpResult<Any>>

    /**
     * 获取取药机在线信息
     */
    @GET("/v1/zhineng_watch/zhineng_watch_location_info")
    fun getMedicineCardInfo(
        @Query("imei") imei: String?
    ): Observable<HttpResult2<MedicineImeiInfo>>

    /**
     * 一个主号，+多个副号  解绑所有
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/v1/zhineng_watch/zhineng_card_unbind")
    fun unBindMedicine(
        @Field("imei") imei: String?,
        @Field("user_id") userId: Int
    ): Observable<HttpResult2<Any>>


    /**
     * 查询指令和联系人
     */
    @GET("/v1/zhineng_watch/zhineng_watch_get_commandlist")
    fun getMedicineDevInfo(
        @Query("imei") imei: String?
    ): Observable<MedicineDevInfo>

    /**
     * 一个主号，+多个副号  查询所有imei
     */
    @GET("/v1/zhineng_watch/get_zhineng_card")
    fun getMedicineCard(
        @Query("imei") imei: String?,
        @Query("user_id") user_id: String?
    ): Observable<HttpResult2<MedicineImei>>

    /**
     * 编辑定时报点
     */
    @FormUrlEncoded
    @POST("/v1/zhineng_watch/zhineng_card_set_location")
    fun editMedicineTimeUp(
        @Field("imei") imei: String?,
        @Field("user_id") userId: String?,
        @Field("location_data") locationData: String?
    ): Observable<HttpResult2<Any>>

    /**
     * 编辑设备信息
     */
    @FormUrlEncoded
    @POST("/v1/zhineng_watch/zhineng_card_device_update")
    fun editMedicineDevInfo(
        @Field("imei") imei: String?,
        @Field("user_id") userId: String?,
        @Field("nickname") nickname: String?,
        @Field("mobile") mobile: String?
    ): Observable<HttpResult2<Any>>

    /**
     * 编辑通讯录
     */
    @FormUrlEncoded
    @POST("/v1/zhineng_watch/zhineng_card_tongxunlu")
    fun editMedicineLinkMan(
        @Field("imei") imei: String?,
        @Field("user_id") userId: String?,
        @Field("phone_list") phoneList: String?
    ): Observable<HttpResult2<Any>>

    /**
     * 编辑SOS一键求救号码
     */
    @FormUrlEncoded
    @POST("/v1/zhineng_watch/zhineng_card_set_sos")
    fun editMedicineSOS(
        @Field("imei") imei: String?,
        @Field("user_id") userId: String?,
        @Field("phone1") phone1: String?,
        @Field("phone2") phone2: String?,
        @Field("phone3") phone3: String?
    ): Observable<HttpResult2<Any>>

    /**
     * 编辑拨出电话
     */
    @FormUrlEncoded
    @POST("/v1/zhineng_watch/zhineng_card_bochu")
    fun editMedicineCallPhone(
        @Field("imei") imei: String?,
        @Field("user_id") userId: String?,
        @Field("phone") phone: String?
    ): Observable<HttpResult2<Any>>

    /**
     * 编辑其他功能
     */
    @FormUrlEncoded
    @POST("/v1/zhineng_watch/zhineng_card_chongqi")
    fun editMedicineOtherFun(
        @Field("imei") imei: String?,
        @Field("user_id") userId: String?,
        @Field("chongqi_type") type: String?
    ): Observable<HttpResult2<Any>>

    /**
     * 获取当前登陆用户是否是绑定定位卡的主号   0否  1是
     */
    @GET("v1/weixin/get_res_by_imei")
    fun getResByImei(@Query("imei") imei: String?): Observable<DeviceData>


    /**
     * 取服务器支持的支付模式
     */
    @GET("/v1/weixin/app_weixin_zhifu")
    fun getWeiXinAndZhiFu(): Observable<HttpResult<WeiXinAndZhiFu>>



}
