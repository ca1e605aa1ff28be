/*
 * Wraps a nullable list of GoldChangeData.GoodsList entries under data.
 */
package com.mitano.m2m.net.data

class GoodsListData(
        var data: List<GoldChangeData.GoodsList>? = null
)
