package com.mitano.m2m.net.data

/** The raw ads switch config (iotManager ads_conf), cached as JSON in SP "Ads1"; state 1 = valid. */
data class AdsData(
    var state: Int = 0,
    var msg: String? = null,
    var data: DataBean = DataBean()
) {
    data class DataBean(var rows: List<RowsBean>? = null) {
        data class RowsBean(
            var id: Int = 0,
            var ads_name: String? = null,
            var is_effective: Int = 0,
            var display_probability: Double = 0.0
        )
    }
}
