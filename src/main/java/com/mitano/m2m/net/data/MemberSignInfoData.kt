/*
 * Sign-in summary mapped from JSON by Jackson, holding gold, sign-in days, sign flags and a list
 * of daily entries. isSign defaults to null, so a missing key stays distinct from false.
 */
package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

data class MemberSignInfoData (
    @JsonProperty("gold")
    var gold : Int? = 0,

    //累计签到天数
    @JsonProperty("continuous_sign_day")
    var continuousSignDay : Int? = 0,

    //最近兑换
    @JsonProperty("recently")
    var recently : String? = "",

    //默认不显示签到
    @JsonProperty("is_sign")
    var isSign : Boolean? = null,

    //否弹出签到
    @JsonProperty("is_sign_off")
    var isSignOff : Int = 0,

    //签到信息
    @JsonProperty("sign_info")
    var signInfo : MutableList<MemberSignInfoDetailData> = mutableListOf()
)
