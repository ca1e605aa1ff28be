/*
 * A record whose nullable fields use snake_case names that match payload keys, used as an item in
 * a multi-type list adapter.
 */
package com.mitano.m2m.net.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class ForwardRecordData : MultiItemEntity {
    var user_id: Int? = null
    var pf_num: String? = null
    var pf_time: String? = null
    var remark: Any? = null
    var id: Int? = null
    var pf_money: Double? = null
    var pf_service_charge: Int? = null
    var pf_actual_money: Double? = null
    var pf_type: Int? = null
    var pf_status: Int? = null
    var pf_audit_time: String? = null
    var pf_audit_status: Int? = null
    var created_at: String? = null
    var updated_at: String? = null
    var pf_name: String? = null
    var pf_bank: Any? = null
    var pf_third_party_no: String? = null

    /**
     * The value is always 2, so the multi-item adapter gives every record of this class the view
     * type registered for 2.
     */
    override fun getItemType(): Int = 2
}
