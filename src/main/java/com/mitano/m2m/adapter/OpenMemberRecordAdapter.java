/*
 * Turns membership-qualification records (MCRecordList) into rows of item_memeber_record for a
 * BaseQuickAdapter list. convert picks a row state from the record's status. Status 0 shows btn
 * and hides the ll_bg block and the stamp image. Statuses 1, -1, -3 and -4 show the block and a
 * stamp mipmap and hide btn. Any other status shows only the invalid stamp. Each branch then fills
 * two text views, given by raw id, with dates cut to the day part. After that every row gets its
 * source label and card-type title and registers btn for child clicks.
 */
package com.mitano.m2m.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.MCRecordList;
import com.mitano.m2m.utils.BaseUtils;

import java.util.List;

public class OpenMemberRecordAdapter extends BaseQuickAdapter<MCRecordList, BaseViewHolder> {

    private Context context;

    public OpenMemberRecordAdapter(Context context, List<MCRecordList> data) {
        super(R.layout.item_memeber_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MCRecordList item) {
        // Every branch writes both raw-id text views, using an empty string when a date is
        // missing, so a recycled holder never keeps text from the record it showed before.
        // setGone(id, true) makes a view visible and false makes it GONE. Each date keeps the text
        // before its first space and turns every '-' into '.', so "Y-M-D h:m:s" shows as "Y.M.D".
        if (item.getStatus() == 0) {
            holder.setGone(R.id.ll_bg, false);
            holder.setGone(R.id.btn, true);
            holder.setGone(R.id.iv_image,false);
            // For an unclaimed record, the first line reads 会员资格于<day>失效 (qualification expires on
            // that day), and the second reads 获得时间 (time obtained) from created_at.
            if (BaseUtils.INSTANCE.notEmpty(item.getExchange_deadline_at())) {
                holder.setText(2131298414, "会员资格于" + item.getExchange_deadline_at().split(" ")[0].replace("-", ".") + "失效");
            } else{
                holder.setText(2131298414, "");
            }
            if (BaseUtils.INSTANCE.notEmpty(item.getCreated_at())) {
                holder.setText(2131298412, "获得时间：" + item.getCreated_at().split(" ")[0].replace("-", "."));
            } else {
                holder.setText(2131298412, "");
            }
        } else if (item.getStatus() == 1) {
            // For a claimed record, the stamp is mc_record_get and the first line is the claim
            // time from used_at. The second line is labelled 支付时间 (payment time) when source_type
            // is 0 and 获得时间 for any other source.
            holder.setGone(R.id.ll_bg, true);
            holder.setGone(R.id.btn, false);
            holder.setGone(R.id.iv_image, true);
            holder.setBackgroundRes(R.id.iv_image, R.mipmap.mc_record_get);
            if (BaseUtils.INSTANCE.notEmpty(item.getUsed_at())) {
                holder.setText(2131298414, "领取时间：" + item.getUsed_at().split(" ")[0].replace("-", "."));
            } else{
                holder.setText(2131298414, "");
            }
            if (BaseUtils.INSTANCE.notEmpty(item.getCreated_at())) {
                holder.setText(2131298412, (item.getSource_type() == 0 ? "支付时间：" : "获得时间：") + item.getCreated_at().split(" ")[0].replace("-", "."));
            } else {
                holder.setText(2131298412, "");
            }
        } else if (item.getStatus() == -1) {
            holder.setGone(R.id.ll_bg, true);
            holder.setGone(R.id.btn, false);
            holder.setGone(R.id.iv_image, true);
            holder.setBackgroundRes(R.id.iv_image, R.mipmap.mc_record_refund);
            // For a refunded record, the text layout depends on source_type. Sources 0 and 3 show
            // the claim time and then the refund time from refund_at.
            if (item.getSource_type() == 0 || item.getSource_type() == 3) {
                if (BaseUtils.INSTANCE.notEmpty(item.getUsed_at())) {
                    holder.setText(2131298414, "领取时间：" + item.getUsed_at().split(" ")[0].replace("-", "."));
                } else {
                    holder.setText(2131298414, "");
                }
                if (BaseUtils.INSTANCE.notEmpty(item.getRefund_at())) {
                    holder.setText(2131298412, "退款时间：" + item.getRefund_at().split(" ")[0].replace("-", "."));
                } else {
                    holder.setText(2131298412, "");
                }
            } else if (item.getSource_type() == 1 || item.getSource_type() == 2) {
                if (BaseUtils.INSTANCE.notEmpty(item.getRefund_at())) {
                    holder.setText(2131298414, item.getRefund_at().split(" ")[0].replace("-", ".") + " 套餐退款");
                } else {
                    holder.setText(2131298414, "");
                }
                if (BaseUtils.INSTANCE.notEmpty(item.getUsed_at())) {
                    holder.setText(2131298412, "领取时间：" + item.getUsed_at().split(" ")[0].replace("-", "."));
                } else if (BaseUtils.INSTANCE.notEmpty(item.getCreated_at()) && !BaseUtils.INSTANCE.notEmpty(item.getUsed_at())) {
                    holder.setText(2131298412, "获得时间：" + item.getCreated_at().split(" ")[0].replace("-", "."));
                } else {
                    holder.setText(2131298412, "");
                }
            } else {
                holder.setText(2131298414, "");
                holder.setText(2131298412, "");
            }
        } else if (item.getStatus() == -3) {
            holder.setGone(R.id.ll_bg, true);
            holder.setGone(R.id.btn, false);
            holder.setGone(R.id.iv_image, true);
            holder.setBackgroundRes(R.id.iv_image, R.mipmap.mc_record_invalid);
            if (BaseUtils.INSTANCE.notEmpty(item.getExchange_deadline_at())) {
                holder.setText(2131298414, "会员资格于" + item.getExchange_deadline_at().split(" ")[0].replace("-", ".") + "失效");
            } else{
                holder.setText(2131298414, "");
            }
            if (BaseUtils.INSTANCE.notEmpty(item.getCreated_at())) {
                holder.setText(2131298412, "获得时间：" + item.getCreated_at().split(" ")[0].replace("-", "."));
            } else {
                holder.setText(2131298412, "");
            }
        } else if (item.getStatus() == -4) {
            holder.setGone(R.id.ll_bg, true);
            holder.setGone(R.id.btn, false);
            holder.setGone(R.id.iv_image, true);
            holder.setBackgroundRes(R.id.iv_image, R.mipmap.mc_record_pass);
            if (BaseUtils.INSTANCE.notEmpty(item.getUsed_at())) {
                holder.setText(2131298414, "领取时间：" + item.getUsed_at().split(" ")[0].replace("-", "."));
            } else{
                holder.setText(2131298414, "");
            }
            if (BaseUtils.INSTANCE.notEmpty(item.getExpired_at())) {
                holder.setText(2131298412, "过期时间：" + item.getExpired_at().split(" ")[0].replace("-", "."));
            } else {
                holder.setText(2131298412, "");
            }
        } else {
            holder.setGone(R.id.ll_bg, false);
            holder.setGone(R.id.btn, false);
            holder.setGone(R.id.iv_image, true);
            holder.setBackgroundRes(R.id.iv_image, R.mipmap.mc_record_invalid);
            holder.setText(2131298414, "");
            holder.setText(2131298412, "");
        }
        holder.setText(2131298413, "来源:" + item.getSource_type_str());
        // member_card_type 0 titles the row 会员年卡资格 (annual card qualification); any other value
        // gives 会员卡资格.
        if (item.getMember_card_type() == 0) {
            holder.setText(R.id.textView6, "会员年卡资格");
        } else {
            holder.setText(R.id.textView6, "会员卡资格");
        }
        // Taps on btn reach the adapter's item-child click listener, which the hosting screen
        // registers.
        holder.addOnClickListener(R.id.btn);
    }
}
