/*
 * Holds two nullable strings, pf_num and pf_name, both null until assigned.
 */
package com.mitano.m2m.net.data

class RedPacketAccountData {
    var pf_num: String? = null
    var pf_name: String? = null
}
