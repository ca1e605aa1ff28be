/*
 * Holds livestream session state in a process-wide singleton: the logged-in livestream user, its
 * token and its room role, each null until assigned.
 */
package com.mitano.m2m.activity.user.livestream

import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.net.data.livestream.LVRoleType
import com.mitano.m2m.net.data.livestream.LivestreamUser
import com.mitano.m2m.utils.Global

object LivestreamManager {
    //已登录用户
    var loginUser: LivestreamUser? = null
    //当前用户的Token
    var token : String? = null
    //当前用户在直播间中的角色
    var userRole: LVRoleType? = null

    //直播间里用的是 App 登录用户
    fun getUserBase(): UserData? = Global.userdata
}
