/*
 * Loads plan, roaming-package and card-stock data from the card service inside viewModelScope and
 * publishes the results through LiveData fields for the screen to observe. Each loader shows a
 * wait dialog before its request and dismisses it once the converted result returns. getDataPlan
 * publishes only when state is 1 and otherwise shows the message as a toast. getScrollOrder
 * publishes the whole HttpResult for the observer to judge. getCardStock publishes the data list
 * and also hands the full result to the caller's callback.
 */
package com.mitano.m2m.activity.meal.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.AllPlanData
import com.mitano.m2m.net.data.CardStock
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.ScrollOrderData
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch

class AllMealVM  : ViewModel() {


    //所有设备的
    var planData: MutableLiveData<List<AllPlanData>> = MutableLiveData()

    // 漫游包数据
    var scrollOrderData: MutableLiveData<HttpResult<List<ScrollOrderData>>> = MutableLiveData()

    var cardStockData: MutableLiveData<List<CardStock>> = MutableLiveData()

    /**
     * The callback runs after cardStockData is set, so it sees the new value. A null result sets
     * the LiveData to null and still reaches the callback as null.
     */
    fun getCardStock(userId: String, cardId: String, action: (HttpResult<List<CardStock>>?) -> Unit) {
        viewModelScope.launch {
            WaitDialog.build().show()
            val convertOf =
                ApiServiceManager.getSharedInstance().getCardService().getNewCoupon(
                    userId,
                    "0",
                    cardId
                ).convertOf()
            WaitDialog.dismiss()
            cardStockData.value = convertOf?.data
            action.invoke(convertOf)
        }
    }

    /**
     * 套餐信息
     */
    fun getDataPlan(imei: String?) {
        viewModelScope.launch {
            MWaitDialog.show("")
            val convertOf =
                ApiServiceManager.getSharedInstance().getCardService()
                    .getALLPlanInfo(imei)
                    .convertOf()
            WaitDialog.dismiss()

            // On failure planData keeps its previous value. With a null result the toast receives
            // a null message.
            if (convertOf != null && convertOf!!.state == 1) {
                planData.value = convertOf.data


            } else {
                ToastUtils.showLongToast(convertOf?.msg)
            }
        }
    }

    /**
     * 漫游包数据
     */
    fun getScrollOrder() {
        viewModelScope.launch {
            MWaitDialog.show("")
            val convertOf =
                ApiServiceManager.getSharedInstance().getCardService()
                    .getScrollOrder()
                    .convertOf()
            WaitDialog.dismiss()

            scrollOrderData.value = convertOf
        }
    }

}
