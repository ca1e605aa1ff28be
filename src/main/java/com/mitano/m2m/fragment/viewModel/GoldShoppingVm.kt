/*
 * Loads ad configuration, goods categories and goods lists through the shared ApiServiceManager
 * services, each in a coroutine tied to this ViewModel's lifetime. Ads and categories are
 * published through LiveData fields, while goods lists go to a caller-supplied callback. Both
 * goods-list methods run the same steps and differ only in which service method they call. Each
 * loader falls back to an empty list when the converted response is null, so observers and
 * callbacks never receive null.
 */
package com.mitano.m2m.fragment.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.CategoryIdData
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.utils.ToastUtils
import kotlinx.coroutines.launch

class GoldShoppingVm : ViewModel() {

    var adsMsgData = MutableLiveData<List<AdsMsgData.Rows>>()
    var categoryIdData = MutableLiveData<List<CategoryIdData>>()
    var goldChangeData = MutableLiveData<List<GoldChangeData.GoodsList>>()

    fun getAdsConf(is_effective: Int, ads_type: String) {
        viewModelScope.launch {
            // A null converted response, or missing data or rows, publishes an empty list rather
            // than keeping the previous value.
            adsMsgData.value = ApiServiceManager.getSharedInstance().iotManagerScalarService
                .getAdsConf2(is_effective, ads_type).convertOf()?.data?.rows ?: emptyList()
        }
    }

    fun getCategory() {
        viewModelScope.launch {
            categoryIdData.value = ApiServiceManager.getSharedInstance().cardService
                .category().convertOf()?.data ?: emptyList()
        }
    }

    fun getGoodsList(userId: String?, categoryId: Int, sort: Int, sortType: String, action: (goodsList: List<GoldChangeData.GoodsList>) -> Unit) {
        viewModelScope.launch {
            val mData = ApiServiceManager.getSharedInstance().cardService
                .getNewGoodsListV3(userId, 1, categoryId, sort, sortType)
                .convertOf()
            // The toast fires on a null response or any state other than 1, and processing
            // continues, so a non-null response with a failed state still delivers its goods.
            if (mData == null || mData.state != 1) ToastUtils.showLongToast(mData?.msg)
            if (mData != null) {
                val suffixTypeArray = mutableListOf<GoldChangeData.GoodsList>()
                // Absent top-level values default to 0 gold and a 0.0 ratio, which are then
                // written onto every item.
                val gold = mData.data?.gold ?: 0
                val ratio = mData.data?.discount_ratio ?: .0
                // Null items are dropped, and each kept item is changed in place to carry the
                // response-wide gold and discount ratio.
                mData.data?.goodsList?.forEach { item ->
                    item?.let {
                        it.gold = gold
                        it.discount_ratio = ratio
                        suffixTypeArray.add(it)
                    }
                }
                action.invoke(suffixTypeArray)
                // Returning here keeps the empty-list callback below from also running, so the
                // action fires once per call.
                return@launch
            }
            action.invoke(mutableListOf())
        }
    }

    /**
     * Same flow as getGoodsList, but it calls getNewGoodsListV3NoCache.
     */
    fun getGoodsListNoCache(userId: String?, categoryId: Int, sort: Int, sortType: String, action: (goodsList: List<GoldChangeData.GoodsList>) -> Unit) {
        viewModelScope.launch {
            val mData = ApiServiceManager.getSharedInstance().cardService
                .getNewGoodsListV3NoCache(userId, 1, categoryId, sort, sortType)
                .convertOf()
            if (mData == null || mData.state != 1) ToastUtils.showLongToast(mData?.msg)
            if (mData != null) {
                val suffixTypeArray = mutableListOf<GoldChangeData.GoodsList>()
                val gold = mData.data?.gold ?: 0
                val ratio = mData.data?.discount_ratio ?: .0
                mData.data?.goodsList?.forEach { item ->
                    item?.let {
                        it.gold = gold
                        it.discount_ratio = ratio
                        suffixTypeArray.add(it)
                    }
                }
                action.invoke(suffixTypeArray)
                return@launch
            }
            action.invoke(mutableListOf())
        }
    }
}
