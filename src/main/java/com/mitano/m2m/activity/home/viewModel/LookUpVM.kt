/*
 * Backs a lookup screen. It keeps the browsed IMEI list, the ICCID history and a count in
 * LiveData, seeded from SPUtils, and turns a typed number into a card page or a device page. A
 * lookup enters through checkUpLaunch, where checkUp first tries to bind the number as a new
 * device and falls back to checkICCIDOrIMEI. It can also enter directly through
 * checkICCIDOrIMEILaunch. checkICCIDOrIMEI then takes the card path (getCard, then
 * checkICCIDState) or the device path (getDevice, then checkDeviceState). Network work runs in
 * viewModelScope coroutines that hand request bodies to package-level functions of the same names.
 * Dialogs are built with DialogX's MessageDialog, CustomDialog and WaitDialog.
 */
package com.mitano.m2m.activity.home.viewModel

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.mitano.m2m.activity.CardDetailActivity
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.device.DeviceActivity
import com.mitano.m2m.activity.device.DeviceTwoActivity
import com.mitano.m2m.activity.device.DeviceXinXunActivity
import com.mitano.m2m.activity.meal.AllMealActivity
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.DeviceData
import com.mitano.m2m.net.data.DeviceListBean
import com.mitano.m2m.net.data.FiveNewCoupon
import com.mitano.m2m.net.data.HomeICCIDData
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.IccidOrImei
import com.mitano.m2m.net.data.IotFiveResult
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.net.data.SumData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class LookUpVM : ViewModel() {

    /**
     * Newest entry first: recordList inserts at index 0 and writes the whole list back through
     * SPUtils.putImei.
     */
    var imeiDataList: MutableLiveData<List<DeviceListBean>> = MutableLiveData<List<DeviceListBean>>()

    /**
     * Replaced wholesale by loadCardLog, prepended to by recordIccidList and edited in place by
     * deleteIccidList.
     */
    var iccidDataList: MutableLiveData<List<HomeICCIDData>> = MutableLiveData<List<HomeICCIDData>>()

    /**
     * Its sum mirrors the size of imeiDataList; it is set here and again after each new entry in
     * recordList.
     */
    var sumData: MutableLiveData<SumData> = MutableLiveData<SumData>()

    init {
        // Seeded synchronously from storage, so observers see the saved lists before any request
        // runs.
        imeiDataList.value = SPUtils.getImei()
        iccidDataList.value = SPUtils.getHomeIccid()
        sumData.value = SumData()
        sumData.value!!.sum = imeiListOrEmpty().size
    }


    /**
     * Falls back to a fresh empty list when no value is set, so callers can iterate without null
     * checks.
     */
    fun imeiListOrEmpty(): List<DeviceListBean> {
        return imeiDataList.value ?: arrayListOf()
    }

    /**
     * A SumData created here is not stored back into sumData, so setting sum on it has no lasting
     * effect.
     */
    fun sumDataOrNew(): SumData {
        return sumData.value ?: SumData()
    }

    /**
     * 显示带确认和取消按钮的弹窗
     */
    fun showDialog(
        title: String, message: String,
        confirmButtonText: String = "确认",
        cancelButtonText: String = "取消",
        action: () -> Unit, actionCancel: () -> Unit
    ) {
        MessageDialog.build()
            // 设置对话框标题
            .setTitle(title)
            // 设置对话框消息
            .setMessage(message)
            // 设置对话框确定按钮和监听器
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF8D0A")))
            .setOkButton(confirmButtonText) { _, _ ->
                // 当用户点击确定按钮时，执行这里的代码。
                action()
                // The listeners return false, which lets DialogX close the dialog after the
                // callback runs.
                false
            }.setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#999999")))
            // 设置对话框取消按钮和监听器
            .setCancelButton(cancelButtonText) { _, _ ->
                // 当用户点击取消按钮时，执行这里的代码。
                actionCancel()
                false
            } // 显示对话框
            .show()
    }

    /**
     * 显示弹窗
     */
    fun showDialog(title: String, message: String) {
        // Single OK button with no listener. The message is prefixed with a salutation and an
        // indented new line.
        MessageDialog.build()
            // 设置对话框标题
            .setTitle(title)
            // 设置对话框消息
            .setMessage("尊敬的用户：\n        $message")
            // 设置对话框确定按钮
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF8D0A")))
            .setOkButton("知道了") // 显示对话框
            .show()
    }

    /**
     * The card is handled only after the user acknowledges the tip, through handleCard.
     */
    fun showDialog(title: String, message: String, cardAuth: CardAuth) {
        MessageDialog.build()
            // 设置对话框标题
            .setTitle(title)
            // 设置对话框消息
            .setMessage("尊敬的用户：\n        $message")
            // 设置对话框确定按钮和监听器
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF8D0A")))
            .setOkButton("知道了") { dialog, which ->
                // 当用户点击确定按钮时，执行这里的代码。
                handleCard(cardAuth)
                false
            } // 显示对话框
            .show()
    }

    fun showDialog(title: String, message: String, flag: Int, url: String) {
        MessageDialog.build()
            // 设置对话框标题
            .setTitle(title)
            // 设置对话框消息
            .setMessage("尊敬的用户：\n        $message")
            // 设置对话框确定按钮和监听器
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF8D0A")))
            .setOkButton("知道了") { dialog, type ->
                // 当用户点击确定按钮时，执行这里的代码。
                when (flag) {
                    0 -> {
                        WebActivity.start(url, "")
                        false
                    }

                    else -> {
                        false
                    }
                }
            } // 显示对话框
            .show()
    }

    /**
     * 根据ICCID获取卡信息
     */
    suspend fun getCard(iccid: String): HttpResult<CardAuth>? {

        val param = hashMapOf<String, Any>()
        param["iccid"] = iccid
        // Jackson serialises the map to a body such as {"iccid":"…"} sent as UTF-8 JSON.
        val body = ObjectMapper().writeValueAsString(param)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        // Runs the request in the view model's own coroutine context. A null result passes
        // through, so callers stop early.
        return withContext(viewModelScope.coroutineContext) {
            getCardRequest(body)
        }
    }

    /**
     * 获取设备资料
     */
    private suspend fun getDevice(device: String): DeviceData? {

        return withContext(viewModelScope.coroutineContext) {
            getDeviceRequest(device)
        }
    }


    /**
     * 检查设备状态
     */
    private fun checkDeviceState(resDevice: DeviceData, imei: String) {
        // Only status 1 goes on to CheckDeviceStateRequest. Any other status shows the server's
        // msg as a toast and stops.
        if (resDevice.status != 1) {
            ToastUtils.showLongToast(resDevice.msg)
            return
        }
        viewModelScope.launch {
            CheckDeviceStateRequest(resDevice, imei, this@LookUpVM).run()
        }
    }

    /**
     * 获取历史iccid数据
     *
     */
    private suspend fun getHomeICCIDList2(userId: String): List<HomeICCIDData>? {
        return withContext(Dispatchers.Main) {
            getHomeIccidList2Result(userId)
        }
    }


    /**
     * 记录浏览过的imei，需要时上传设备
     */
    @SuppressLint("SimpleDateFormat")
    fun recordList(
        imei: String,
        isDevice: Boolean,
        platform: Int = -1,
        deviceType: String = ""
    ) {
        var isHomeDevice = false

        // The scan has no break, so isHomeDevice ends true if any stored home device has this
        // number.
        for (value in SPUtils.getHomeDevice()) {
            if (value.deviceNumber == imei) {
                isHomeDevice = true
            }
        }

        // An already browsed number gets no new entry or timestamp. It is uploaded only when it is
        // a device not already among the home devices.
        for (value in imeiListOrEmpty()) {
            if (value.imei == imei) {
                if (!isHomeDevice && isDevice) {
                    uploadDevices(imei, platform, deviceType)
                }
                //如果相同就返回
                return
            }
        }

        // New entry path. For example, with a list of [A, B], recording C gives [C, A, B], and sum
        // becomes 3.
        val list = imeiListOrEmpty() as MutableList
        // The timestamp keeps only month-day and hour-minute, with no year.
        val time = SimpleDateFormat("MM-dd HH:mm").format(Date())
        val bean = DeviceListBean()
        bean.time = time
        bean.imei = imei
        list.add(0, bean)
        imeiDataList.value = list
        SPUtils.putImei(imeiListOrEmpty())
        // A newly recorded number is uploaded whenever isDevice is set, without the home-device
        // check used above.
        if (isDevice) {
            uploadDevices(imei, platform, deviceType)
        }
        sumDataOrNew().sum = imeiListOrEmpty().size
    }

    //浏览的iccid只有这里进行上传
    fun recordIccidList(iccid: String) {
        // The ICCID also lands in the IMEI list, with isDevice false, so no device upload. It is
        // then prepended to the ICCID history without a duplicate check, persisted, and sent by
        // uploadICCID.
        recordList(iccid, false)
        val data = HomeICCIDData(iccid)
        // A missing history is treated as a new empty list.
        val iccidList = iccidDataList.value as MutableList<HomeICCIDData>? ?: arrayListOf()
        iccidList.add(0, data)
        SPUtils.putHomeIccid(iccidList as MutableList<HomeICCIDData?>)
        uploadICCID(iccid)
    }

    /**
     * 检查iccid or device
     */
    private suspend fun checkICCIDOrIMEI(number: String) {

        // A null lookup ends the flow silently, leaving any wait dialog to other code.
        val resIccid = getIccidsOrImei(number) ?: return


        // Numbers flagged with is_five_iot 1 get the custom dialog instead of a card or device
        // query, and the wait dialog is closed here.
        if (resIccid.is_five_iot == 1) {
            CustomDialog.build()
                .setMaskColor(Color.parseColor("#4D000000"))
                .setCustomView(CheckIccidOrImeiDialogBinder()) // 设置自定义View及其事件处理
                .setAutoUnsafePlacePadding(false)
                .show()
            WaitDialog.dismiss()
            return
        }
        //判断是否有虚拟iccid,有虚拟iccid就通过虚拟iccid查询
        if (!BaseUtils.notEmpty(resIccid.virtual_number)) {
            //只有iccid没有imei时按卡查询
            if (!resIccid.iccid.isNullOrEmpty() && resIccid.imei.isNullOrEmpty()) {
                //走接口
                val resCard = getCard(resIccid.iccid) ?: return
                checkICCIDState(resCard, resIccid.iccid)
            } else {
                //走接口
                val resDevice = getDevice(resIccid.imei) ?: return
                checkDeviceState(resDevice, resIccid.imei)
            }
        } else {
            //走接口
            val resCard = getCard(resIccid.virtual_number) ?: return
            checkICCIDState(resCard, resIccid.virtual_number)
        }
        return
    }

    /**
     * Launches and returns at once, so the suspending caller does not wait for
     * checkICCIDStateBody.
     */
    suspend fun checkICCIDState(res: HttpResult<CardAuth>, iccid: String) {
        viewModelScope.launch {
            checkICCIDStateBody(res, iccid)
        }
    }

    fun getNewCardAct(action: (String?) -> Unit) {

        val param = hashMapOf<String, Any?>()

        // With no logged-in user, user_id is null, and Jackson writes it as a JSON null.
        param["user_id"] = Global.userdata?.id

        val body = ObjectMapper().writeValueAsString(param)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        viewModelScope.launch {
            // Fully qualified so the package-level function taking a body is named, not this
            // member.
            com.mitano.m2m.activity.home.viewModel.getNewCardAct(body, action)
        }
    }

    /**
     * 绑定新设备
     */
    private suspend fun bindNewDevice(imei: String): IotFiveResult<String>? {
        return withContext(viewModelScope.coroutineContext) {
            BindNewDeviceFetcher(imei).fetch()
        }
    }


    /**
     * 先调用绑定接口：
     * status=1 记录设备并检查活动资格，status=2 跳转网页，其余按iccid/imei查询
     */
    private suspend fun checkUp(number: String) {
        val res = bindNewDevice(number) ?: return
        // Status 1 records the number with the returned platform and base_model, which makes
        // recordList upload it, and then checks new-activity eligibility.
        if (res.status == 1) {
            //记录并上传设备
            recordList(number, true, res.platform, res.base_model ?: "")
            haveNewActQualifications(number, checkUpCallback(number))
        } else if (res.status == 2) {
            //跳转到网页
            recordList(number, false)
            // Status 2 records the number without an upload, closes the wait dialog and opens the
            // web page with the number as the imei query parameter.
            WaitDialog.dismiss()
            WebActivity.start(
                WebActivity.eqBaseUrl + "/card/xinXunIndex_TB?imei=$number",
                "设备管理"
            )
        } else {
            // Any other status, including a non-null result the binding did not accept, falls back
            // to the ICCID/IMEI lookup.
            checkICCIDOrIMEI(number)
        }
    }

    fun checkICCIDOrIMEILaunch(number: String) {
        viewModelScope.launch {
            checkICCIDOrIMEI(number)
        }
    }

    fun checkUpLaunch(number: String) {
        viewModelScope.launch {
            checkUp(number)
        }
    }

    fun handleDeviceReplace(status: Int, message: String) {
        // Status 3 offers a jump to the replacement page with status=0. Status 4 only shows the
        // message. Other statuses show nothing.
        when (status) {
            3 -> {              //跳转设备更换页面
                MessageDialog.build()
                    // 设置对话框标题
                    .setTitle("温馨提示")
                    // 设置对话框消息
                    .setMessage("尊敬的用户：\n        $message")
                    // 设置对话框确定按钮和监听器
                    .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF8D0A")))
                    .setOkButton("立即前往") { dialog, which ->
                        // 当用户点击确定按钮时，执行这里的代码。
                        WebActivity.start(
                            WebActivity.eqReplacementUrl + "?status=0",
                            "设备更换"
                        )

                        false
                    } // 显示对话框
                    .show()
            }

            4 -> {              //只做提示
                MessageDialog.build()
                    // 设置对话框标题
                    .setTitle("温馨提示")
                    // 设置对话框消息
                    .setMessage("尊敬的用户：\n        $message")
                    // 设置对话框确定按钮和监听器
                    .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF8D0A")))
                    .setOkButton("知道了") { dialog, which ->
                        // 当用户点击确定按钮时，执行这里的代码。
                        false
                    } // 显示对话框
                    .show()
            }
        }
    }

    /**
     * 根据设备类型打开设备页面
     */
    fun handleDevice(type: Int, deviceData: DeviceData, cardAuth: CardAuth) {
        // Dismissed before branching, so the wait dialog closes even when the type is unsupported
        // and only a toast appears.
        WaitDialog.dismiss()
        // Types 2 and 3 share DeviceActivity, types 4 and 5 share DeviceTwoActivity with the
        // card's IMEI, and type 7 opens the XinXun page.
        when (type) {
            2 -> {
                DeviceActivity.startAction(deviceData, cardAuth)
            }

            3 -> {
                DeviceActivity.startAction(deviceData, cardAuth)
            }

            4 -> {
                DeviceTwoActivity.start(deviceData, cardAuth,cardAuth.imei)
            }

            5 -> {
                DeviceTwoActivity.start(deviceData, cardAuth,cardAuth.imei)
            }

            //跳新迅通
            7 -> {
                DeviceXinXunActivity.startDeviceXinXun(deviceData, cardAuth, cardAuth.imei)
            }

            else -> ToastUtils.showLongToast("暂不支持该类型设备查询")
        }
    }

    //处理卡信息
    fun handleCard(cardAuth: CardAuth) {
        // Statuses 1 and 2 both open the card detail page, and status 3 opens the plan list with
        // PayType.Card. Any other status only closes the wait dialog.
        WaitDialog.dismiss()
        if (cardAuth.status == 1) {
            CardDetailActivity.startAction(cardAuth)
        }
        if (cardAuth.status == 2) {
            CardDetailActivity.startAction(cardAuth)
        }
        if (cardAuth.status == 3) {
            //跳到套餐页
            AllMealActivity.startAction(cardAuth, PayType.Card)
        }
    }

    fun loadCardLog(user_id: String) {
        viewModelScope.launch {
            // The server result replaces the whole history and may set it to null.
            iccidDataList.value = getHomeICCIDList2(user_id)
        }
    }

    fun deleteICCID(id: Int) {
        viewModelScope.launch {
            deleteIccidRequest(id)
        }
    }

    //从本地iccid记录中移除
    fun deleteIccidList(iccid: String) {
        // Removes every matching entry from the live list in place, without posting a new value,
        // and then persists the list. With no list, nothing is removed but the write still
        // happens.
        val iterator = (iccidDataList.value as MutableList<HomeICCIDData>?)?.iterator()
        while (iterator != null && iterator.hasNext()) {
            if (iterator.next().iccid == iccid) {
                iterator.remove()
            }
        }
        SPUtils.putHomeIccid(iccidDataList.value as MutableList<HomeICCIDData?>?)
    }

    fun getCardLaunch(iccid: String) {
        viewModelScope.launch {
            // A null result ends the coroutine without a toast or dialog.
            val resCard = getCard(iccid) ?: return@launch
            checkICCIDState(resCard, iccid)
        }
    }

    fun getDeviceLaunch(device: String) {
        viewModelScope.launch {
            val resDevice = getDevice(device) ?: return@launch
            checkDeviceState(resDevice, device)
        }
    }

    //判断是否有新活动资格
    private fun haveNewActQualifications(imei: String, action: (HttpResult<FiveNewCoupon>?) -> Unit) {
        viewModelScope.launch {
            com.mitano.m2m.activity.home.viewModel.haveNewActQualifications(imei, action)
        }
    }

    fun haveNewActQualifications2(iccid: String, action: (Int?) -> Unit) {

        val param = hashMapOf<String, Any?>()
        param["iccid"] = iccid
        // Both fields may be null: user_id when no user is logged in.
        param["user_id"] = Global.userdata?.id
        val body = ObjectMapper().writeValueAsString(param).toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )

        viewModelScope.launch {
            com.mitano.m2m.activity.home.viewModel.haveNewActQualifications2(body, action)
        }

    }

    fun showDialogNewCardAct(action: () -> Unit) {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(ShowDialogNewCardAct(action))
            .setAutoUnsafePlacePadding(false)
            .show()
    }

    /**
     * 检查imei数据
     */
    private suspend fun getIccidsOrImei(iccid: String): IccidOrImei? {
        // Card server index 1 is switched back to 0 before each ICCID/IMEI lookup.
        if (ApiServiceManager.getSharedInstance().cardServerIndex == 1) {
            ApiServiceManager.getSharedInstance().cardServerIndex = 0
        }

        return withContext(viewModelScope.coroutineContext) {
            com.mitano.m2m.activity.home.viewModel.getIccidsOrImei(iccid)
        }
    }

    /**
     * 新增device数据提交
     */
    private fun uploadDevices(
        deviceNumber: String,
        platform: Int = -1,
        deviceType: String = ""
    ) {
        // The body is a JSON array with one object. platform is included only when it is not -1,
        // and deviceType only when it is non-empty.
        val list = arrayListOf<Any>()
        val param = hashMapOf<String, Any?>()
        // The user id is sent as an Int, or as null when no user is logged in.
        param["userId"] = Global.userdata?.id?.toInt()
        // JSON.toJSONString wraps the string in quotes, and Jackson then encodes it again, so an
        // imei of 860001 is sent as the string "\"860001\"". uploadICCID below does the same.
        param["deviceNumber"] = JSON.toJSONString(deviceNumber)
        if (platform != -1) {
            param["platform"] = platform
        }
        if (BaseUtils.notEmpty(deviceType)) {
            param["deviceType"] = JSON.toJSONString(deviceType)
        }
        list.add(param)

        val body = ObjectMapper().writeValueAsString(list).toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )

        viewModelScope.launch {
            com.mitano.m2m.activity.home.viewModel.uploadDevices(body)
        }

    }

    //iccid上传
    private fun uploadICCID(iccid: String) {

        val param = hashMapOf<String, Any?>()
        // This endpoint names the user field uid, where the device upload uses userId.
        param["uid"] = Global.userdata?.id?.toInt()
        param["iccid"] = JSON.toJSONString(iccid)

        val body = ObjectMapper().writeValueAsString(param).toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )

        viewModelScope.launch {
            com.mitano.m2m.activity.home.viewModel.uploadICCID(body)
        }

    }

    fun cancelTip(iccid: String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled if the view model is cleared before the
            // request finishes.
            CancelTipRequest(iccid).send()
        }
    }

}
