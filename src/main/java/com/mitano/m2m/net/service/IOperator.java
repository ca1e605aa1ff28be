/*
 * Declares Retrofit GET calls for card-pool device info, white-list query, add and delete,
 * first-network choice, and Wi-Fi name and password change. Every argument, including the new
 * Wi-Fi password, travels as a URL query parameter, and each call passes an integer source.
 */
package com.mitano.m2m.net.service;

import com.mitano.m2m.net.data.DeviceInfoYizheng;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.WhiteData;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Int arguments such as source, type and network are sent as their decimal text, so a zero is sent
 * rather than left out.
 */
public interface IOperator {
    /**
     * The reply is parsed straight into DeviceInfoYizheng rather than an HttpResult wrapper,
     * unlike the other calls here.
     */
    @GET("/cards/YunKaChiGetDeviceInfo")
    Observable<DeviceInfoYizheng> YunKaChiGetDeviceInfo(@Query("iccid") String iccid, @Query("msisdn") String msisdn, @Query("source") int source);

    //获取白名单
    @GET("/cards/get_yd_wt_list")
    Observable<HttpResult<WhiteData>> getWhiteList(@Query("iccid") String iccid, @Query("source") int source);

    //添加白名单
    @GET("/cards/add_yd_wt_list")
    Observable<HttpResult<Object>> addWhiteNumber(@Query("iccid") String iccid, @Query("phones") String phones, @Query("source") int source);

    //删除白名单
    @GET("/cards/del_yd_wt_list")
    Observable<HttpResult<Object>> deleteWhiteNumber(@Query("iccid") String iccid, @Query("phones") String phones, @Query("source") int source, @Query("type") int type);

    //设置首位运营商
    @GET("/cards/YunKaChifirstmnc")
    Observable<HttpResult<Object>> YunKaChifirstmnc(@Query("iccid") String iccid, @Query("msisdn") String msisdn, @Query("source") int source, @Query("network") int network);

    //修改WiFi名称和密码
    @GET("/cards/YunKaChiChangeWifiSsidPwd")
    Observable<HttpResult<Object>> YunKaChiChangeWifiSsidPwd(@Query("iccid") String iccid, @Query("msisdn") String msisdn, @Query("wifissid") String wifissid, @Query("wifipwd") String wifipwd, @Query("source") int source);
}
