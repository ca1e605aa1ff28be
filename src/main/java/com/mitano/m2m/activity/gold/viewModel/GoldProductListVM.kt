/*
 * Loads one page of a goods list for the current user and publishes the converted HTTP result
 * through LiveData, showing a wait dialog until the response arrives.
 */
package com.mitano.m2m.activity.gold.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch

class GoldProductListVM : ViewModel() {

    /**
     * Set from viewModelScope, which runs on the main thread, so assigning value directly is
     * valid.
     */
    var goldProductList = MutableLiveData<HttpResult<GoldChangeData>>()

    /**
     * Page number sent with each request; this method only reads it.
     */
    var page = 1
    var isNoMoreData = false

    /**
     * Requires Global.userdata to be non-null, or the !! throws inside the coroutine before the
     * request is sent.
     */
    fun getGoldProductList(goodsId: Int) {
        MWaitDialog.show("")
        viewModelScope.launch {
            ApiServiceManager.getSharedInstance()
                .getCardService()
                .getNewGoodsListV3(
                    Global.userdata!!.id,
                    page,
                    goodsId
                    , 1, null)
                .convertOf().also { result ->
                    WaitDialog.dismiss()
                    goldProductList.value = result
                }
        }
    }
}
