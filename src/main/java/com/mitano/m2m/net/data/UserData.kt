/*
 * Holds one user's profile as sent by the server; every field has a default, so absent values stay
 * null, empty or zero.
 */
package com.mitano.m2m.net.data

data class UserData(
    var id: String? = null,
    var uuid: String? = null,
    var nickname: String? = "",
    var email: String? = null,
    var mobile: String? = null,
    var gender: String? = null,
    var age: Int = 0,
    var in_blacklist: String? = null,
    var disabled: String? = null,
    var created: String? = null,
    var updated: String? = null,
    var account: Account? = null,
    var avatar: String? = null,
)
