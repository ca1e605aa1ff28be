/*
 * Generic wrapper holding one nullable payload of type D, null by default.
 */
package com.mitano.m2m.net.data.livestream

data class DataResp<D>(
    var data: D? = null
)
