/*
 * Backs a livestream room screen by holding the room's state as LiveData and filling it from the
 * livestream web service via coroutines on viewModelScope. The screen sets currentLivestream and
 * role; the init block links these to the derived role flags and to fetches for subscription
 * state, anchor info, band communication status and recommended goods. Other fields hold one-shot
 * results that the screen watches after calling the matching method. Likes and audience-count
 * requests pass through debounced flows, so bursts of calls turn into fewer requests. The
 * logged-in user is read once at construction and sent as userId in the requests that carry one.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.activity.livestream.ext.isMy
import com.mitano.m2m.activity.livestream.message.BandCommunicationMessage
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.net.data.livestream.AnchorInfo
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.data.livestream.LVRoleType
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.net.data.livestream.LivestreamAudienceCount
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.ext.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LivestreamRoomVM : ViewModel() {

    val loginUser: MutableLiveData<UserData> = MutableLiveData()

    val role: MutableLiveData<LVRoleType> = MutableLiveData()

    val currentLivestream: MutableLiveData<Livestream> = MutableLiveData()

    val livestreams: MediatorLiveData<List<Livestream>> = MediatorLiveData()

    val isAnchor: MediatorLiveData<Boolean> = MediatorLiveData()

    val isAssistant: MediatorLiveData<Boolean> = MediatorLiveData()

    val isAudience: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Read once when the ViewModel is built, so a later change to Global.userdata is not seen
     * here; a null user sends a null userId.
     */
    private val userInfo: UserData? = Global.userdata


    fun queryAllLivestream() {
        viewModelScope.launch {
            // The request runs while the argument to flowOf is evaluated, in the launching
            // coroutine, so flowOn(Default) only moves the transform step; a null body or data
            // gives an empty list.
            flowOf(
                ApiServiceManager.getSharedInstance()
                    .getLivestreamService().queryAllLiveStreaming()
                    .convertOf()?.data ?: listOf()
            ).transform {
                emit(it)
            }.flowOn(Dispatchers.Default).collect {
                livestreams.value = it
            }
        }
    }

    val subscribeState: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Does nothing unless there is a current livestream with an anchorId, the user is an audience
     * member and a user id is known; a missing result counts as not subscribed.
     */
    fun querySubscribeState() {
        val anchorId = currentLivestream.value?.anchorId ?: return
        if (isAudience.value != true) {
            return
        }
        val userId = userInfo?.id ?: return
        viewModelScope.launch {
            subscribeState.value = ApiServiceManager.getSharedInstance().getLivestreamService()
                .querySubscribeState(mapOf("anchorId" to anchorId, "userId" to userId)
                    .toRequestBody()).convertOf()?.data ?: false
        }
    }

    fun subscribe(anchorId: String?) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance()
                .getLivestreamService().subscribe(
                    mapOf(
                        "userId" to userInfo?.id,
                        "anchorId" to anchorId
                    ).toRequestBody()
                ).convertOf()
            // When the call fails or gives no result, subscribeState is inverted, with an unset
            // value read as false, so an unset state becomes true.
            if (result?.isSuccess != true) {
                subscribeState.value = !(subscribeState.value ?: false)
            }
        }
    }

    fun unsubscribe(anchorId: String?) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance()
                .getLivestreamService().unsubscribe(
                    mapOf(
                        "userId" to userInfo?.id,
                        "anchorId" to anchorId
                    ).toRequestBody()
                ).convertOf()
            // Same failure rule as subscribe: a failed or empty result inverts subscribeState.
            if (result?.isSuccess != true) {
                subscribeState.value = !(subscribeState.value ?: false)
            }
        }
    }

    fun fetchBandCommunicationStatus() {
        viewModelScope.launch {
            // A null roomId or user id is still sent; a missing result sets the status to false.
            communicationStatus.value = ApiServiceManager.getSharedInstance()
                .getLivestreamService().fetchBandCommunicationStatus(
                    mapOf(
                        "userId" to userInfo?.id,
                        "roomId" to currentLivestream.value?.roomId
                    ).toRequestBody()
                )
                .convertOf()?.data ?: false
        }
    }

    val anchorInfo: MediatorLiveData<AnchorInfo> = MediatorLiveData()

    fun queryAnchorInfo() {
        // Without an anchorId no request is made and anchorInfo keeps its old value; a failed call
        // sets it to null.
        val anchorId = currentLivestream.value?.anchorId ?: return
        viewModelScope.launch {
            anchorInfo.value = ApiServiceManager.getSharedInstance().getLivestreamService()
                .queryAnchorInfo(mapOf("anchorId" to anchorId).toRequestBody())
                .convertOf()?.data
        }
    }

    val bandCommunicationResult: MutableLiveData<BandCommunicationMessage> = MutableLiveData()

    fun bandCommunication(userId: String?, nickname: String?) {
        viewModelScope.launch {
            // A null userId skips the task, while a null nickname is sent as an empty string.
            bandCommunicationTask(userId ?: return@launch, nickname ?: "")
        }
    }

    val taskId: MutableLiveData<String> = MutableLiveData()

    val recordUrl: MutableLiveData<String> = MutableLiveData()

    fun getReplayVideo(anchorId: String) {
        viewModelScope.launch {
            getReplayVideoTask(anchorId)
        }
    }

    fun startRecording(roomId: String?) {
        viewModelScope.launch {
            // A null roomId skips the task; the task gets this ViewModel as well.
            StartRecordingTask(roomId ?: return@launch, this@LivestreamRoomVM).run()
        }
    }

    fun stopRecording() {
        viewModelScope.launch {
            // Uses whatever taskId holds at call time, which may be null.
            val data = mapOf(
                "taskId" to taskId.value
            )
            val response = ApiServiceManager.getSharedInstance().getLivestreamService()
                .stopRecord(data.toRequestBody())
            val result = response.convertOf() ?: return@launch
            // Only a result code of 1 shows the toast; any other code, or no result, shows
            // nothing.
            if (result.code == 1) {
                ToastUtils.showLongToast("录制结束")
            }
            "stopRecording: $result"
        }
    }

    val communicationStatus: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Holds the taps not yet sent. It starts null, which maps to 0 below, and the sent count is
     * taken off after each send.
     */
    private val _thumbsUpFlow: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * Emits only after one second with no new tap, so a burst of taps becomes one value.
     */
    private val thumbsUpFlowDebounced = _thumbsUpFlow.debounce(1000)

    private val thumbsUpMapped = thumbsUpFlowDebounced.map { it ?: 0 }

    /**
     * Only runs while the LiveData is observed. Example: five fast taps leave 5, one quiet second
     * later 5 is sent; if two more taps come during the request the state is 7, and taking off 5
     * leaves 2, which goes out after the next quiet second. A count of 0 is filtered out, so
     * nothing is sent once all taps are used. mapLatest cancels an unfinished send when a newer
     * count arrives.
     */
    val thumbsUpLD = thumbsUpMapped.filter { it > 0 }.runningReduce { _, item -> item }
        .mapLatest { thumbsNum ->
            ApiServiceManager.getSharedInstance()
                .getLivestreamService().thumbsUp(
                    mapOf(
                        "thumbsNum" to thumbsNum,
                        "roomId" to currentLivestream.value?.roomId
                    )
                        .toRequestBody()
                ).convertOf()
            // Subtracts the sent amount rather than resetting to zero, so taps made during the
            // request are kept for the next send.
            _thumbsUpFlow.update { (it ?: 0) - thumbsNum }
        }.asLiveData()

    fun thumbsUp() {
        // Read then write, not an atomic update, so it should be called from one thread.
        _thumbsUpFlow.value = (_thumbsUpFlow.value ?: 0) + 1
    }

    /**
     * A default MutableSharedFlow keeps no replay, so a request emitted while audienceCount has no
     * active collector is dropped.
     */
    private val _signQueryAudienceCount: MutableSharedFlow<Pair<String, String>> =
        MutableSharedFlow()

    /**
     * Waits for five quiet seconds, so only the last request of a burst is sent, and flatMapConcat
     * handles them one at a time. Anchors and assistants use the ...True query, everyone else the
     * other one; a failed call emits null.
     */
    val audienceCount: LiveData<LivestreamAudienceCount?> = _signQueryAudienceCount
        .filterNotNull()
        .debounce(5000)
        .flatMapConcat {
            flowOf(
                (if (isAnchor.value == true || isAssistant.value == true) {
                    ApiServiceManager.getSharedInstance()
                        .getLivestreamService().queryLivestreamAudienceCountTrue(
                            mapOf("roomId" to it.first, "anchorId" to it.second)
                                .toRequestBody()
                        ).convertOf()
                } else {
                    ApiServiceManager.getSharedInstance()
                        .getLivestreamService().queryLivestreamAudienceCount(
                            mapOf("roomId" to it.first, "anchorId" to it.second)
                                .toRequestBody()
                        ).convertOf()
                })?.data
            )
        }.asLiveData()

    fun queryAudienceCount(roomId: String?, anchorId: String?) {
        viewModelScope.launch {
            // Null ids are sent as empty strings rather than skipped.
            _signQueryAudienceCount.emit((roomId ?: "") to (anchorId ?: ""))
        }
    }

    fun queryAudienceInfo(ids: List<String>?) {
        // With no ids, the avatar list is built from the last known view count instead of a
        // request. Example: 5 views gives cnt = min(5 - 3, 3) = 2, so the range 0..1 yields two
        // copies of a fixed string. With no views the list is left as it was.
        if (ids.isNullOrEmpty()) {
            val audienceNum = audienceCount.value?.views ?: 0
            if (audienceNum > 0) {
                val cnt = (audienceNum - 3).coerceAtMost(3)
                audienceAvatars.value = (0..cnt - 1).map { "http://fake" }.take(3)
            }
            return
        }
        viewModelScope.launch {
            queryAudienceInfoTask(ids)
        }
    }

    val audienceAvatars: MutableLiveData<List<String>> = MutableLiveData()

    fun uploadMemberJoin(roomId: String?) {
        viewModelScope.launch {
            // A null roomId skips the task.
            UploadMemberJoinTask(roomId ?: return@launch).run()
        }
    }

    fun uploadMemberLeft(roomId: String?) {
        viewModelScope.launch {
            // A null roomId skips the task.
            UploadMemberLeftTask(roomId ?: return@launch).run()
        }
    }

    val startLivestreamResult: MutableLiveData<Boolean> = MutableLiveData()

    fun startLivestream() {
        viewModelScope.launch {
            // A failed call or missing result gives false.
            startLivestreamResult.value = ApiServiceManager.getSharedInstance().getLivestreamService()
                .startLivestream(
                    mapOf(
                        "roomId" to currentLivestream.value?.roomId
                    ).toRequestBody()
                ).convertOf()?.isSuccess ?: false
        }
    }

    val startRecordLivestreamResult: MutableLiveData<Boolean> = MutableLiveData()


    val recommendGoods: MediatorLiveData<LVGoods> = MediatorLiveData()

    fun queryRecommendGoods() {
        viewModelScope.launch {
            // Takes only the first item of the nested list; an empty list or failed call sets
            // null.
            recommendGoods.value = ApiServiceManager.getSharedInstance().getLivestreamService()
                .queryRecommendGoods(currentLivestream.value?.roomId)
                .convertOf()?.data?.data?.firstOrNull()
        }
    }

    val recommendGoodsResult: MutableLiveData<Pair<Boolean, LVGoods>> = MutableLiveData()

    fun recommendGoods(goods: LVGoods) {
        viewModelScope.launch {
            // Pairs the outcome with the goods sent so an observer knows which item the result is
            // for.
            recommendGoodsResult.value = (ApiServiceManager.getSharedInstance()
                .getLivestreamService().recommendGoods(
                    mapOf(
                        "goodsId" to goods.id,
                        "roomId" to currentLivestream.value?.roomId
                    )
                        .toRequestBody()
                )
                .convertOf()?.isSuccess ?: false) to goods
        }
    }

    /**
     * Placed after every field so each mediator exists before addSource runs. Mediators react to
     * their sources only while they have active observers, so these fetches run only while the
     * screen observes them.
     */
    init {
        loginUser.value = Global.userdata
        // isAnchor and isAudience come from the same isMy check, so one is always the negation of
        // the other.
        isAnchor.addSource(currentLivestream) {
            isAnchor.value = it.isMy(userInfo?.id)
        }
        isAssistant.addSource(role) {
            // A null role counts as not an assistant.
            isAssistant.value = it?.isAssistant() ?: false
        }
        isAudience.addSource(currentLivestream) {
            isAudience.value = !it.isMy(userInfo?.id)
        }
        // Re-queries only when the user becomes audience; switching to anchor leaves the old
        // state.
        subscribeState.addSource(isAudience) {
            if (it) {
                querySubscribeState()
            }
        }
        anchorInfo.addSource(currentLivestream) {
            queryAnchorInfo()
        }
        communicationStatus.addSource(currentLivestream) {
            // Anchors get no band communication status fetch when the livestream changes.
            if (isAudience.value != true) {
                return@addSource
            }
            fetchBandCommunicationStatus()
        }
        recommendGoods.addSource(isAudience) {
            // Recommended goods are fetched only for audience members.
            if (it == true) {
                queryRecommendGoods()
            }
        }
    }

    companion object {
        const val GOODS_LIMIT = 20
    }

}
