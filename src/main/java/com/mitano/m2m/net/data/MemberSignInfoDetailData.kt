/*
 * One daily entry of the sign-info list; without annotations, Jackson matches its JSON keys to the
 * property names.
 */
package com.mitano.m2m.net.data

data class MemberSignInfoDetailData (
    //累计天数
    var gold : Int? = 0,
    //签到日期
    var name : String? = "",

    var prize : Int? = 0,

    var shine : Boolean? = null,
    //备注
    var remark : String? = ""
)
