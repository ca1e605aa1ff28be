/*
 * A user profile record nested in LVRoleType; every field may be null.
 */
package com.mitano.m2m.net.data.livestream

data class LVRole(
    val id: String? = null,
    val userName: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val createTime: String? = null
)
