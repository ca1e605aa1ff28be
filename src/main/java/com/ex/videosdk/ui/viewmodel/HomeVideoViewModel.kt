/*
 * Backs the SDK's video screens by keeping list states in LiveData fields, a per-video map of
 * episodes unlocked on this device, and the episode data of the current video. Each loader builds
 * a parameter map and passes request a request lambda, a success handler and an error handler. The
 * paged loaders all move one shared page counter, so a load-more continues from whichever list was
 * loaded last. getVideoDetailList refills videoNoAdvList, and getVideoNoList and getVideoPageList
 * turn it into episode and page tabs, so they see only the last successful load. Payment and
 * reward-task calls report through caller callbacks, not LiveData.
 */
package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.context.EventHub
import app.livedata.ApiService
import com.ex.videosdk.BCVideoSDK
import state.ListUiState
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.ext.request

class HomeVideoViewModel : BaseViewModel() {

    val liveDataTvList = MutableLiveData<ListUiState>()
    val liveSearchVideoList = MutableLiveData<ListUiState>()//搜索结果列表
    val liveDataChasingList = MutableLiveData<ListUiState>() //追剧中
    val liveDataTvDetailList = MutableLiveData<ListUiState>()
    val liveDataRecommendList = MutableLiveData<ListUiState>() //推荐视频
    val liveDataVideoDetailList = MutableLiveData<ListUiState>()  //视频信息列表
    val liveDataVideoDetail = MutableLiveData<VideoDetailBean>() //详情

    var likeEpisodeNo = "" //点赞的剧集号

    var isLike = false

    //点赞
    val liveDataSetLikeChangeEvent = MutableLiveData<Int>()

    val liveDataSetCollectChangeEvent = ApiService<Int>()
    /**
     * Maps a video id to the episode numbers unlocked locally. Only keys are checked in this
     * class, and the Int values are never read. An episode key of "-1" unlocks every episode of
     * that video.
     */
    val unlockedVideoMap = mutableMapOf<Int, MutableMap<String, Int>>()

    var isClickDialogToNo = false   //记录点击进度弹窗到自动购买页面是否点击了 不进行购买

    var videoStatusChangeEvent = ApiService<Int>()


    /**
     * Works as a change counter: the first call stores 1 and each later call adds one, so every
     * call stores a value different from the one before.
     */
    fun changeVideoStatus() {
        if (videoStatusChangeEvent.value == null) {
            videoStatusChangeEvent.value = 1
        } else {
            videoStatusChangeEvent.value = videoStatusChangeEvent.value!! + 1
        }
    }


    //剧集是否解锁 true 已经解锁了 false需要解锁
    fun checkEpisodeLocalIsUnLock(videoId: Int, episodeNo: String): Boolean {
        // Any userType other than 0 counts as unlocked. For userType 0 with unlockedVideoMap = {7:
        // {"3": …}}, episode "3" of video 7 is unlocked, "4" is not, and all of video 8 is locked.
        // Adding a "-1" key under 7 would unlock all of video 7.
        return if (userType == 0) {
            //需要校验本地是否解锁 不是vip
            unlockedVideoMap.containsKey(videoId) && (unlockedVideoMap[videoId]!!.containsKey(
                episodeNo
            ) || unlockedVideoMap[videoId]!!.containsKey("-1"))
        } else {
            //vip 之间返回已经解锁了
            true
        }
    }

    var tvDetailListTitle = ""

    //追剧列表
    fun getChasingList(isRefresh: Boolean) {
        // A refresh restarts at page 1; otherwise page is advanced before the request, so 3
        // becomes 4. page is shared with the other list loaders and is not kept per list.
        page = if (!isRefresh) page + 1 else 1
        request(
            { FetchListPageRequest(this)() },
            ChasingListResultHandler(this, isRefresh),
            ChasingListEmptyHandler(this),
            loading = true
        )
    }

