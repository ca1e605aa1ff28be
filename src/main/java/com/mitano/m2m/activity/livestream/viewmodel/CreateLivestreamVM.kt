/*
 * Validates and submits a new livestream room, and uploads a cover image. startTime and
 * goodsAttach are public LiveData fields that nothing here sets, so callers must fill them before
 * createLivestream reads them. uploadImage posts the picked file as multipart form data and
 * publishes the returned path to coverImagePath. createLivestream takes its cover as a separate
 * parameter and never reads coverImagePath. Both local validation failures and server responses
 * reach observers through createLivestreamResult.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.utils.ext.toRequestBody
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.joda.time.DateTime
import java.io.File

class CreateLivestreamVM : ViewModel() {
    val createLivestreamResult = MutableLiveData<HttpResult<Livestream>>()
    val startTime = MutableLiveData<DateTime>()
    val goodsAttach = MutableLiveData<List<LVGoods>>()
    val coverImagePath = MutableLiveData<String>()

    /**
     * roomTag is never checked, so it may be sent as null.
     */
    fun createLivestream(
        roomName: String?,
        subTitle: String?,
        roomTag: String?, // 直播间标签
        coverImage: String? = null, // 封面
    ) {
        // Only the first failing check sets msg, in order: title, subtitle, start time, goods,
        // cover. error is -1 even when every check passes, but then msg is null and the object is
        // discarded.
        val createCheck = HttpResult<Livestream>().apply {
            error = -1
            msg = when {
              roomName.isNullOrEmpty() -> "请输入直播间标题"
              subTitle.isNullOrEmpty() -> "请输入直播间副标题"
              startTime.value == null -> "请选择开播时间"
              // A null list and an empty list both fail this check.
              goodsAttach.value.isNullOrEmpty() -> "请添加商品"
              coverImage.isNullOrEmpty() -> "请选择直播封面"
              else -> null
            }
        }
        if (!createCheck.msg.isNullOrEmpty()) {
            createLivestreamResult.value = createCheck
            return
        }
        viewModelScope.launch {
            val res = ApiServiceManager
                .getSharedInstance()
                .livestreamService.createLivestream(
                    mapOf(
                        "roomName" to roomName,
                        "roomSubtitle" to subTitle,
                        "roomTag" to roomTag,
                        "startedAt" to startTime.value?.millis,
                        "goods" to goodsAttach.value?.map {
                            // Each goods item is sent as its id, with unitPriceRmb as
                            // listingPrice.
                            buildMap<String, Any?> {
                                put("goodsId", it.id)
                                put("listingPrice", it.unitPriceRmb)
                            }
                        },
                        "coverImage" to coverImage,
                    ).toRequestBody()
                ).convertOf()
            createLivestreamResult.value = res
        }
    }

    fun uploadImage(file: File) {
        viewModelScope.launch {
            // The file goes in a single form part named "image", under its own file name.
            val imgPart = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "image", file.name,
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                ).build()
            val res = ApiServiceManager.getSharedInstance().livestreamService.uploadImg(imgPart).convertOf()
            // A null result or missing data sets coverImagePath to null.
            coverImagePath.value = res?.data
        }
    }

}
