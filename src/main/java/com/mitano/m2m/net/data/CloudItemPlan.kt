package com.mitano.m2m.net.data

/**
 * desc : 云存储
 */

data class CloudItemPlan(
    var id: Int? = null,
    var packageId: String? = null,
    var price: Double? = 0.0,
    var storageType: Int? = null, //1.动态精选 2.超级云储 3.动态精选续费 4.超级云储续费 5.特权包 6.特权包续费
    var desc: String? = "",
    var status: Int? = null,
) {
    /**
     * A null price becomes the text "null", and 9.9 becomes "9.9".
     */
    val priceString: String
        get() = price.toString()
}
