/*
 * Models a red-pack plan that Jackson fills from JSON, with each snake_case key mapped to a
 * nullable field.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class PlanRedPackData(
        @JsonProperty("card_plan_id")
        var cardPlanId: Int? = null,
        @JsonProperty("describe")
        var describe: String? = "",
        @JsonProperty("id")
        var id: Int? = null,
        @JsonProperty("imei_plan_id")
        var imeiPlanId: Int? = null,
        @JsonProperty("img")
        var img: String? = "",
        @JsonProperty("market_price")
        var marketPrice: Double? = null,
        @JsonProperty("name")
        var name: String? = "",
        @JsonProperty("price")
        var price: Double? = null,
        @JsonProperty("title")
        var title: String? = ""
) {

    /**
     * A price of 10.0 gives ￥10.0, because Double.toString keeps the decimal.
     */
    fun getPriceString() = "￥" + price

}
