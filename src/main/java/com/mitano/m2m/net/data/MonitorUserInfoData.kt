/*
 * Holds a user's profile fields and an optional token, all nullable with empty-string, zero or
 * null defaults, so it can be built without arguments.
 */
package com.mitano.m2m.net.data

data class MonitorUserInfoData(
    var id: Int? = 0,

    /**
     * 用户id
     */
    var userId: String? = "",

    /**
     * 昵称
     */
    var nickname: String? = "",

    /**
     * 用户头像
     */
    var avatar: String? = "",

    /**
     * 手机号码
     */
    var mobile: String? = "",

    /**
     * 账号创建时间
     */
    var createAt: String? = "",

    /**
     * openid
     */
    var monitorOpenid: String? = "",

    var tokenData: TokenData? = null

)
