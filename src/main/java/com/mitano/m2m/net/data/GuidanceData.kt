package com.mitano.m2m.net.data

/** Tutorial entries (iotManager getGuidanceData); each opens its link in a web page. */
data class GuidanceData(var rows: MutableList<RowsBean>? = null) {
    data class RowsBean(
        var id: Int = 0,
        var icon: String? = null,
        var title: String? = null,
        var link: String? = null
    )
}
