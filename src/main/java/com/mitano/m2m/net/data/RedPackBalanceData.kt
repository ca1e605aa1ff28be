/*
 * Carries one red-pack balance record that Jackson builds from JSON, with each snake_case key
 * bound to a nullable field.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Amounts and id default to null and strings to empty, so a key absent from the JSON leaves those
 * values.
 */
data class RedPackBalanceData(
        @JsonProperty("front_money_plan")
        var frontMoneyPlan: Double? = null,
        @JsonProperty("after_money_plan")
        var afterMoneyPlan: Double? = null,
        @JsonProperty("change_money_plan")
        var changeMoneyPlan: Double? = null,
        @JsonProperty("id")
        var id: Int? = null,
        @JsonProperty("created_at")
        var createdAt: String? = "",
        @JsonProperty("remark")
        var remark: String? = "",
        @JsonProperty("related_order_no")
        var relatedOrderNo: String? = ""
)
