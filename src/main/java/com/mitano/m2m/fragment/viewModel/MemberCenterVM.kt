/*
 * Holds the member-centre screen state as LiveData and starts each server request in
 * viewModelScope, which runs on the main thread, so results can be written straight into the
 * LiveData values. Most public methods only launch a coroutine that hands off to a matching load
 * or request routine, while a few call ApiServiceManager directly and unwrap the reply with
 * convertOf. getTasks fetches two lists, merges them into one daily task list, publishes it and
 * then raises isFinishRefreshing. The getters fall back to defaults when nothing has been loaded
 * yet.
 */
package com.mitano.m2m.fragment.viewModel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MCConfiguration
import com.mitano.m2m.net.data.MCTasksData
import com.mitano.m2m.net.data.MemberEquityData
import com.mitano.m2m.net.data.MemberSignInData
import com.mitano.m2m.net.data.MemberSignInfoData
import com.mitano.m2m.net.data.SignInData
import com.mitano.m2m.net.data.TaskData
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemberCenterVM : ViewModel() {
    var memberCardNo = MutableLiveData<String>()//会员卡卡号
    var signInData = MutableLiveData<SignInData>()//签到
    var taskDayDataExtra = MutableLiveData<HttpResult<List<TaskData>>>()//每日分享
    var taskDayData = MutableLiveData<MutableList<TaskData>>()//每日任务
    var taskVideoData = MutableLiveData<MutableList<TaskData>>()//视屏惊喜
    var taskPackageData = MutableLiveData<MutableList<MCTasksData>>()//包包
    var adsData = MutableLiveData<HttpResult<Any>>()//视频广告
    var mcConfiguration = MutableLiveData<MCConfiguration>()//会员等级权益配置
    var mcEquityData = MutableLiveData<MutableList<MemberEquityData>>()//会员权益
    var openMemberWord = MutableLiveData<String>()//开通会员文案
    var mcSignInfoData = MutableLiveData<MemberSignInfoData>()//会员签到权益
    var mcSpecialGoods = MutableLiveData<MutableList<GoldChangeData.GoodsList>>()//商城限时特价
    var isFinishAds = MutableLiveData<Boolean>()
    /**
     * Set to true at the end of getTasks, after taskDayData has been replaced, so an observer can
     * end a refresh indicator knowing the list is current.
     */
    var isFinishRefreshing = MutableLiveData<Boolean>()

    var adsMsgData = MutableLiveData<MutableList<AdsMsgData.Rows>>()

    /**
     * Returns a default MCConfiguration while nothing has been loaded; the default is not stored,
     * so each such call yields a new instance.
     */
    fun getMcConfiguration() = mcConfiguration.value ?: MCConfiguration()
    /**
     * Like the getter below, falls back to a new empty list that is not put into the LiveData, so
     * adding to it changes nothing that observers see.
     */
    fun getTaskDayData() = taskDayData.value ?: mutableListOf()
    fun getTaskVideoData() = taskVideoData.value ?: mutableListOf()

    /**
     * 获取签到信息
     */
    fun getGoldSignInfo(userId: String) {
        viewModelScope.launch {
            loadGoldSignInfo(userId)
        }
    }


    /**
     * 获取是否兑换会员卡
     */
    fun getHaveExchangeMemberCard(userId: String) {
        viewModelScope.launch {
            loadHaveExchangeMemberCard(userId)
        }
    }

    /**
     * 获取会员权益等级配置
     */
    fun getMemberConfiguration() {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().getCardService().memberConfiguration().convertOf()
            if (result != null) {
                // Only a state of 1 publishes the data; a null response or any other state leaves
                // the previous configuration in place.
                if (result.state == 1) {
                    mcConfiguration.value = result.data
                }
            }
        }
    }

    /**
     * 获取会员权益列表
     */
    fun getMemberEquityList(userId: String, memberStatus: Int) {
        viewModelScope.launch {
            loadMemberEquityList(userId, memberStatus)
        }
    }

    fun userConvertPackage(userId: String, taskPackageId: String) {
        viewModelScope.launch {
            userConvertPackageRequest(userId, taskPackageId)
        }
    }

    /**
     * 会员签到
     */
    fun signIn(userId: String, action: (MemberSignInData) -> Unit) {
        viewModelScope.launch {
            signInRequest(userId, action)
        }
    }

    /**
     * 金币翻倍
     */
    fun goldDoubling(userId: String, action: (HttpResult<Any>?) -> Unit) {
        viewModelScope.launch {
            doGoldDoubling(userId, action)
        }
    }

    /**
     * 完成任务
     */
    fun sendMCTaskFinish(userId: String, taskId: Int) {
        viewModelScope.launch {
            sendMCTaskFinishRequest(userId, taskId)
        }
    }

    /**
     * 视频广告加载
     */
    fun getAdsConfVideo(isEffective: Int, adsType: String) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().getIotManagerService().getAdsConf(isEffective, adsType).convertOf()
                ?: return@launch
            // A null response ends the coroutine early and keeps the old list, but a response
            // without rows sets the list to null.
            adsMsgData.value = result.data?.rows
        }
    }

    /**
     * 视屏播放
     */
    fun showAds(isMCType: Boolean, currentPosition: Int) {
        viewModelScope.launch {
            showAdsRequest(isMCType, currentPosition)
        }
    }

    /**
     * 关闭广告 完成任务
     */
    fun sendTaskFinish(userId: String, taskId: Int) {
        viewModelScope.launch {
            sendTaskFinishRequest(userId, taskId)
        }
    }

    /**
     * 关闭广告 完成任务
     */
    fun sendTaskFinishWithoutRefresh(userId: String, taskId: Int) {
        viewModelScope.launch {
            sendTaskFinishWithoutRefreshRequest(userId, taskId)
        }
    }

    /**
     * 分享任务完成
     */
    fun sendTaskShareFinish(userId: String) {
        viewModelScope.launch {
            sendTaskShareFinishRequest(userId)
        }
    }

    /**
    * 获取任务列表
    * */
    fun getTasks(userId: String) {
        viewModelScope.launch {
            // The two requests run one after the other in the ViewModel scope, so share items are
            // fetched only after the task list has returned.
            val tasks = getTaskList(userId)
            val shareInfo = getShareInfo(userId)
            val mutableList = mutableListOf<TaskData>()
            if (tasks != null) {
                for (i in 0 until tasks.size) {
                    // Type 4 tasks are always dropped, and type 3 only on devices whose
                    // manufacturer upper-cases to HUAWEI; for example, types [1,3,4,2] give [1,2]
                    // there and [1,3,2] elsewhere.
                    if (tasks[i].type == 4) continue
                    if (tasks[i].type == 3 && Build.MANUFACTURER.uppercase(Locale.getDefault()) == "HUAWEI") continue
                    mutableList.add(tasks[i])
                }
            }
            // Share tasks go to the front, so with one share item s the list above becomes
            // [s,1,2]; a null share result adds nothing, and a null task list still yields the
            // share items alone.
            shareInfo?.let { mutableList.addAll(0, it.toMutableList()) }
            taskDayData.value = mutableList
            // Set after taskDayData so that the list is already in place when the refresh flag
            // fires.
            isFinishRefreshing.value = true
        }
    }

    /**
    * 任务包
    * */
    private suspend fun getTaskPackage(userId: String) = withContext(viewModelScope.coroutineContext) {
        loadTaskPackage(userId)
    }

    private suspend fun getTaskList(userId: String) = withContext(viewModelScope.coroutineContext) {
        loadTaskList(userId)
    }

    private suspend fun getShareInfo(userId: String) = withContext(viewModelScope.coroutineContext) {
        loadShareInfo(userId)
    }

    /**
     * 运营商活动商品获取
     */
    fun getSpecialGoods(goodsId: Int = 31) {
        viewModelScope.launch {
            loadSpecialGoods(goodsId)
        }
    }
}
