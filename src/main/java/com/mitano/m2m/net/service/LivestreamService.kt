/*
 * Declares the livestream HTTP API as a Retrofit interface, and each of its calls returns an
 * RxJava 3 Observable wrapped in the shared HttpResult envelope. Endpoints are grouped by path
 * prefix: login is under /user, viewer actions under /audience, host actions under /play,
 * assisted-host rooms under /assistant, goods management under /commercial and recording under
 * /zego. Retrofit sends a request only when its Observable is subscribed, so the caller chooses
 * the threads and handles errors. Most calls take a RequestBody the caller builds, which leaves
 * its JSON fields and media type to the caller. Results typed Any have no declared data model.
 */
package com.mitano.m2m.net.service

import io.reactivex.rxjava3.core.Observable
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.livestream.AnchorInfo
import com.mitano.m2m.net.data.livestream.DataResp
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.data.livestream.LVRoleType
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.net.data.livestream.LivestreamAudience
import com.mitano.m2m.net.data.livestream.LivestreamAudienceCount
import com.mitano.m2m.net.data.livestream.LivestreamUser
import com.mitano.m2m.net.data.livestream.RecordTaskData
import com.mitano.m2m.net.data.livestream.RecordUrlData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it against the host root and drops any path
 * segments in the configured base URL. For example, a base ending in /api/ still sends login to
 * /user/login. Only three calls pass values outside a body. queryLivestreamRoomInfo fills
 * {roomId}, and a null roomId makes Retrofit throw instead of sending. queryRecommendGoods and
 * getVideoNextReplay add query parameters, which Retrofit leaves out when they are null. The two
 * audience-count calls share body and result types and differ only in the /play or /audience
 * prefix.
 */
interface LivestreamService {

    /**
     * 用户登录
     */
    @POST("/user/login")
    fun login(@Body body: RequestBody): Observable<HttpResult<LivestreamUser>>

    /**
     * 直播间列表
     */
    @GET("/audience/get_all_brodcast_room")
    fun queryAllLiveStreaming(): Observable<HttpResult<List<Livestream>>>

    /**
     * 直播间详情
     */
    @GET("/audience/get_room_detail/{roomId}")
    fun queryLivestreamRoomInfo(@Path("roomId") roomId: String?): Observable<HttpResult<Livestream>>

    /**
     * 直播间推荐商品
     */
    @GET("/audience/get_recommend_goods")
    fun queryRecommendGoods(
        @Query("roomId")
        roomId: String?
    ): Observable<HttpResult<DataResp<List<LVGoods>>>>

    /**
     * 查询主播所做的直播间
     */
    @GET("/play/get_owned_room")
    fun queryMyLivestream(): Observable<HttpResult<List<Livestream>>>

    /**
     * 创建房间
     */
    @POST("/play/create_broadcast_room")
    fun createLivestream(@Body body: RequestBody): Observable<HttpResult<Livestream>>

    /**
     * 开始开播
     */
    @POST("/play/start_play")
    fun startLivestream(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     * 结束开播
     */
    @POST("/play/end_play")
    fun stopLivestream(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     * 关注
     */
    @POST("/audience/subscribe")
    fun subscribe(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     * 取消关注
     */
    @POST("/audience/cancel_sub")
    fun unsubscribe(@Body body: RequestBody): Observable<HttpResult<Any>>


    /**
     * Fetches details for several users in one request and returns them as a list of
     * LivestreamAudience inside HttpResult. The call is a POST even though it only reads data, so
     * the caller-built body, not query parameters, says which users are asked for.
     */
    @POST("/audience/get_batch_user_info")
    fun fetchUserInfo(@Body body: RequestBody):
            Observable<HttpResult<List<LivestreamAudience>>>


    /**
     * 检测禁言状态
     */
    @POST("/audience/isBan")
    fun fetchBandCommunicationStatus(@Body body: RequestBody):
            Observable<HttpResult<Boolean>>

    /**
     * 点赞
     */
    @POST("/audience/thumbs_up")
    fun thumbsUp(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     * 查询主播信息
     */
    @POST("/audience/get_anchor_details")
    fun queryAnchorInfo(@Body body: RequestBody):
            Observable<HttpResult<AnchorInfo>>

    /**
     * 查询主播商品
     */
    @POST("/audience/get_anchor_product")
    fun queryAnchorProducts(@Body body: RequestBody):
            Observable<HttpResult<DataResp<List<LVGoods>>>>


    /**
     * 互动量统计
     */
    @POST("/audience/receive_views")
    fun uploadMemberJoin(@Body body: RequestBody):
            Observable<HttpResult<Any>>

    /**
     * 获取观看数
     */
    @POST("/play/get_views_num")
    fun queryLivestreamAudienceCountTrue(@Body body: RequestBody):
            Observable<HttpResult<LivestreamAudienceCount>>

    /**
     * 获取观看数
     */
    @POST("/audience/get_views_num")
    fun queryLivestreamAudienceCount(@Body body: RequestBody):
            Observable<HttpResult<LivestreamAudienceCount>>

    /**
     * 绑播
     */
    @POST("/play/bind")
    fun requestBandCommunication(@Body body: RequestBody)
            : Observable<HttpResult<Any>>

    /**
     * 查询是否关注
     */
    @POST("/audience/is_subscribe")
    fun querySubscribeState(@Body body: RequestBody):
            Observable<HttpResult<Boolean>>

    /**
     * 查询用户身份
     */
    @POST("/audience/get_user_type")
    fun queryUserRole(@Body body: RequestBody):
            Observable<HttpResult<LVRoleType>>

    /**
     * 查询绑播的主播直播间
     */
    @GET("/assistant/get_owned_room")
    fun queryBondAnchorLivestream()
            : Observable<HttpResult<List<Livestream>>>

    /**
     * 直播间商品列表
     */
    @POST("/audience/get_listing_product")
    fun queryLivestreamRoomRecommendedGoods(@Body body: RequestBody) :
            Observable<HttpResult<DataResp<List<LVGoods>>>>

    /**
     * 修改商品价格
     */
    @POST("/play/alter_prodcut_listing_price")
    fun modifyGoodsPrice(@Body body: RequestBody):
            Observable<HttpResult<Any>>

    /**
     * 推荐商品
     */
    @POST("/commercial/set_recommend_goods")
    fun recommendGoods(@Body body: RequestBody):
            Observable<HttpResult<Any>>

    /**
     * 添加商品
     */
    @POST("/commercial/add/product")
    fun addGoods2Room(@Body body: RequestBody):
            Observable<HttpResult<Any>>

    /**
     * 获取主播的下一个回放视频
     */
    @GET("/play/get_vedio_next_replay")
    fun getVideoNextReplay(@Query("anchorId") anchorId: String?):
            Observable<HttpResult<RecordUrlData>>

    /**
     * 开始录制
     */
    @POST("/zego/start_record")
    fun startRecord(@Body body: RequestBody):
            Observable<HttpResult<RecordTaskData>>

    /**
     * 结束录制
     */
    @POST("/zego/end_record")
    fun stopRecord(@Body body: RequestBody):
            Observable<HttpResult<Any>>

    /**
     * 海报
     */
    @POST("/play/upload_brodcast_image")
    fun uploadImg(@Body body: RequestBody):
            Observable<HttpResult<String>>
}
