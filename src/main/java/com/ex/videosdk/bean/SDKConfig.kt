/*
 * Holds SDK configuration as a single immutable data class whose every field has a default, so an
 * instance can be built with no arguments and each value falls back to zero, an empty string or a
 * preset title.
 */
package com.ex.videosdk.bean

/**
 * The two agreement titles are the only fields with non-empty defaults; both ad gap fields default
 * to 0.
 */
data class SDKConfig(
    val launch_type: Int = 0,
    val is_flow_placement: Int = 0,
    val is_banner_placement: Int = 0,
    val motivation_placement_id: String = "",
    val is_access_ylh: Int = 0,
    val license_url: String = "",
    val license_key: String = "",
    val protected_adaptive: String = "",
    val medium_id: String = "",
    val play_ad_gap: Int = 0, //播放页插入广告间隔
    val play_bottom_placement_id: String = "", //播放页底部广告id
    val play_placement_id: String = "", //播放页广告id
    val recommend_ad_gap: Int = 0, //推荐列表插入广告间隔
    val recommend_placement_id: String = "", //推荐列表广告id
    val payment_agreement_title: String = "充值协议", //充值协议标题
    val member_agreement_title: String = "会员协议", //会员协议标题
    val payment_agreement: String = "",
    val member_agreement: String = ""
)
