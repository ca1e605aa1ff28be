/*
 * Declares Retrofit calls for the user account: code sending, phone and wx authorization login,
 * binding, user info, logout, profile edits, token refresh, operator and IP lookup, image upload,
 * and paged bill and coupon lists. Posts are form-encoded from @Field arguments, and gets pass
 * @Query arguments. None of these calls adds headers of its own, and each is returned as an RxJava
 * Observable.
 */
package com.mitano.m2m.net.service;

import com.mitano.m2m.net.data.AccountData;
import com.mitano.m2m.activity.deepSeek.ApiKey;
import com.mitano.m2m.net.data.CouponData;
import com.mitano.m2m.net.data.EventStatus;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.UserData;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IUserCenter {

    //发送验证码
    @POST("/v2/verify/send")
    @FormUrlEncoded
    Observable<HttpResult<Object>> sendCode(@Field("mobile") String mobile);

    //发送验证码登录
    @POST("/v2/app/auth/mobile-login")
    @FormUrlEncoded
    Observable<HttpResult<Object>> loginByPhone(@Field("mobile") String mobile, @Field("code") String code);

    //微信登陆
    @POST("/v2/app/auth/authorize-login-wx")
    @FormUrlEncoded
    Observable<HttpResult<Object>> authorizeLoginWx(@Field("appid") String appid, @Field("secret") String secret,
                                                    @Field("code") String code, @Field("grant_type") String grant_type);

    /**
     * Makes the same authorization login as the four-argument form and adds user_id as a fifth
     * form field; a null user_id drops that field, leaving the body the four-argument call sends.
     */
    @POST("/v2/app/auth/authorize-login-wx")
    @FormUrlEncoded
    Observable<HttpResult<Object>> authorizeLoginWx(@Field("appid") String appid, @Field("secret") String secret,
                                                    @Field("code") String code, @Field("grant_type") String grant_type, @Field("user_id") String user_id);

    //绑定手机号
    @POST("/v2/user/bind")
    @FormUrlEncoded
    Observable<HttpResult> bindPhone(@Field("mobile") String mobile, @Field("code") String code, @Field("from") String from,
                                        @Field("uuid") String uuid, @Field("nickname") String nickname, @Field("gender") int gender,
                                        @Field("avatar") String avatar);

    //未绑定请求绑定
    @FormUrlEncoded
    @POST("/v2/user/manual-bind-third-info")
    Observable<HttpResult<Object>> bindWx(@Field("mobile") String mobile, @Field("from") String from,
                                          @Field("uuid") String uuid, @Field("nickname") String nickname, @Field("gender") int gender,
                                          @Field("avatar") String avatar);

    //获取用户信息
    @GET("/v2/user/info")
    Observable<HttpResult<UserData>> getUserInfo();

    //注销登录
    @FormUrlEncoded
    @POST("/v2/app/auth/mobile-logout")
    Observable<HttpResult<Object>> unsubscribe(@Field("code") String code);

    //修改用户信息
    @FormUrlEncoded
    @POST("/v2/user/edit-info")
    Observable<HttpResult<Object>> updateUserInfo(@Field("nickname") String nickname, @Field("userCenterId") String userCenterId, @Field("avatar") String avatar);

    //获取绑定的第三方平台
    @GET("/v2/user/bind-third-platform")
    Observable<HttpResult<Object>> getBindInfo();

    //刷新token
    @GET("/v2/auth/refresh")
    Observable<HttpResult<Object>> refreshToken();

    /** The same refresh, its data read as the new token text. */
    @GET("/v2/auth/refresh")
    Observable<HttpResult<String>> getLoginToken();

    /**
     * This is the third call on /v2/auth/refresh. This call and refreshToken read the data as
     * Object, while getLoginToken reads it as a String, so the request is identical each time and
     * only the parsed type differs.
     */
    @GET("/v2/auth/refresh")
    Observable<HttpResult<Object>> refreshLoginToken();

    //活动状态
    @GET("/v2/user/event-status")
    Observable<HttpResult<EventStatus>> eventStatus();

    //对话服务的key
    @GET("/v2/user/api-key")
    Observable<HttpResult<ApiKey>> getApiKey();

    //当前网络的运营商
    @GET("/v1/user/user-operator")
    Observable<HttpResult<Object>> queryOperator(@Query("is_xcx") int is_xcx);

    //定位信息
    @GET("/v1/user/user-ip-address")
    Observable<HttpResult<Object>> getIpAddress(@Query("is_xcx") int is_xcx);

    //上传图片
    @POST("/v2/upload/img")
    @FormUrlEncoded
    Observable<HttpResult<String>> uploadImage(@Field("file") String file, @Field("resize_rules") String resizeRules, @Field("resize_type") String resizeType);

    //获取消费列表
    @GET("/v2/user/bill")
    Observable<HttpResult<AccountData>> getAccountList(@Query("page") String pageNum, @Query("page_size") String pageSize);

    //获取优惠券列表
    @GET("/v2/user/coupon")
    Observable<HttpResult<CouponData>> couponInfo(@Query("page") int page, @Query("page_size") int pageSize, @Query("status") int status);
}
