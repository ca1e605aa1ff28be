/*
 * Jackson maps each snake_case JSON key onto a nullable property through @JsonProperty, so one
 * response row becomes one item, with strings defaulting to empty and numbers to null. The three
 * getters turn raw fields into display text. The courier name and tracking number fall back to
 * fixed placeholders when BaseUtils.notEmpty rejects them, and the numeric status maps to a label.
 */
package com.mitano.m2m.net.data

import com.mitano.m2m.utils.BaseUtils
import com.fasterxml.jackson.annotation.JsonProperty

data class FeedbackCommodityItemData(
    @JsonProperty("device_type")
    var deviceType: String?= "",

    @JsonProperty("type")
    var type: Int?= null,

    @JsonProperty("last_order_expired_at")
    var lastOrderExpiredAt: String?= "",

    @JsonProperty("last_order_name")
    var lastOrderName: String?= "",

    @JsonProperty("number")
    var number: String?= "",

    @JsonProperty("partner_1_id")
    var partnerId1: Int?= null,

    @JsonProperty("partner_1_nickname")
    var partnerNickname1: String?= "",

    @JsonProperty("partner_2_id")
    var partnerId2: Int?= null,

    @JsonProperty("partner_2_nickname")
    var partnerNickname2: String?= "",

    @JsonProperty("area")
    var area: String?= "",

    @JsonProperty("address")
    var address: String?= "",

    @JsonProperty("recipient")
    var recipient: String?= "",

    @JsonProperty("mobile")
    var mobile: String?= "",

    @JsonProperty("user_id")
    var userId: String?= "",

    @JsonProperty("remark")
    var remark: String?= "",

    @JsonProperty("kuaidi_company")
    var expressCompany: String?= "",

    @JsonProperty("kuaidi_no")
    var expressNo: String?= "",

    @JsonProperty("status")
    var status: Int?= null,

    @JsonProperty("created_at")
    var createdAt: String?= ""
){
    /**
     * The result is never null, because the !! only runs after BaseUtils.notEmpty accepts
     * expressCompany; otherwise a fixed notice is returned.
     */
    fun getExpressCompanyString(): String{
        val expc = if(BaseUtils.notEmpty(expressCompany)){
            expressCompany!!
        }else{
            val string = "正在通知快递取件"
            string
        }
        return expc
    }

    fun getExpressNoString(): String{
        val expn = if(BaseUtils.notEmpty(expressNo)){
            expressNo!!
        }else{
            val string = " 暂无"
            string
        }
        return expn
    }

    /**
     * Only statuses 0, 1 and 2 get a label; null or any other number, such as 5, yields an empty
     * string.
     */
    fun getStatusString(): String{
        val ss = when(status) {
            0 -> "派发"
            1 -> "跟进"
            2 -> "完成"

            else -> ""
        }
        return ss
    }
}
