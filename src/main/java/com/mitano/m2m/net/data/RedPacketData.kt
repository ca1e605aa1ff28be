/*
 * Holds one red-packet record as mutable, nullable fields and reports a fixed item type so a
 * multi-item list adapter can display it.
 */
package com.mitano.m2m.net.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every field defaults to null, so a record can be built with no arguments and every read must
 * handle null; data-class equality and copy cover all listed fields.
 */
data class RedPacketData(
    var activity_data_upload_at: String? = null,
    var cash_back_status: Int? = null,
    var cash_red_envelope: Double? = null,
    var commission_expired_at: String? = null,
    var commission_rate: Int? = null,
    var created_at: String? = null,
    var examine_at: String? = null,
    var examine_status: Int? = null,
    var freeze_end_at: String? = null,
    var freeze_start_at: String? = null,
    var id: Int? = null,
    var new_device: String? = null,
    var new_device_from_type: Int? = null,
    var new_device_order_no: String? = null,
    var new_device_order_price: Double? = null,
    var new_device_order_paid_at: String? = null,
    var order_name: String? = null,
    var order_no: String? = null,
    var order_price: Double? = null,
    var qualification_end_at: String? = null,
    var qualification_start_at: String? = null,
    var qualification_status: Int? = null,
    var remark: String? = null,
    var taobao_img_url: String? = null,
    var taobao_order_no: String? = null,
    var updated_at: String? = null,
    var user_activity_name: String? = null,
    var user_id: Int? = null
) : MultiItemEntity {
    /**
     * Returns 1 for every instance whatever its field values, so all records map to the same view
     * type.
     */
    override fun getItemType(): Int = 1
}
