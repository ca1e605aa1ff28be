/*
 * Holds account fields as nullable strings that all default to null, so any of them can be
 * omitted.
 */
package com.mitano.m2m.net.data

data class Account(
    var id: String? = null,
    var user_id: String? = null,
    var rbm: String? = null,
    var elb: String? = null,
    var created: String? = null,
    var updated: String? = null,
    var balance: String? = null
)
