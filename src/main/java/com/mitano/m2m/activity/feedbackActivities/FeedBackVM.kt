/*
 * A ViewModel that loads feedback testing data and the feedback commodity list for the current
 * user from the card service, and submits a new feedback commodity request. Each call runs in
 * viewModelScope and converts the response with convertOf. Results are stored in LiveData only
 * when state is 1, and the caller's callback runs afterwards. The submit call shows a wait dialog,
 * sends the request as Jackson-serialized JSON, and shows a toast with the outcome.
 */
package com.mitano.m2m.activity.feedbackActivities

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.FeedbackCommodityData
import com.mitano.m2m.net.data.FeedbackCommodityItemData
import com.mitano.m2m.net.data.FeedbackData
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class FeedBackVM : ViewModel() {
    var progress: MutableLiveData<Float> = MutableLiveData()
    var feedbackData = MutableLiveData<FeedbackData?>()  //允许为空
    var feedbackCommodityData = MutableLiveData<List<FeedbackCommodityItemData>?>()  //允许为空
    var testingStatus = MutableLiveData<Int>(-1)

    /**
     * Sends the current user's id with number. The callback gets null when convertOf yields null;
     * otherwise it gets the whole result after feedbackData has been updated, so observers see the
     * new data first.
     */
    fun getFeedbackTesting(number: String, action: (HttpResult<FeedbackData>?) -> Unit) {
        viewModelScope.launch{
            val res = ApiServiceManager.getSharedInstance().cardService.getFeedbackTesting(Global.userdata?.id, number).convertOf()

            if (null == res) {
                action.invoke(null)
            } else {
                if (res.state == 1) {
                    feedbackData.value = res.data
                }
                action.invoke(res)
            }
        }
    }

    /**
     * Only the rows of the returned page are stored, so a successful result with null data
     * publishes null.
     */
    fun getFeedbackList(action: (HttpResult<FeedbackCommodityData>?) -> Unit) {
        viewModelScope.launch {
            val res = ApiServiceManager.getSharedInstance().cardService.getFeedbackList(Global.userdata?.id).convertOf()

            if (null == res) {
                action.invoke(null)
            } else {
                if (res.state == 1) {
                    feedbackCommodityData.value = res.data?.rows
                }
                action.invoke(res)
            }
        }
    }

    fun createFeedBackCommodity(feedbackData: FeedbackData, userAddressId: Int?) {
        viewModelScope.launch {
            MWaitDialog.show("")
            // Nicknames and device_type fall back to empty strings. Other null fields stay null,
            // and Jackson writes them as JSON null by default.
            val map = HashMap<String, Any?>()
            map["user_id"] = Global.userdata?.id
            map["number"] = feedbackData.number
            map["partner_1_id"] = feedbackData.partnerId1
            map["partner_1_nickname"] = feedbackData.partnerNickname1 ?: ""
            map["partner_2_id"] = feedbackData.partnerId2
            map["partner_2_nickname"] = feedbackData.partnerNickname2 ?: ""
            map["last_order_name"] = feedbackData.lastOrderName
            map["last_order_expired_at"] = feedbackData.lastOrderExpiredAt
            map["type"] = feedbackData.type
            map["device_type"] = feedbackData.deviceType ?: ""
            map["user_address_id"] = userAddressId
            val s = ObjectMapper().writeValueAsString(map)
            val body = s.toRequestBody()
            val res = ApiServiceManager.getSharedInstance().cardService.createFeedBackCommodity(body).convertOf()


            WaitDialog.dismiss()

            // Both a null response and any state other than 1 take this branch. The toast shows
            // the server message when there is one.
            if (null == res || res.state != 1) {
                ToastUtils.showLongToast(res?.msg)
            } else {
                ToastUtils.showLongToast("提交成功")
                // Opens the list screen on the main thread 1500 ms after the success toast.
                Handler(Looper.getMainLooper()).postDelayed({
                    FeedbackCommodityActivity.startAction()
                }, 1500)
            }
        }
    }

    init {
        // progress starts at 0f, so observers get a value before any update.
        progress.value = 0f
        testingStatus.value = -1
    }
}