    fun getGoodsList(
        videoId: Int,
        episodeNo: String,
        success: (List<GoodsListBean>) -> Unit,
        error: () -> Unit,
    ) {
        // This map is built directly instead of with createListParams, so only token, episode_no
        // and video_id are sent, and video_id stays an Int.
        val map = mutableMapOf<String, Any>()
        // A missing token is sent as an empty string and does not stop the request.
        map["token"] = EventHub.getInstance().token.value ?: ""
        map["episode_no"] = episodeNo
        map["video_id"] = videoId
        request(
            { ActionParamsRequest(this, map)() },
            GoodsListSuccessHandler(success),
            ErrorCallbackInvoker(error),
            loading = true
        )
    }

    var detailVideoRate = 1f //视频倍速播放

    //电视剧列表
    fun getTvDetailList(isRefresh: Boolean, menuId: Int) {
        page = if (!isRefresh) page + 1 else 1
        val map = createListParams(page)
        // menu_id is added as a string on top of what createListParams put in the map for the
        // current page.
        map["menu_id"] = menuId.toString()
        request(
            { MenuDetailRequest(this, map)() },
            TvDetailListHandler(this, isRefresh),
            EmptyTvDetailListHandler(this),
            loading = true
        )
    }

    /**
     * In this class it is filled only by getVideoDetailList's success branch; getVideoNoList and
     * getVideoPageList read it.
     */
    val videoNoAdvList = mutableListOf<VideoDetailBean>() //视频信息没有广告占位类型的list

    val videoDetailRateClick = ApiService<String>()  //视频详情页面倍速播放
    val videoDetailViewAllClick = ApiService<String>()  //视频详情页面视频信息 查看更多点击

    /**
     * Each getVideoNoList call clears and rebuilds this list, and that method returns this same
     * object, so a result held by a caller changes on the next call.
     */
    var episodeNoList = mutableListOf<EpisodeTypeBean>()

    /**
     * Number of episodes still locked after the local unlock check; getVideoNoList sets it.
     */
    var unLockNum = 0

    /**
     * 处理视频信息带数字的集数信息 按30分为一页
     */
    fun getVideoNoList(): List<EpisodeTypeBean> {
        episodeNoList.clear()
        if (videoNoAdvList.isNotEmpty()) {
            // This is reset only when there are items, so with an empty videoNoAdvList the count
            // from the previous call is kept.
            unLockNum = 0
            var pageNo = 1
            videoNoAdvList.forEachIndexed { index, item ->
                var isLock = item.is_lock
                // -- 如果是vip, 直接全部解锁 -- 如果不是vip,1：未解锁 0：已解锁
                if (isLock == 1) {
                    //  1：未解锁
                    isLock = if (checkEpisodeLocalIsUnLock(
                            item.video_id,
                            item.episode_no
                        )
                    ) 0 else {
                        // Counts an episode that the server marks locked and the local map does
                        // not unlock; is_lock values other than 1 pass through unchanged.
                        unLockNum++
                        1
                    }
                }
                // Index 0 is tagged page 1. Index 30 is tagged page 2, which moves the next marker
                // to 60 (page 3), and so on. All other entries get page 0.
                when (index) {
                    0 -> {
                        episodeNoList.add(
                            EpisodeTypeBean(
                                item.episode_no,
                                pageNo,
                                item.viewPagerPosition,
                                false,
                                isLock
                            )
                        )
                    }

                    // 每一页的起始集数 标记页码
                    30 * pageNo -> {
                        pageNo++
                        episodeNoList.add(
                            EpisodeTypeBean(
                                item.episode_no,
                                pageNo,
                                item.viewPagerPosition,
                                false,
                                isLock
                            )
                        )
                    }

                    else -> {
                        episodeNoList.add(
                            EpisodeTypeBean(
                                item.episode_no,
                                0,
                                item.viewPagerPosition,
                                false,
                                isLock
                            )
                        )
                    }
                }
            }
        }
        return episodeNoList
    }

    var userType = 0    //  0表示不是vip，1表示vip

