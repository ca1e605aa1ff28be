/*
 * Declares the Retrofit endpoints of the video service: login, configuration, video and episode
 * lists, details, favorites, collection menus, payment orders, motivation tasks, and ad and click
 * reports. Each call is a suspend POST that takes a raw RequestBody, so callers serialize the
 * payload themselves. Each returns an ApiResponse wrapper around typed data. Paths have no leading
 * slash, so Retrofit resolves them beneath the full base URL, including the bcsdk/ segment that
 * VideoApiProvider appends.
 */
package app.network

import com.ex.videosdk.bean.ChasingListBean
import com.ex.videosdk.bean.DemoConfigBean
import com.ex.videosdk.bean.RecommendListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SetLikeOrCollectBean
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.video.VideoListPageBean
import com.ex.videosdk.network.base.ApiResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface VideoApi {

    // 鉴权登录
    @POST("api/sdk/app/login") suspend fun login(@Body body: RequestBody): ApiResponse<TokenBean>

    // 获取系统配置
    @POST("api/sdk/app/system/config") suspend fun getSystemConfig(@Body body: RequestBody): ApiResponse<SDKConfig>

    // 获取http demo 展示配置
    @POST("api/sdk/app/demo/config") suspend fun getDemoConfig(@Body body: RequestBody): ApiResponse<DemoConfigBean>

    // 获取推荐视频列表
    @POST("api/sdk/app/video/v1/recommend") suspend fun getRecommendVideos(@Body body: RequestBody): ApiResponse<RecommendListBean>

    // 获取视频列表
    @POST("api/sdk/app/video/list") suspend fun getVideoList(@Body body: RequestBody): ApiResponse<VideoListPageBean>

    // 追看列表
    @POST("api/sdk/app/user/favorite_list") suspend fun getFavoriteList(@Body body: RequestBody): ApiResponse<ChasingListBean>

    // 获取视频详情数据
    @POST("api/sdk/app/video/detail") suspend fun getVideoDetail(@Body body: RequestBody): ApiResponse<VideoDetailBean>

    // 上报播放记录
    @POST("api/sdk/app/video/play_record") suspend fun reportPlayRecord(@Body body: RequestBody): ApiResponse<Any?>

    //取消/收藏视频
    @POST("api/sdk/app/user/set_favorites") suspend fun setFavorites(@Body body: RequestBody): ApiResponse<SetLikeOrCollectBean>

    //获取选集
    @POST("api/sdk/app/video/episode/list") suspend fun getEpisodeList(@Body body: RequestBody): ApiResponse<List<VideoDetailBean>>

    //视频集合分类接口
    @POST("api/sdk/app/video/menu_list") suspend fun getMenuList(@Body body: RequestBody): ApiResponse<TvListBean>

    //视频集合详情接口
    @POST("api/sdk/app/video/menu_detail") suspend fun getMenuDetail(@Body body: RequestBody): ApiResponse<TvDetaiListlBean>

    //创建订单
    @POST("api/sdk/app/pay/order/create") suspend fun createPayOrder(@Body body: RequestBody): ApiResponse<CreateBean>

    //获取商品列表
    @POST("api/sdk/app/pay/goods/list") suspend fun getGoodsList(@Body body: RequestBody): ApiResponse<List<GoodsListBean>>

    //检查订单
    @POST("api/sdk/app/pay/order/check") suspend fun checkPayOrder(@Body body: RequestBody): ApiResponse<CheckBean>

    //创建激励任务
    @POST("api/sdk/app/motivation/create_task")
    suspend fun createMotivationTask(@Body body: RequestBody): ApiResponse<CreateTaskBean?>

    /**
     * Checks a motivation task; the data type is nullable, so a successful response may carry no
     * task.
     */
    @POST("api/sdk/app/motivation/check_task")
    suspend fun checkMotivationTask(@Body body: RequestBody): ApiResponse<CheckTaskBean?>

    /**
     * Sends an updated ecpm value; the data is typed as Any?, so nothing specific is parsed from
     * it.
     */
    @POST("api/sdk/app/motivation/update_ecpm")
    suspend fun updateEcpm(@Body body: RequestBody): ApiResponse<Any?>

    /**
     * Reports an ad exposure; as with the other report calls, only the wrapper itself is
     * meaningfully typed.
     */
    @POST("api/sdk/app/video/ad_exposure") suspend fun reportAdExposure(@Body body: RequestBody): ApiResponse<Any?>

    /**
     * Reports a material click, with the same untyped data as the other report calls.
     */
    @POST("api/sdk/app/material/click")
    suspend fun reportMaterialClick(@Body body: RequestBody): ApiResponse<Any?>

}
