/*
 * Shows two record kinds in one list: commission entries (RedPacketData, type 1) and withdrawal
 * records (ForwardRecordData, type 2). The init block registers a layout for each type key. The
 * convert method switches on itemType, casts the item to its concrete class and writes fields into
 * view ids. Numeric status codes are turned into Chinese labels by the two private mapping
 * functions.
 */
package com.mitano.m2m.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.mitano.m2m.net.data.ForwardRecordData
import com.mitano.m2m.net.data.RedPacketData
import com.chad.library.adapter.base.entity.MultiItemEntity

class RedPacketAdapter(data: List<MultiItemEntity>?, var context: Context) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Maps cash_back_status to a label, with -1 and -2 sharing the expired label; null or any
     * other code yields an empty string.
     */
    private fun setCashBackStatus(status: Int?): String = when (status) {
        0 -> "未返回"
        1 -> "冻结中"
        2 -> "已发放"
        -2, -1 -> "已失效"
        else -> ""
    }

    /**
     * Maps a withdrawal pf_status: -1 failed, 0 in progress, 1 withdrawn; null or any other code
     * yields an empty string.
     */
    private fun setPFStatus(status: Int?): String = when (status) {
        -1 -> "提现失败"
        0 -> "提现中"
        1 -> "已提现"
        else -> ""
    }

    /**
     * These type keys must match the itemType of the MultiItemEntity items, because convert casts on them.
     */
    init {
        addItemType(1, R.layout.item_red_pack_data)
        addItemType(2, R.layout.item_forward_record_data)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (item?.itemType) {
            1 -> {
                val redPacketData = item as RedPacketData
                helper?.setText(R.id.tv_first_level, redPacketData.user_activity_name)
                helper?.setText(R.id.tv_status, setCashBackStatus(redPacketData.cash_back_status))
                helper?.setText(R.id.tv_order_num, redPacketData.new_device_order_no)
                helper?.setText(
                    R.id.tv_receivable,
                    redPacketData.new_device_order_price.toString()
                )
                // Status -1 or -2 gives a minus sign: cash_red_envelope 5.0 with status -2 shows
                // 预估佣金：-5.0. Any other status, including null, gives a plus sign.
                helper?.setText(
                    R.id.tv_red_pack,
                    "预估佣金：${if (redPacketData.cash_back_status == -2 || redPacketData.cash_back_status == -1) "-" else "+"}${redPacketData.cash_red_envelope}"
                )
                helper?.setText(R.id.tv_last_money, redPacketData.commission_expired_at)
                // Only the text before the first space is shown, so a "day time" value shows just
                // "day"; null shows empty.
                helper?.setText(
                    R.id.tv_expected,
                    redPacketData.freeze_end_at?.split(" ")?.get(0) ?: ""
                )
                helper?.setText(R.id.tv_second_level, redPacketData.order_name)
                // Only status -2 reveals llExpired, while -1 reads as expired in text but keeps it
                // hidden; both branches are set so that recycled rows reset.
                if (redPacketData.cash_back_status == -2) helper?.setVisible(
                    R.id.llExpired,
                    true
                ) else helper?.setVisible(
                    R.id.llExpired,
                    false
                )
            }
            2 -> {
                val forwardRecordData = item as ForwardRecordData
                helper?.setText(R.id.tv_account_num, "提现账号${forwardRecordData.pf_num}")
                helper?.setText(
                    R.id.tv_reward_money,
                    "-${forwardRecordData.pf_actual_money}"
                )
                helper?.setText(R.id.tv_reward_time, forwardRecordData.pf_time)
                helper?.setText(R.id.tv_pf_status, setPFStatus(forwardRecordData.pf_status))
            }
        }
    }
}
