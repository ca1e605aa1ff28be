/*
 * Pairs a count with a nullable GoodsList list; nothing ties count to list size.
 */
package com.mitano.m2m.net.data.livestream

import com.mitano.m2m.net.data.GoldChangeData

data class GoodsData(
    var count: Int = 0,
    var data: List<GoldChangeData.GoodsList>? = null
)
