/*
 * Declares the Retrofit HTTP API for card, plan, payment, address, message, gold-goods, coupon,
 * prize, member and red-packet requests. Retrofit builds the implementation at runtime from the
 * annotations, so the interface holds no state and calls need no set order. GET methods turn their
 * arguments into query parameters, while POST methods take a RequestBody the caller has already
 * serialized. Nearly every method returns an RxJava3 Observable wrapping HttpResult, which needs
 * an RxJava3 call adapter on the Retrofit instance, and the request goes out only when that
 * Observable is subscribed. Several paths are declared more than once with different result types
 * or parameter sets, so the caller picks the method whose decoded type matches what it expects.
 */
package com.mitano.m2m.net.service

import io.reactivex.rxjava3.core.Observable
import com.mitano.m2m.net.NewUserGift
import com.mitano.m2m.net.data.AllPlanData
import com.mitano.m2m.net.data.BCVideoOrderData
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.CardPlan
import com.mitano.m2m.net.data.CardSetMeatData
import com.mitano.m2m.net.data.CardStock
import com.mitano.m2m.net.data.CategoryIdData
import com.mitano.m2m.net.data.ChargeData
import com.mitano.m2m.net.data.CustomerData
import com.mitano.m2m.net.data.FeedbackCommodityData
import com.mitano.m2m.net.data.FeedbackData
import com.mitano.m2m.net.data.ForwardRecordData
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.net.data.GoldDetailsData
import com.mitano.m2m.net.data.GoldInfoData
import com.mitano.m2m.net.data.GoldOrderData
import com.mitano.m2m.net.data.GoldSignInfoData
import com.mitano.m2m.net.data.HaveMemberCard
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.IccidOrImei
import com.mitano.m2m.net.data.MCConfiguration
import com.mitano.m2m.net.data.MCRecordList
import com.mitano.m2m.net.data.MCTasksData
import com.mitano.m2m.net.data.MemberEquityData
import com.mitano.m2m.net.data.MemberGiftData
import com.mitano.m2m.net.data.MemberSignInData
import com.mitano.m2m.net.data.MemberSignInfoData
import com.mitano.m2m.net.data.OperatorData
import com.mitano.m2m.net.data.PayAllBalanceData
import com.mitano.m2m.net.data.PaySettingData
import com.mitano.m2m.net.data.PlanRedPackData
import com.mitano.m2m.net.data.RedPackBalanceData
import com.mitano.m2m.net.data.RedPacketAccountData
import com.mitano.m2m.net.data.RedPacketData
import com.mitano.m2m.net.data.RedeemDetailData
import com.mitano.m2m.net.data.ScrollOrderData
import com.mitano.m2m.net.data.ShareInfoData
import com.mitano.m2m.net.data.SignInData
import com.mitano.m2m.net.data.SignInfoData
import com.mitano.m2m.net.data.TaskData
import com.mitano.m2m.net.data.TaskPackagesList
import com.mitano.m2m.net.data.UsageData
import com.mitano.m2m.net.data.UserAllAddressData
import com.mitano.m2m.net.data.UserCashData
import com.mitano.m2m.net.data.UserGoldData
import com.mitano.m2m.net.data.UserMsgData
import com.mitano.m2m.net.data.UserPrizeData
import com.mitano.m2m.net.data.UserPrizeDetailData
import com.mitano.m2m.net.data.UserPrizeRecordData
import com.mitano.m2m.net.data.WxNewPayData
import com.mitano.m2m.net.data.WxPayData
import com.mitano.m2m.net.data.WxPayData2
import com.mitano.m2m.net.data.ZhifubaoPay
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ICardService {
    /**
     * Both query values are nullable, so passing a null env sends only ?iccid=… and no env key at
     * all.
     */
    @GET("/v1/app/recharge/info")
    fun getCardMeat(@Query("iccid") iccid: String?, @Query("env") env: String?): Observable<HttpResult<List<CardSetMeatData>>>

    /**
     * Returns every plan on the card as a list, while getPlan below returns a single ChargeData
     * from another path for the same iccid.
     */
    @GET("/v1/app/cards/plan/all")
    fun getCardPlan(@Query("iccid") iccid: String?): Observable<HttpResult<List<CardPlan>>>

    /**
     * Decodes straight into the nested UsageData.Plans list; getUsage further down returns the
     * whole UsageData from a different path.
     */
    @GET("/v1/app/cards/plan/usage")
    fun getChargeUsage(@Query("iccid") iccid: String?): Observable<HttpResult<List<UsageData.Plans>>>

    /**
     * imei is a non-null String, so Kotlin callers cannot leave it out and the key is always in
     * the query.
     */
    @GET("/v1/app/need_secondauth_devices")
    fun getSecondAuth(@Query("imei") imei: String): Observable<HttpResult<Boolean>>

    //套餐列表
    @GET("/v1/app/plan_list")
    fun getPlan(@Query("iccid") iccid: String?): Observable<HttpResult<ChargeData>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/new_auth/check_auth_")
    fun getCheck(@Body jsonObject: RequestBody?): Observable<HttpResult<CardAuth>>

    /**
     * Posts to the same path as wxPay, wxPay1 and payBalance. The request shape is identical and
     * only the declared result type differs, so the caller must pick the method whose type matches
     * what the server returns for that body.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/pay/weixin/create")
    fun zhifubaoPay(@Body requesBody: RequestBody?): Observable<HttpResult<ZhifubaoPay>>

    /**
     * Declares no model for the payload, so the HttpResult wrapper is the only typed part of the
     * response; the other Any? methods work the same way.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/coupon/redeem")
    fun sendRedeem(@Body jsonObject: RequestBody?): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/messages/send")
    fun sendCode(@Body jsonObject: RequestBody?): Observable<HttpResult<Any?>>

    /**
     * RedeemDetailData is declared nullable, so subscribers must handle a successful response
     * whose payload is absent.
     */
    @GET("/v1/app/goods/redeem_detail")
    fun getRedeemDetail(@Query("code") code: String?): Observable<HttpResult<RedeemDetailData?>>

    /**
     * The Kotlin parameter is named type, but the value is sent under the passcode query key; only
     * the annotation name reaches the server.
     */
    @GET("/v1/app/goods/parser_promotion_code")
    fun parseProductPromotion(@Query("passcode") type: String?): Observable<HttpResult<GoldDetailsData>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/goods/promotion")
    fun getProductPromotion(@Body jsonObject: RequestBody?): Observable<HttpResult<String>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/pay/weixin/create")
    fun wxPay(@Body requestBody: RequestBody?): Observable<HttpResult<WxPayData>>

    /**
     * Unlike its neighbours, this returns a raw Retrofit Call holding an undecoded ResponseBody.
     * Nothing is sent until the caller runs execute or enqueue, the body must be parsed by hand,
     * and it has to be closed afterwards to release the connection.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/pay/weixin/create")
    fun wxPay1(@Body requestBody: RequestBody?): Call<ResponseBody>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/update_address")
    fun updateAddress(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/create_address")
    fun createAddress(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/del_user_address")
    fun delAddress(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    /**
     * A null user_id omits the key, so the request goes out with no query at all.
     */
    @GET("/v1/app/get_user_all_address")
    fun getUserAllAddress(@Query("user_id") user_id: String?): Observable<HttpResult<List<UserAllAddressData>>>

    /**
     * postAppNewUserGift and checkAppNewUserGift use neighbouring paths. The check call returns
     * the gift as NewUserGift, while this one declares only an untyped payload.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/app_new_user_gift_receive")
    fun postAppNewUserGift(@Body requestBody: RequestBody?): Observable<HttpResult<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/app_new_user_gift")
    fun checkAppNewUserGift(@Body requestBody: RequestBody?): Observable<HttpResult<NewUserGift>>

    /**
     * Keyed only by iccid; a null value sends the request with an empty query.
     */
    @GET("/v1/app/cards/operator")
    fun getOperator(@Query("iccid") iccid: String?): Observable<HttpResult<OperatorData>>

    /**
     * inquiry_order is declared three times: here, in zfbInquiryOrder and in wxInquiryOrder2, with
     * WxPayData, ZhifubaoPay and WxPayData2 as results. Choose by the payload shape expected for
     * the order being queried.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/pay/weixin/inquiry_order")
    fun wxInquiryOrder(@Body requestBody: RequestBody?): Observable<HttpResult<WxPayData>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/pay/weixin/inquiry_order")
    fun zfbInquiryOrder(@Body requestBody: RequestBody?): Observable<HttpResult<ZhifubaoPay>>

    /**
     * Returns the full UsageData from the telcom path, unlike getChargeUsage, which yields only
     * the plans list.
     */
    @GET("/v1/app/cards/telcom/usage")
    fun getUsage(@Query("iccid") iccid: String?): Observable<HttpResult<UsageData>>

    @GET("/v1/app/v3_plan_list")
    fun getALLPlanInfo(@Query("iccid") iccid: String?): Observable<HttpResult<List<AllPlanData>>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/user_convert_package")
    fun userConvertPackage(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    /**
     * The customer query travels in the JSON body, not the URL, so the caller builds every field
     * into the RequestBody.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/customer/index")
    fun postCustomer(@Body requestBody: RequestBody?): Observable<HttpResult<CustomerData>>


    /**
     * status is a String key; a null status drops it and sends only user_id.
     */
    @GET("/v1/app/user_msg/list")
    fun getUserMsg(@Query("user_id") user_id: String?, @Query("status") status: String?): Observable<HttpResult<List<UserMsgData>>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/user_msg/save")
    fun cleanUserMsg(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    /**
     * limit and offset are plain Int, so both are always sent. For example, user_id "7", limit 20
     * and offset 40 give ?user_id=7&limit=20&offset=40, and a null user_id drops only that key.
     */
    @GET("/v1/app/users/gold_info")
    fun getGoldInfo(@Query("user_id") user_id: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<HttpResult<List<GoldInfoData>>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/users/gold_signin")
    fun getGoldSignIn(@Body requestBody: RequestBody?): Observable<HttpResult<SignInData>>

    /**
     * now_month is passed through as a String exactly as the caller formats it; nothing here
     * builds or checks it.
     */
    @GET("/v1/app/users/sign_info")
    fun getSignInfo(@Query("user_id") user_id: String?, @Query("now_month") now_month: String?): Observable<HttpResult<SignInfoData>>

    @GET("/v1/app/goods/sign_info")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun getGoldSignInfo(@Query("user_id") user_id: String?): Observable<HttpResult<GoldSignInfoData>>


    /**
     * Same result type, GoldChangeData, as every new_goods_list method further down, though it
     * reads the older goods_list path.
     */
    @GET("/v1/app/golds/goods_list")
    fun getGoodsList(@Query("user_id") user_id: String?): Observable<HttpResult<GoldChangeData>>

    /**
     * Takes no arguments; the category list it returns supplies the category_id values the
     * goods-list methods below accept.
     */
    @GET("/v1/app/golds/get_category")
    fun category(): Observable<HttpResult<List<CategoryIdData>>>

    /**
     * goods_id is a non-null Int, so it is always sent, while a null user_id is left out.
     */
    @GET("/v1/app/golds/goods_details_v2")
    fun getGoodsDetails(@Query("goods_id") goods_id: Int, @Query("user_id") user_id: String?): Observable<HttpResult<GoldDetailsData>>

    /**
     * goods_convert is declared four times: here, in changeGoodsWx, changeGoodsZhiFuBao and
     * convertGifts, with GoldOrderData, WxPayData2, ZhifubaoPay and Any? as results. The body the
     * caller sends decides which reply shape to decode.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/golds/goods_convert")
    fun changeGoods(@Body requestBody: RequestBody?): Observable<HttpResult<GoldOrderData>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/golds/goods_convert")
    fun changeGoodsWx(@Body requestBody: RequestBody?): Observable<HttpResult<WxPayData2>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/golds/goods_convert")
    fun changeGoodsZhiFuBao(@Body requestBody: RequestBody?): Observable<HttpResult<ZhifubaoPay>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/golds/goods_convert")
    fun convertGifts(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    /**
     * Posts to the users/login path and decodes the reply as UserGoldData.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/users/login")
    fun getUserGoldInfo(@Body requestBody: RequestBody?): Observable<HttpResult<UserGoldData>>

    /**
     * type is a non-null Int and always reaches the query; the reply uses the same TaskData list
     * as getTaskList.
     */
    @GET("/v1/app/goods/share_info")
    fun getShareInfo(@Query("user_id") user_id: String?, @Query("type") type: Int): Observable<HttpResult<List<TaskData>>>

    /**
     * Two getTaskList overloads share this path. This one also sends type and version, while the
     * shorter one leaves both keys out of the query rather than sending any defaults.
     */
    @GET("/v1/app/users/task_list")
    fun getTaskList(@Query("user_id") user_id: String?, @Query("platform") platform: Int, @Query("type") type: Int, @Query("version") version: Int): Observable<HttpResult<List<TaskData>>>

    @GET("/v1/app/users/task_list")
    fun getTaskList(@Query("user_id") user_id: String?, @Query("platform") platform: Int): Observable<HttpResult<List<TaskData>>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/users/new_cards_act_new_coupon_create")
    fun getNewCardAct(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    /**
     * Three getNewCoupon overloads share this path, each adding one more key: card_id, then
     * five_new_coupon. Because five_new_coupon is an Int, the longest form always sends it, while
     * null strings in any form are dropped.
     */
    @GET("/v1/app/new_coupon/list")
    fun getNewCoupon(@Query("user_id") user_id: String?, @Query("use_status") use_status: String?): Observable<HttpResult<List<CardStock>>>

    @GET("/v1/app/new_coupon/list")
    fun getNewCoupon(@Query("user_id") user_id: String?, @Query("use_status") use_status: String?, @Query("card_id") card_id: String?): Observable<HttpResult<List<CardStock>>>

    @GET("/v1/app/new_coupon/list")
    fun getNewCoupon(@Query("user_id") user_id: String?, @Query("use_status") use_status: String?, @Query("card_id") card_id: String?, @Query("five_new_coupon") five_new_coupon: Int): Observable<HttpResult<List<CardStock>>>

    /**
     * Takes no parameters, so every caller receives the same list for the same server state.
     */
    @GET("/v1/app/scroll_order")
    fun getScrollOrder(): Observable<HttpResult<List<ScrollOrderData>>>

    /**
     * With only id, the payload is a list. The overload below also sends code and expects a single
     * nullable record from the same path.
     */
    @GET("/v1/app/goods/new_redeem_detail")
    fun getNewRedeemDetail(@Query("id") id: Int): Observable<HttpResult<List<UserPrizeDetailData>>>

    @GET("/v1/app/goods/new_redeem_detail")
    fun getNewRedeemDetail(@Query("id") id: Int, @Query("code") code: String?): Observable<HttpResult<UserPrizeDetailData?>>

    @GET("/v1/app/users/new_prize_list")
    fun getPrizeList(@Query("user_id") user_id: String?): Observable<HttpResult<List<UserPrizeData>>>

    /**
     * prize_record_id is an Int and always sent; the reply reuses the UserPrizeRecordData list
     * type that getUserPrizeRecordList returns.
     */
    @GET("/v1/app/prize_info")
    fun getUserPrizeInfo(@Query("prize_record_id") prize_record_id: Int): Observable<HttpResult<List<UserPrizeRecordData>>>

    @GET("/v1/app/user_prize_record_list")
    fun getUserPrizeRecordList(@Query("user_id") user_id: String?): Observable<HttpResult<List<UserPrizeRecordData>>>

    /**
     * source is a non-null Int, so it is always present, while null iccid or imei values are
     * dropped. The payload is a nullable String.
     */
    @GET("/v1/app/jump/taobao")
    fun getNameUrl(@Query("iccid") iccid: String?, @Query("imei") imei: String?, @Query("source") source: Int): Observable<HttpResult<String?>>

    /**
     * iccid is non-null here, unlike most iccid parameters in this interface, so the key is always
     * sent.
     */
    @GET("/v1/app/remote_realname/available_cards")
    fun getRemoteRealName(@Query("iccid") iccid: String): Observable<HttpResult<Boolean>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/orders/invoice_submits")
    fun sendInvoice(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/equipment/create_app_dianxiao_exchange")
    fun createFeedBackCommodity(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    @GET("/v1/app/equipment/app_dianxiao_exchange_list")
    fun getFeedbackList(@Query("user_id") userId: String?): Observable<HttpResult<FeedbackCommodityData>>

    /**
     * Both keys are nullable Strings; a null number sends only user_id.
     */
    @GET("/v1/app/equipment/test_app_dianxiao_exchange")
    fun getFeedbackTesting(@Query("user_id") userId: String?, @Query("number") number: String?): Observable<HttpResult<FeedbackData>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/user_put_forward")
    fun extractUserPuForward(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/cards/not_in_prompt")
    fun notInPrompt(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    /**
     * Returns an IccidOrImei for the given iccid; a null iccid sends an empty query.
     */
    @GET("/v1/app/cards/get_iccids")
    fun getIccids(@Query("iccid") iccid: String?): Observable<HttpResult<IccidOrImei>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/user_member_gold_given")
    fun memberGoldGiven(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    /**
     * These red-packet account methods take a non-null user_id, so the key can never be dropped.
     */
    @GET("/v1/app/user_pf_account")
    fun getUserPFAccount(@Query("user_id") user_id: String): Observable<HttpResult<RedPacketAccountData>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/bind_pf_account")
    fun bindPFAccount(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/users/have_new_card_act_qualification")
    fun haveNewCardActQualification(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    /**
     * inviteMobile is sent under the invite_mobile key and cannot be null.
     */
    @GET("/v1/app/user/member_invite_url")
    fun getMemberInviteUrl(@Query("invite_mobile") inviteMobile: String): Observable<HttpResult<ShareInfoData>>

    @GET("/v1/app/user_cash_red_envelope_summary")
    fun getUserCashRedEnvelopeSummary(@Query("user_id") user_id: String): Observable<HttpResult<UserCashData>>

    @GET("/v1/app/user_put_forward_record")
    fun getUserPuForwardRecord(@Query("user_id") user_id: String): Observable<HttpResult<List<ForwardRecordData>>>

    @GET("/v1/app/user/member_equity_list")
    fun getMemberEquityList(@Query("user_id") user_id: String): Observable<HttpResult<List<MemberEquityData>>>

    /**
     * type is an Int and always sent next to user_id.
     */
    @GET("/v1/app/user/member_gift_list")
    fun getMemberGiftList(@Query("user_id") user_id: String, @Query("type") type: Int): Observable<HttpResult<List<MemberGiftData>>>

    /**
     * The second overload adds source_no; with a null source_no the two produce the same request.
     */
    @GET("/v1/app/user/member_record_list")
    fun getMemberRecordList(@Query("user_id") user_id: String?): Observable<HttpResult<List<MCRecordList>>>

    @GET("/v1/app/user/member_record_list")
    fun getMemberRecordList(@Query("user_id") user_id: String?, @Query("source_no") source_no: String?): Observable<HttpResult<List<MCRecordList>>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/member_task_check")
    fun checkMemberTask(@Body requestBody: RequestBody?): Observable<HttpResult<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/user/member_card_activate")
    fun memberCardActivate(@Body requestBody: RequestBody?): Observable<HttpResult<Any>>


    /**
     * No arguments; returns the member feature configuration as MCConfiguration.
     */
    @GET("/v1/app/user/member_switch")
    fun memberConfiguration(): Observable<HttpResult<MCConfiguration>>

    @GET("/v1/app/user/have_exchange_member_card")
    fun getHaveExchangeMemberCard(@Query("user_id") user_id: String?): Observable<HttpResult<HaveMemberCard>>

    /**
     * Both the list and each element are nullable, so a missing payload and null entries must each
     * be handled; getTaskPackageRecord, getUserTaoBaoFissionList and getMoneyPlanList declare the
     * same shape.
     */
    @GET("/v1/app/get_task_package")
    fun getTaskPackage(@Query("user_id") user_id: String?): Observable<HttpResult<List<MCTasksData?>?>>

    @GET("/v1/app/user_task_package_record")
    fun getTaskPackageRecord(@Query("user_id") user_id: String?): Observable<HttpResult<List<TaskPackagesList?>?>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/member_task_finish")
    fun sendMCTaskFinish(@Body requestBody: RequestBody?): Observable<HttpResult<Any?>>

    @POST("/v1/app/user/new_signin")
    fun signIn(@Body jsonObject: RequestBody?): Observable<HttpResult<MemberSignInData?>>

    @GET("/v1/app/user/new_gold_info")
    fun getNewSignGoldInfo(@Query("user_id") user_id: String): Observable<HttpResult<MemberSignInfoData?>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/user/query_iccid")
    fun sendQueryIccid(@Body requestBody: RequestBody?): Observable<HttpResult<Any>>

    /**
     * cash_back_status is a non-null Int, so it is always sent and picks which fission records
     * come back.
     */
    @GET("/v1/app/user_taobao_fission_list")
    fun getUserTaoBaoFissionList(@Query("user_id") user_id: String, @Query("cash_back_status") cash_back_status: Int): Observable<HttpResult<List<RedPacketData?>?>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/goods/share_reward")
    fun sendTaskShareFinish(@Body requestBody: RequestBody?): Observable<HttpResult<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/users/task_finish")
    fun sendTaskFinish(@Body requestBody: RequestBody?): Observable<HttpResult<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/money_plan_create")
    fun postMoneyPlanCreate(@Body requestBody: RequestBody?): Observable<HttpResult<Any>>

    /**
     * Takes no user id, so the plan list is the same for every caller.
     */
    @GET("/v1/app/money_plan_list")
    fun getMoneyPlanList(): Observable<HttpResult<List<PlanRedPackData?>?>>

    @GET("/v1/app/money_plan_record")
    fun getMoneyPlanRecord(@Query("user_id") user_id: String?): Observable<HttpResult<List<RedPackBalanceData>>>

    /**
     * The Kotlin parameter type is sent under the recharge_type key.
     */
    @GET("/v1/app/recharge/settings/info")
    fun getPaySetting(@Query("recharge_type") type: String?): Observable<HttpResult<PaySettingData>>

    /**
     * A fourth method on the weixin create path, decoding the reply as PayAllBalanceData.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/pay/weixin/create")
    fun payBalance(@Body requestBody: RequestBody?): Observable<HttpResult<PayAllBalanceData>>

    /**
     * The payload is a String rather than a model, so callers read the result as plain text.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/plans/stick")
    fun stick(@Body requestBody: RequestBody?): Observable<HttpResult<String>>

    /**
     * Retrofit only adds these two as ordinary request headers; any caching they describe happens
     * only if the OkHttp client acts on them. The same pair appears on three more goods-list
     * methods below.
     */
    @GET("/v1/app/golds/new_goods_list_v2")
    @Headers("Custom-Cache-Time: 1800","Custom-Cache-Mode:READ_CACHE_NETWORK_PUT")
    fun getInitNewGoodsList(@Query("user_id") user_id: String?): Observable<HttpResult<GoldChangeData>>

    /**
     * Kotlin fills the defaults at the call site, so getInitNewGoodsListV3("5") sends
     * ?user_id=5&page=1&sort=0&sort_type= . The empty sort_type still goes out as a blank key,
     * because only null is omitted.
     */
    @GET("/v1/app/golds/new_goods_list_v3")
    @Headers("Custom-Cache-Time: 1800","Custom-Cache-Mode:READ_CACHE_NETWORK_PUT")
    fun getInitNewGoodsListV3(@Query("user_id") user_id: String?, @Query("page")page:Int=1,@Query("sort") sort:Int= 0,  @Query("sort_type") sort_type:String?=""): Observable<HttpResult<GoldChangeData>>

    /**
     * Same name and path without the cache headers. Its parameters run page, sort_type, sort with
     * no defaults, and that order (String before Int rather than Int before String) is what lets
     * Kotlin tell it apart from the cached overload.
     */
    @GET("/v1/app/golds/new_goods_list_v3")
    fun getInitNewGoodsListV3(@Query("user_id") user_id: String?, @Query("page") page: Int, @Query("sort_type") sort_type: String?, @Query("sort") sort: Int): Observable<HttpResult<GoldChangeData>>

    /**
     * Same path as getInitNewGoodsList but narrowed by category_id; the overload further down adds
     * seq and drops the cache headers.
     */
    @GET("/v1/app/golds/new_goods_list_v2")
    @Headers("Custom-Cache-Time: 1800","Custom-Cache-Mode:READ_CACHE_NETWORK_PUT")
    fun getNewGoodsList(@Query("user_id") user_id: String?, @Query("category_id") category_id: Int): Observable<HttpResult<GoldChangeData>>


    /**
     * category_id has no default but follows the defaulted page, so a positional call must also
     * pass page. With named arguments, page can fall back to 1 and sort to 0.
     */
    @GET("/v1/app/golds/new_goods_list_v3")
    @Headers("Custom-Cache-Time: 1800","Custom-Cache-Mode:READ_CACHE_NETWORK_PUT")
    fun getNewGoodsListV3(@Query("user_id") user_id: String?, @Query("page")page:Int=1,@Query("category_id") category_id: Int,@Query( "sort") sort:Int=0,
                      @Query( "sort_type")sort_type:String?=""): Observable<HttpResult<GoldChangeData>>

    /**
     * Identical query list to getNewGoodsListV3, but without the two cache headers.
     */
    @GET("/v1/app/golds/new_goods_list_v3")
    fun getNewGoodsListV3NoCache(@Query("user_id") user_id: String?, @Query("page")page:Int=1,@Query("category_id") category_id: Int,@Query( "sort") sort:Int=0,
                          @Query( "sort_type")sort_type:String?=""): Observable<HttpResult<GoldChangeData>>

    @GET("/v1/app/golds/new_goods_list_v2")
    fun getNewGoodsList(@Query("user_id") user_id: String?, @Query("category_id") category_id: Int, @Query("seq") seq: Int): Observable<HttpResult<GoldChangeData>>

    /**
     * Shares the getNewGoodsList name but targets the v3 path with a search term. page defaults to
     * 1, and a null search drops that key.
     */
    @GET("/v1/app/golds/new_goods_list_v3")
    fun getNewGoodsList(@Query("user_id") user_id: String?, @Query("search")search:String?,@Query("page")page:Int=1): Observable<HttpResult<GoldChangeData>>

    /**
     * Returns bare GoldChangeData.GoodsList items rather than the full GoldChangeData the other
     * goods calls return.
     */
    @GET("/v1/app/golds/special_goods")
    fun getSpecialGoods(): Observable<HttpResult<List<GoldChangeData.GoodsList>>>

    @GET("/v1/app/users/video_order")
    fun getVideoOrderList(@Query("user_id") userId: String?): Observable<HttpResult<List<BCVideoOrderData>>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(" /v1/app/video/pay")
    fun zfbBCVideoPay(@Body requestBody: RequestBody?): Observable<HttpResult<ZhifubaoPay>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST(" /v1/app/video/pay")
    fun wxBCVideoPay(@Body requestBody: RequestBody?): Observable<HttpResult<WxPayData2>>

    /**
     * Uses create_order, not the create path, and decodes the reply as WxNewPayData.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/pay/weixin/create_order")
    fun wxNewPay(@Body requestBody: RequestBody?): Observable<HttpResult<WxNewPayData>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/pay/weixin/inquiry_order")
    fun wxInquiryOrder2(@Body requestBody: RequestBody?): Observable<HttpResult<WxPayData2>>

    /**
     * recharge_member is declared twice, here and in zfbMemberPay, with WxPayData2 and ZhifubaoPay
     * as results.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/user/recharge_member")
    fun wxMemberPay(@Body requestBody: RequestBody?): Observable<HttpResult<WxPayData2>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/user/recharge_member")
    fun zfbMemberPay(@Body requestBody: RequestBody?): Observable<HttpResult<ZhifubaoPay>>

    @POST("/v1/app/user/gold_doubling")
    fun goldDoubling(@Body requestBody: RequestBody?): Observable<HttpResult<Any>>


    /**
     * Keyed by iccid and answering with a Boolean; a null iccid sends an empty query.
     */
    @GET("/v1/app/equipment/qiye_search_card_experience_order")
    fun qiYuSearchCardExperienceOrder(@Query("iccid") iccid: String?): Observable<HttpResult<Boolean>>

    /**
     * Posts a JSON body to the arrival path and also answers with a Boolean payload.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/v1/app/equipment/qiye_card_experience_order_arrival")
    fun  qiYuCardExperienceOrderArrival(@Body requestBody: RequestBody?): Observable<HttpResult<Boolean>>

}
