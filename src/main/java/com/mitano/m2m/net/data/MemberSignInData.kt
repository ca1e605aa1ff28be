/*
 * Sign-in reward record read from JSON, with helpers that turn its amounts into display strings.
 */
package com.mitano.m2m.net.data

import com.mitano.m2m.utils.BaseUtils
import com.fasterxml.jackson.annotation.JsonProperty

data class MemberSignInData (
    //签到奖励数量
    @JsonProperty("reward_gold")
    var rewardGold: Int? = 0,

    //奖励来源
    @JsonProperty("name")
    var name : String? = "",

    //扣除金币
    @JsonProperty("deduction")
    var deduction : Double? = 0.0
    ){
    //是否是金币
    var isGold  = true

    //显示文本
    var text = ""
    //扣除金币字符串
    fun getDeductionStr():String{
        // A null deduction is formatted as 0.0.
        return BaseUtils.isLongOrDouble(deduction?:0.0)
    }
    //奖励金币字符串
    fun getRewardGoldStr():String{
        // A null reward yields the text "null".
        return rewardGold.toString()
    }



}
