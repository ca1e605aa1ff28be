package com.mitano.m2m.net.service;

import com.mitano.m2m.net.data.HomeDeviceData2;
import com.mitano.m2m.net.data.HomeDeviceTypeData;
import com.mitano.m2m.net.data.HomeICCIDData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.WeatherData;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Every call but getDate posts a RequestBody the caller builds, so this interface fixes neither
 * its content type nor its fields. The leading "/" makes each path resolve from the base URL's host root, not
 * from its path. Each subscription sends the request again, so subscribing twice to an upload or
 * delete repeats it.
 */
public interface IDataUI {

    //Iccid 批量上传
    @POST("/user_devices/upload_iccid_record")
    Observable<HttpResult<Object>> uploadICCID(@Body RequestBody body);

    //Iccid 批量删除
    @POST("/user_devices/del_iccid_record")
    Observable<HttpResult<Object>> deleteICCID(@Body RequestBody body);

    //iccid 列表记录
    @POST("/user_devices/get_iccid_record")
    Observable<HttpResult<List<HomeICCIDData>>> getICCIDLists(@Body RequestBody body);

    //iccid  费率
    @POST("/user_devices/getIccidRecordRate")
    Observable<HttpResult<List<HomeICCIDData>>> getICCIDLists2(@Body RequestBody body);

    //Device 列表记录
    @POST("/user_devices/devicesList")
    Observable<HttpResult<List<HomeDeviceData2>>> getDeviceLists(@Body RequestBody body);

    //Device 费率
    @POST("/user_devices/getDeviceRate")
    Observable<HttpResult<List<HomeDeviceData2>>> getDeviceLists2(@Body RequestBody body);

    //Device 上传
    @POST("/user_devices/uploadDevices")
    Observable<HttpResult<Object>> uploadDevices(@Body RequestBody body);

    //Device 删除
    @POST("/user_devices/deleteDevice")
    Observable<HttpResult<Object>> deleteDevice(@Body RequestBody body);

    //服务器日期
    @GET("/user_devices/getDate")
    Observable<HttpResult<String>> getDate();

    //可添加的设备类型
    @POST("/user_devices/getUploadDeviceType")
    Observable<HttpResult<List<HomeDeviceTypeData>>> getUploadDeviceType(@Body RequestBody body);

    //天气
    @POST("/user_devices/getWeather")
    Observable<HttpResult<WeatherData>> getWeather(@Body RequestBody body);

    //摄像头昵称
    @POST("/user_devices/setMonitorNickname")
    Observable<HttpResult<Object>> setMonitorNickname(@Body RequestBody body);

    //手表解绑
    @POST("/user_devices/unbindDevice")
    Observable<HttpResult<Object>> unbindDevice(@Body RequestBody body);

    //手表上传
    @POST("/user_devices/uploadWatchDevice")
    Observable<HttpResult<Object>> uploadWatchDevice(@Body RequestBody body);
}
