package com.mitano.m2m.net.data

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * 手机状态
 *
 * @property card_id Long
 * @property status Int
 * @property iccid String
 * @property is_white Int
 * @property is_renxiaofeng Int
 * @property is_popup Int
 * @property source Int
 * @property popup_msg String
 * @property popup_url String
 * @property new_card_act DataNewCardAct?
 */




@Parcelize
class CardAuth(
    var card_id: Long = 0L,
    var status: Int = 0,
    var iccid: String = "",
    var imei: String? = null,
    @field:JsonProperty("is_qiyu") var is_qiyu: Int = 0,
    @field:JsonProperty("is_query") var is_query: Int = 0,//查询余额上限
    @field:JsonProperty("is_watch") var is_watch: Int = 0,//是否小天才
    @field:JsonProperty("is_white") var is_white: Int = 0,//是否是官放
    @field:JsonProperty("is_maoning") var is_maoning: Int = 0,//会员权益模拟生效中 1是  0否
    @field:JsonProperty("is_renxiaofeng") var is_renxiaofeng: Int = 0,//1 是  0否
    @field:JsonProperty("is_popup") var is_popup: Int = 0,  //1 弹出  0不弹出
    var source: Int = 0,//手机来源  0非官放单，1官放单/安卓手机，2官放单/非安卓手机
    var default_price: Int = 0, //默认充值价格
    var title: String = "",
    var message: String = "",
    var source1: List<Int> = ArrayList(),
    var popup_msg: String = "",
    var popup_url: String = "",
    var new_card_act: DataNewCardAct? = null,
    var display_recharge_data_field: Int = 0,
    var five_new_coupon: Int = 0,
    @field:JsonProperty("is_white_del") var is_white_del: Int = 0, // 是否白名单设备更换过国际卡（0，默认；1,更换了国际卡；2，更换了国际卡 且iccid不符合）
    var virtual_number: String = "",
) : Parcelable
