/*
 * Loads chat credentials from the app's backend, sends chat text for review, uploads question and
 * response pairs, and holds chat state as LiveData. apiKey and modelId stay empty until
 * loadApiKey's request returns data. msgReview suspends until its result arrives, while msgUpload
 * launches its request and returns at once.
 */
package com.mitano.m2m.activity.deepSeek

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.db.deepSeek.FromToMessage
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.Global
import com.fasterxml.jackson.databind.ObjectMapper
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

class DeepSeekVM: ViewModel() {

    var apiKey = ""
    var modelId = ""
    var isDeepThinking = MutableLiveData<Boolean>()
    /**
     * Random 32-character hex id: the UUID with its four hyphens removed.
     */
    var uuidGroup = UUID.randomUUID().toString().replace("-", "") // 初始化 UUID
    // 当天的起始和结束时间戳（毫秒）
    var start: Long = getTodayTimestampRange()[0]
    /**
     * Computed once when the view model is created and not refreshed later.
     */
    var end: Long = getTodayTimestampRange()[1]

    init {
        isDeepThinking.value = false
    }

    fun loadApiKey(){
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().ucService.getApiKey()
                .convertOf()

            // Only a non-null data payload overwrites the key and model; otherwise the previous
            // values remain.
            result?.data?.let {
                apiKey = it.api_key
                modelId = it.model_id
            }
        }
    }

    fun getChatResponse(apiKey: String, request: ChatRequest) {
    }

    // 定义一个函数来获取当天的开始和结束时间戳（毫秒）
    fun getTodayTimestampRange(): LongArray {
        // The bounds are 00:00:00.000 and 23:59:59.999 local time, so on a day without a clock
        // change end minus start is 86,399,999 ms.
        val zoneId = ZoneId.systemDefault()
        val startOfToday = LocalDateTime.now(zoneId)
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
            .atZone(zoneId)
            .toInstant()
            .toEpochMilli()

        val endOfToday = LocalDateTime.now(zoneId)
            .withHour(23)
            .withMinute(59)
            .withSecond(59)
            .withNano(999_000_000)
            .atZone(zoneId)
            .toInstant()
            .toEpochMilli()

        return longArrayOf(startOfToday, endOfToday)
    }

    suspend fun msgReview(msg: String): HttpResult<Boolean>? {
        // Runs in the view model's scope context, so the request uses that scope's dispatcher and
        // job.
        return withContext(viewModelScope.coroutineContext){
            val map = HashMap<String, String>()

            map["msg"] = msg
            // Jackson serializes the map to {"msg": msg}, and the body is sent without a media
            // type.
            val requestBody = ObjectMapper().writeValueAsString(map).toRequestBody()
            val result = ApiServiceManager.getSharedInstance().iotFiveService
                .msgReview(requestBody)
                .convertOf(false)


            return@withContext result
        }
    }

    fun msgUpload(quest: String, response: String) {
        viewModelScope.launch {
            val map = HashMap<String, Any?>().also{
                // user_id is null when no user data is loaded, and Jackson writes it as JSON null.
                it["user_id"] = Global.userdata?.id
                it["quest"] = quest
                it["response"] = response
            }

            val requestBody = ObjectMapper().writeValueAsString(map).toRequestBody()
            val result = ApiServiceManager.getSharedInstance().iotFiveService
                .msgUpload(requestBody)
                .convertOf(false)

        }
    }




    var chatMessage = MutableLiveData<List<FromToMessage>>()
    /**
     * Seeded with an empty list so observers read a list, not null.
     */
    init {
        chatMessage.value = ArrayList()
    }

}