    /**
     * 处理分页 每一页是30个
     */
    fun getVideoPageList(): List<EpisodeTypeBean> {
        // This local list shadows the field, so the field is left untouched. With no items
        // the result is empty. Example: 75 items gives pages 3, producing "1-30" (selected),
        // "31-60" and "61-75".
        val episodeNoList = mutableListOf<EpisodeTypeBean>()
        //每页30个，余数单独成一页
        val  remainder = videoNoAdvList.size % 30
        // Rounds up: 60 items give 2 pages, 61 give 3, and 0 give none.
        val pages = videoNoAdvList.size / 30 + if (remainder > 0) 1 else 0
        if (pages > 0) {
            for (i in 1..pages) {
                if (i == 1) {
                    // The first tab starts at position 0 and is the only one flagged true. minOf
                    // keeps short lists right, so 12 items give "1-12".
                    episodeNoList.add(EpisodeTypeBean("1-${minOf(30, videoNoAdvList.size)}", i, 0, true))
                } else if (i == pages) {
                    // The last page ends at the last episode. This branch is reached only when
                    // pages is at least 2.
                    episodeNoList.add(EpisodeTypeBean("${(i - 1) * 30 + 1}-${videoNoAdvList.size}", i))
                } else {
                    // Middle pages span 30 episodes; for example, i = 3 gives "61-90".
                    episodeNoList.add(EpisodeTypeBean("${(i - 1) * 30 + 1}-${i * 30}", i))
                }
            }
        }
        return episodeNoList
    }

    //推荐列表
    fun getRecommendList(isRefresh: Boolean) {
        // Follows the same paging rule as getChasingList and uses the shared page counter.
        page = if (!isRefresh) page + 1 else 1
        request(
            { LoadListRequest(this)() },
            RecommendListHandler(isRefresh, this),
            EmptyRecommendListOnError(this),
            loading = true
        )
    }

    //获取视频信息
    fun getVideoDetail(videoId: String) {
        // Uses the current page without changing it, so the value sent depends on the last list
        // load.
        val map = createListParams(page)
        map["video_id"] = videoId
        request(
            { requestVideoDetail(map) },
            VideoDetailSetter(this),
            NoopErrorHandler,
            loading = true
        )
    }

    var likeVideoId = 0

    //视频信息列表
    fun getVideoDetailList(isRefresh: Boolean, videoId: Int) {
        page = if (!isRefresh) page + 1 else 1
        val map = createListParams(page)
        map["video_id"] = videoId.toString()
        // Every successful load, refresh or not, replaces videoNoAdvList, so after a load-more it
        // holds only the newest page of episodes.
        request(
            { requestEpisodeList(map) },
            {
                //  videoNoAdvList 重新赋值
                videoNoAdvList.clear()
                // Replaces videoNoAdvList with the loaded episodes. getVideoNoList and
                // getVideoPageList read it from here.
                videoNoAdvList.addAll(it)
                // This runs after the list has been refilled, so videoNoAdvList already holds
                // these episodes when the updater receives them.
                VideoDetailListUpdater(this, isRefresh)(it)
            },
            ClearVideoDetailList(this),
            loading = true
        )
    }

    //按标题搜索视频
    fun getVideoList(isRefresh: Boolean, videoTitle: String) {
        page = if (!isRefresh) page + 1 else 1
        val map = createListParams(page)
        map["video_title"] = videoTitle
        // A failed search empties the result list through ClearSearchVideoListAction.
        request(
            { requestVideoList(map) },
            SearchVideoListUpdater(this, isRefresh),
            ClearSearchVideoListAction(this),
            loading = true
        )
    }

    //电视剧列表
    fun getTvList(isRefresh: Boolean) {
        page = if (!isRefresh) page + 1 else 1
        request(
            { MenuListRequest(this)() },
            TvListObserver(this, isRefresh),
            EmptyTvListHandler(this),
            loading = true
        )
    }

