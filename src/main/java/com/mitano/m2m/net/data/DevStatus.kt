/*
 * Mutable device status holder; appConnectNum starts at 2 unless set.
 */
package com.mitano.m2m.net.data

class DevStatus {
    var status = 0
    var appConnectNum: Int = 2
}
