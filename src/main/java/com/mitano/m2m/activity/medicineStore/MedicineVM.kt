/*
 * Backs the medicine-box device screens by turning each UI request into a coroutine in
 * viewModelScope that calls an iotService endpoint and runs the response through convertOf.
 * Results reach the UI in two ways: some are passed to callbacks, and others are published to the
 * LiveData fields that the screen observes. The signed-in user's id is read from Global.userdata
 * on every call rather than stored here. When convertOf yields null, the coroutine returns at
 * once, so no dialog is dismissed, no tip is shown and no callback or LiveData update happens.
 */
package com.mitano.m2m.activity.medicineStore

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.R
import com.mitano.m2m.databinding.DialogMedicineTipBinding
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiManager
import com.mitano.m2m.net.data.DeviceListBean
import com.mitano.m2m.net.data.HttpResult2
import com.mitano.m2m.net.data.MedicineDevInfo
import com.mitano.m2m.net.data.MedicineImeiInfo
import com.mitano.m2m.net.data.MedicineManager
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.SPUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MedicineVM : ViewModel() {
    /**
     * Filled once in init from SPUtils and never reassigned by the methods shown here.
     */
    var iccidDataList: MutableLiveData<MutableList<DeviceListBean>> = MutableLiveData()
    var imeiInfo: MutableLiveData<MedicineImeiInfo> = MutableLiveData()
    var mangerList: MutableLiveData<List<MedicineManager>> = MutableLiveData()
    var linkManList: MutableLiveData<List<MedicineDevInfo.CallNumberDataBean.DataBean>> =
        MutableLiveData()
    var showMsg: MutableLiveData<String> = MutableLiveData()
    var devInfo: MutableLiveData<MedicineDevInfo> = MutableLiveData()

    /**
     * Runs at construction, so an observer that attaches later still receives the stored list as
     * the current LiveData value.
     */
    init {
        iccidDataList.value = SPUtils.getMedicineStoreImei()
    }

    /**
     * Shows a tip dialog with an icon and closes it after three seconds.
     */
    private fun showTip(msg: String, @DrawableRes resId: Int) {
        // The dialog is built and shown right away, and its view is bound through onBind from the
        // layout resource with the given icon and message.
        val dialog = CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_medicine_tip) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogMedicineTipBinding.bind(v)
                    binding.ivIcon.setImageResource(resId)
                    binding.tvTittle.text = msg
                }
            }).show()
        // The dismiss timer runs in viewModelScope, so clearing the ViewModel within the three
        // seconds cancels the coroutine and the dismiss call never runs.
        viewModelScope.launch {
            delay(3000L)
            dialog.dismiss()
        }
    }


    /**
     * The user id is converted with toInt() and becomes 0 when there is no signed-in user. No wait
     * dialog is shown here, and the callback receives the raw HttpResult2 before
     * WaitDialog.dismiss() is called.
     */
    fun sendEditMangerUser(
        imei: String, isDel: Int, id: Int, relation: String, action: (HttpResult2<Any>) -> Unit
    ) {
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService
                .editMangerUser(imei, Global.userdata?.id?.toInt() ?: 0, isDel, id, relation)
                .convertOf() ?: return@launch
            action.invoke(result)
            WaitDialog.dismiss()
        }
    }

    /**
     * imei	是	String	设备的imei编号
     * userid	是	String	网站用户的id
     * mobile	是	String	拨打电话号码
     */
    fun sendEditMedicineCallPhone(imei: String, mobile: String, action: (Int) -> Unit) {
        // Each edit method follows the same sequence: MWaitDialog is shown before the request,
        // WaitDialog is dismissed after a non-null response, a tip reports the outcome, and then
        // the callback receives the server state.
        MWaitDialog.show()
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService
                .editMedicineCallPhone(imei, Global.userdata?.id, mobile)
                .convertOf() ?: return@launch
            WaitDialog.dismiss()
            // Only state 1 selects the ic_selected tip. Any other state selects the
            // item_account_cir_bg tip and appends the server's msg to the text.
            if (result.state == 1) {
                showTip("设置成功", R.drawable.ic_selected)
            } else {
                showTip("设置失败, " + result.msg, R.drawable.item_account_cir_bg)
            }
            // The callback receives the state even after a failure, so callers must check for 1
            // themselves.
            action.invoke(result.state)
        }
    }

    /**
     * imei	是	String	设备的imei编号
     * userid	是	String	网站用户的id
     * nickname	是	String	用户昵称
     * mobile	是	String	用户手机
     */
    fun sendEditMedicineDevInfo(
        imei: String, nickname: String, mobile: String, action: (Int) -> Unit
    ) {
        MWaitDialog.show()
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService
                .editMedicineDevInfo(imei, Global.userdata?.id, nickname, mobile)
                .convertOf() ?: return@launch
            WaitDialog.dismiss()
            if (result.state == 1) {
                showTip("设置成功", R.drawable.ic_selected)
            } else {
                showTip("设置失败, " + result.msg, R.drawable.item_account_cir_bg)
            }
            action.invoke(result.state)
        }
    }


    /**
     * imei	是	String	设备的imei编号
     * userid	是	String	网站用户的id
     * phoneList	是	String	联系人
     */
    fun sendEditMedicineLinkMan(imei: String, phoneList: String, action: (Int) -> Unit) {
        MWaitDialog.show()
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService
                .editMedicineLinkMan(imei, Global.userdata?.id, phoneList)
                .convertOf() ?: return@launch
            WaitDialog.dismiss()
            if (result.state == 1) {
                showTip("设置成功", R.drawable.ic_selected)
            } else {
                showTip("设置失败, " + result.msg, R.drawable.item_account_cir_bg)
            }
            action.invoke(result.state)
        }
    }

    /**
     * The type string goes to the server unchanged and is neither validated nor mapped.
     */
    fun sendEditMedicineOtherFun(imei: String, type: String, action: (Int) -> Unit) {
        MWaitDialog.show()
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService
                .editMedicineOtherFun(imei, Global.userdata?.id, type)
                .convertOf() ?: return@launch
            WaitDialog.dismiss()
            if (result.state == 1) {
                showTip("设置成功", R.drawable.ic_selected)
            } else {
                showTip("设置失败, " + result.msg, R.drawable.item_account_cir_bg)
            }
            action.invoke(result.state)
        }
    }

    /**
     * imei	是	String	设备的imei编号
     * userid	是	String	网站用户的id
     * mobile1	是	String	联系人电话1
     * mobile2	是	String	联系人电话是2
     * mobile3	是	String	联系人电话是3
     */
    fun sendEditMedicineSOS(imei: String, mobile: List<String>, action: (Int) -> Unit) {
        // The mobile list must hold at least three entries, because indexes 0, 1 and 2 are read
        // directly and any extra entries are ignored. For example, listOf("a", "b") throws on
        // mobile[2] inside the coroutine before any request is sent.
        MWaitDialog.show()
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService.editMedicineSOS(
                imei, Global.userdata?.id, mobile[0], mobile[1], mobile[2]
            ).convertOf() ?: return@launch
            WaitDialog.dismiss()
            if (result.state == 1) {
                showTip("设置成功", R.drawable.ic_selected)
            } else {
                showTip("设置失败, " + result.msg, R.drawable.item_account_cir_bg)
            }
            action.invoke(result.state)
        }
    }

    /**
     * imei	是	String	设备的imei编号
     * userid	是	String	网站用户的id
     * locationData	是	String	上传频率的日期和时间,多个用逗号隔开
     */
    fun sendEditMedicineTimeUp(imei: String, locationData: String, action: (Int) -> Unit) {
        MWaitDialog.show()
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService
                .editMedicineTimeUp(imei, Global.userdata?.id, locationData)
                .convertOf() ?: return@launch
            WaitDialog.dismiss()
            if (result.state == 1) {
                showTip("设置成功", R.drawable.ic_selected)
            } else {
                showTip("设置失败, " + result.msg, R.drawable.item_account_cir_bg)
            }
            action.invoke(result.state)
        }
    }

    /**
     * imei	是	String	设备的imei编号
     * userid	是	String	网站用户的id
     * relation	是	String	联系关系
     * phone	是	String	邀请的手机号码
     */
    fun sendGetMangerUserInvite(
        imei: String, relation: String, phone: String, action: (HttpResult2<Any>) -> Unit
    ) {
        // The callback receives the whole result whatever its state, and nothing is dismissed
        // here.
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService
                .getMangerUserInvite(imei, Global.userdata?.id, relation, phone)
                .convertOf() ?: return@launch
            action.invoke(result)
        }
    }

    /**
     * imei	是	String	设备的imei编号
     * userid	是	String	网站用户的id
     */
    fun sendGetMedicineCard(imei: String, action: (Boolean) -> Unit) {
        // On state 1 the callback receives only result.isBind. On any other state the callback is
        // skipped and the message goes to showMsg, with a null msg becoming an empty string.
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService.getMedicineCard(imei, Global.userdata?.id)
                .convertOf() ?: return@launch
            WaitDialog.dismiss()
            if (result.state == 1) {
                action.invoke(result.isBind)
            } else {
                showMsg.value = result.msg ?: ""
            }
        }
    }

    /**
     * imei	是	String	设备的imei编号
     * userid	是	String	网站用户的id
     * relation	是	String	联系关系
     */
    fun sendGetMedicineCardBind(imei: String, relation: String, action: () -> Unit) {
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService
                .getMedicineCardBind(imei, Global.userdata?.id, relation)
                .convertOf() ?: return@launch
            // The callback fires only on state 1, and any other state produces no callback,
            // message or LiveData change.
            if (result.state == 1) {
                action.invoke()
            }
        }
    }

    /**
     * imei	是	String	设备的imei编号
     */
    fun sendGetMedicineCardInfo(imei: String) {
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService.getMedicineCardInfo(imei).convertOf()
                ?: return@launch
            // The dismiss happens before the state check, so it covers both success and failure.
            WaitDialog.dismiss()
            if (result.state == 1) {
                imeiInfo.value = result.data
            } else {
                // On failure, an instance whose fields are all null or 0.0 or 0 is posted, so
                // observers still get an update and can clear their display.
                imeiInfo.value =
                    MedicineImeiInfo(null, 0.0, null, null, null, 0.0, 0.0, null, 0.0, 0.0, null, null, null, null, 0)
            }
        }
    }

    /**
     * imei	是	String	设备的imei编号
     */
    fun sendGetMedicineDevInfo(imei: String) {
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService.getMedicineDevInfo(imei).convertOf()
                ?: return@launch
            // The whole response object is posted without checking its state, so observers must
            // inspect it themselves.
            devInfo.value = result
        }
    }

    /**
     * 获取设备管理人员列表
     * imei	是	String	设备的imei编号
     */
    fun sendGetMedicineMangerList(imei: String) {
        viewModelScope.launch {
            val result =
                ApiManager.getInstance().iotService.getManagerUserList(imei).convertOf() ?: return@launch
            // Both the list update and the dismiss sit inside the state 1 branch, so any other
            // state neither updates mangerList nor dismisses a wait dialog.
            if (result.state == 1) {
                mangerList.value = result.rows
                WaitDialog.dismiss()
            }
        }
    }


    /**
     * imei	true	String	设备imei
     * userid	true	String	网站用户ID
     */
    fun sendUnBindMedicine(imei: String, action: (HttpResult2<Any>) -> Unit) {
        // As in sendEditMangerUser, the user id falls back to 0 when Global.userdata or its id is
        // null, and the callback runs before the dismiss.
        viewModelScope.launch {
            val result = ApiManager.getInstance().iotService
                .unBindMedicine(imei, Global.userdata?.id?.toInt() ?: 0)
                .convertOf() ?: return@launch
            action.invoke(result)
            WaitDialog.dismiss()
        }
    }
}