    //微剧点赞或点踩
    fun setVideoSetFavorites(
        videoId: String,
        episodeNo: String,
        actionType: String,
    ) {
        val map = createListParams(page)
        map["action_type"] = actionType
        map["video_id"] = videoId
        // An empty episode number leaves episode_no out of the request.
        if (episodeNo.isNotEmpty()) {
            map["episode_no"] = episodeNo
        }
        // toInt throws NumberFormatException for a non-numeric id before any request is made. Both
        // like fields are set first, so they are current when LikeOrCollectResultHandler, which
        // gets this view model, runs.
        likeVideoId = videoId.toInt()
        likeEpisodeNo = episodeNo
        request(
            { ReportParamsRequest(this, map)() },
            LikeOrCollectResultHandler(actionType, this),
            NoopErrorHandler,
            loading = true
        )
    }

    fun postAdExposure(
        mediumId: String,
        placementId: String,
        videoId: String,
        eCpm: String,
        pages: String,
        position: String,
    ) {
        val map = createListParams(page)
        map["medium_id"] = mediumId
        map["placement_id"] = placementId
        // This page is the caller's pages string, not the shared page counter.
        map["page"] = pages
        map["position"] = position
        if (videoId.isNotEmpty()) {
            map["video_id"] = videoId
        }
        map["ecpm"] = eCpm
        // Unlike most calls here, no loading flag is passed, and the response goes to
        // NoopAnyConsumer.
        request(
            { requestReportAdExposure(map) },
            NoopAnyConsumer,
            NoopErrorHandler
        )
    }


    //视频观看有效统计数据采集接口
    fun setMaterialClick(videoMaterialId: Int, playTime: Int) {
        // Uses createParams rather than createListParams, so the page counter is not passed in.
        val map = createParams()
        map["video_material_id"] = videoMaterialId
        map["play_time"] = playTime
        request(
            { FetchWithParamsRequest(this, map)() },
            NoopAnyConsumer,
            NoopErrorHandler,
            loading = true
        )
    }

    fun getVideoPlayRecord(videoId: String, episodeNo: String, videoMaterialId: Int?) {
        val map = createListParams(page)
        map["video_id"] = videoId
        // A positive material id takes precedence: it is sent with episode_no fixed at the Int 1,
        // and episodeNo is ignored. A null, 0 or negative id sends episodeNo instead.
        if (videoMaterialId != null && videoMaterialId > 0) {
            map["video_material_id"] = videoMaterialId
            map["episode_no"] = 1
        } else {
            map["episode_no"] = episodeNo
        }
        request(
            { SubmitParamsRequest(this, map)() },
            NoopAnyConsumer,
            NoopErrorHandler,
            loading = true
        )
    }

    /**
     * internal, so it can be called only inside this module. The token comes from the caller and
     * is given to createParams, not read from EventHub.
     */
    internal fun getSDKConfig(token: String){
        val map = createParams(token)
        request(
            { ParamsUploadRequest(this, map)() },
            SdkConfigSaver,
            //不弹出错误弹窗
            NoopErrorHandler,
            loading = true
        )
    }

    fun loginSDK(){
        val appId = BCVideoSDK.instance.appId
        val packageName = BCVideoSDK.instance.packageName
        val timestamp  = BCVideoSDK.instance.timesTamp
        val sign  = BCVideoSDK.instance.sign
        val userId  = BCVideoSDK.instance.userId
        // The map holds only Strings, so timestamp is converted with toString and os is always
        // "1".
        val map = mutableMapOf<String, String>()
        map["app_id"] = appId
        map["package_name"] = packageName
        map["timestamp"] = timestamp.toString()
        map["sign"] = sign
        map["user_id"] = userId
        map["os"] = "1"
        request({
            StringMapParamsRequest(this, map)()
        },
            TokenLoginHandler(this),
            //不弹出错误弹窗
            NoopErrorHandler,
            loading = true
        )
    }

