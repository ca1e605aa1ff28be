/*
 * Holds one live-stream product read by Jackson from JSON, plus display-only values kept out of
 * serialization. livestreamingPrice and price are computed each time they are read from the raw
 * string fields, so changing those fields changes what they show.
 */
package com.mitano.m2m.net.data.livestream

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class LVGoods(
    @JsonProperty("id")
    var id: String? = null,

    @JsonProperty("coverImg")
    var coverImg: String? = null,

    @JsonProperty("goodsName")
    var goodsName: String? = null,

    @JsonProperty("priceRmb")
    var priceRmb: String? = null,

    @JsonProperty("leftStock")
    var leftStock: Int? = null,

    @JsonProperty("unitPrice")
    var unitPrice: String? = null,

    @JsonProperty("unitPriceRmb")
    var unitPriceRmb: String? = null,

    @JsonProperty("listingPrice")
    var listingPrice: String? = null,

    @JsonProperty("goodsId")
    var goodsId: String? = null,

    @JsonProperty("upgradeAt")
    var upgradeAt: String? = null,

) {
    @JsonIgnore
    var isActionEnable = true

    @get:JsonIgnore
    val livestreamingPrice: String
        get() {
            // Falls back from listingPrice to unitPriceRmb, then to an empty string when both are
            // null.
            return listingPrice ?: unitPriceRmb ?: ""
        }

    @get:JsonIgnore
    val price: String
        get() {
            val builder = StringBuilder()

            // Unparsable or missing values count as zero
            val priceRmb = unitPriceRmb?.toDoubleOrNull() ?: 0.0
            val coin = unitPrice?.toIntOrNull() ?: 0

            // For example, unitPrice "5" and unitPriceRmb "2.5" give "5金币+2.5元". If both values
            // are zero or cannot be parsed, the result is an empty string.
            if (coin > 0) {
                builder.append(unitPrice)
                builder.append("金币")
                if (priceRmb > 0.0) {
                    builder.append("+")
                }
            }
            if (priceRmb > 0.0) {
                // Appends the raw text rather than the parsed double, so "2.50" stays "2.50".
                builder.append("" + unitPriceRmb)
                builder.append("元")
            }
            return builder.toString()
        }
}
