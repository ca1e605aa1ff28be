/*
 * Loads the goods list for a live stream room and publishes it through goodsData. queryGoodsData
 * runs one of two backend queries. Audiences, or any role in recommend mode, get the room's
 * recommended goods. Otherwise the anchor's products are loaded, with each item flagged by whether
 * it already appears in addGoods. A flow emits the list once, and its collector sets goodsData.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.livestream.DataResp
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.data.livestream.LVRoleType
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.utils.ext.toRequestBody
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class LVGoodsVM : ViewModel() {

    val goodsData = MediatorLiveData<List<LVGoods>>()

    fun queryGoodsData(
            roleType: LVRoleType?,
            livestream: Livestream?,
            isRefresh: Boolean = true,
            addGoods : List<LVGoods>? = null,
            isRecommendMode: Boolean = true) {
        viewModelScope.launch {
            // Ids of goods already added. A null addGoods gives an empty list, so every anchor
            // product stays actionable.
            val addIds = addGoods?.map { it.id } ?: listOf()
            val service = ApiServiceManager.getSharedInstance().livestreamService
            // A null role falls back to a new LVRoleType instead of failing.
            val type = roleType ?: LVRoleType()
            flow {
                // Example: an anchor with isRecommendMode left at its default true still sees
                // recommended goods; only false reaches the anchor products branch.
                if (type.isAudience() || isRecommendMode) {
                    // A failed conversion, null outer data or null inner list all end as an empty
                    // list, so observers receive an empty list rather than null.
                    val recommendGoodsData = service.queryLivestreamRoomRecommendedGoods(
                        mapOf("roomId" to livestream?.roomId).toRequestBody()
                    ).convertOf<HttpResult<DataResp<List<LVGoods>>>>()?.data?.data ?: listOf()
                    emit(recommendGoodsData)
                } else {
                    val goods = service.queryAnchorProducts(
                        mapOf("anchorId" to livestream?.anchorId).toRequestBody()
                    ).convertOf<HttpResult<DataResp<List<LVGoods>>>>()?.data?.data ?: listOf()
                    val allGoods = goods.toMutableList()
                    // Goods that were already added can't be acted on again
                    allGoods.forEach { goods ->
                        goods.isActionEnable = !addIds.contains(goods.id)
                    }
                    emit(allGoods)
                }
            }.collect { gs ->
                goodsData.value = gs
            }
        }
    }

}