    /**
     * @param orderSn 订单号
     * @param maxRepeat 最大重试次数
     * @param success 成功
     * @param error 失败
     */
    fun payOrderCheck(
        orderSn: String,
        maxRepeat: Int = 5,
        success: (CheckBean) -> Unit,
        error: () -> Unit,
    ) {
        // maxRepeat defaults to 5 here, while the reward-task calls need the caller to supply it.
        val map = mutableMapOf<String, Any>()
        map["token"] = EventHub.getInstance().token.value ?: ""
        map["order_no"] = orderSn
        request(
            { CheckPayOrderRequest(this, map)() },
            // An unpaid order (pay_state other than 1) is checked again 500 ms later while
            // repeats remain, and then handed to success as it is; a failed request is retried
            // the same way and then reported to error.
            PayStateCheckHandler(success, maxRepeat, this, orderSn, error),
            OrderCheckRetryHandler(maxRepeat, error, this, orderSn, success),
            loading = true
        )
    }

    fun payOrderCreate(
        videoId: Int,  //视频id
        goodsId: Int,  //商品id
        episodeNo: String,
        payStrategyId: Int,
        success: (CreateBean) -> Unit,
        error: () -> Unit,
    ) {
        // The ids and pay_strategy_id are sent as Ints in a fresh map, without fields from
        // createListParams.
        val map = mutableMapOf<String, Any>()
        map["token"] = EventHub.getInstance().token.value ?: ""
        map["video_id"] = videoId
        map["goods_id"] = goodsId
        map["episode_no"] = episodeNo
        map["pay_strategy_id"] = payStrategyId
        request(
            { requestCreatePayOrder(map) },
            CreateOrderSuccessHandler(success),
            ErrorCallbackInvoker(error),
            loading = true
        )
    }

    /**
     * @param taskId 任务id
     * @param ecpm 广告ecpm
     * @param success 成功
     * @param error 失败
     */
    fun motivationCheckTask(
        taskId: Long,
        ecpm: Int,
        maxRepeat: Int,
        success: (CheckTaskBean) -> Unit,
        error: () -> Unit,
    ) {
        val map = mutableMapOf<String, Any>()
        map["token"] = EventHub.getInstance().token.value ?: ""
        map["task_id"] = taskId
        map["ecpm"] = ecpm
        request(
            { ParamsSubmitRequest(this, map)() },
            // A task still at state 0 (the server has not been told of the watched ad yet) is
            // checked again 500 ms later while repeats remain; loading is false, so retries show
            // no loading indicator.
            MotivationCheckHandler(maxRepeat, success, this, taskId, ecpm, error),
            CheckTaskRetryHandler(maxRepeat, error, this, taskId, ecpm, success),
            loading = false
        )
    }

    /**
     * @param videoId 视频id
     * @param episodeNo 剧集号
     * @param adPlatform 广告平台
     * @param success 成功
     * @param error 失败
     */
    fun motivationCreateTask(
        videoId: Int,
        episodeNo: String,
        adPlatform: Int,
        success: (CreateTaskBean) -> Unit,
        error: () -> Unit,
    ) {
        val map = mutableMapOf<String, Any>()
        map["token"] = EventHub.getInstance().token.value ?: ""
        map["video_id"] = videoId
        map["episode_no"] = episodeNo
        map["ad_platform"] = adPlatform
        // Only the callbacks are passed to the handlers; unlike the check calls, no repeat count
        // or task data is given to them.
        request(
            { CreateMotivationTaskRequest(this, map)() },
            CreateTaskSuccessForwarder(success),
            ErrorRelay(error),
            loading = true
        )
    }

    /**
     * @param taskId 任务id
     * @param ecpm 广告ecpm
     * @param success 成功
     * @param error 失败
     */
    fun updateMotivationEcpm(
        taskId: Long,
        ecpm: Int,
        maxRepeat: Int,
        success: (Any) -> Unit,
        error: () -> Unit,
    ) {
        val map = mutableMapOf<String, Any>()
        map["token"] = EventHub.getInstance().token.value ?: ""
        map["task_id"] = taskId
        map["ecpm"] = ecpm
        // Here the repeat data goes only to the error handler, and success is passed through
        // SuccessRelay with nothing else. loading is false, as in motivationCheckTask.
        request(
            { ParamsPostRequest(this, map)() },
            SuccessRelay(success),
            MotivationEcpmHandler(maxRepeat, error, this, taskId, ecpm, success),
            loading = false
        )
    }
}
