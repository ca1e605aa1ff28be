/*
 * Binds a message row: the read state picks the index background, name and content fill two texts,
 * and detail and delete taps are passed to the host.
 */
package com.mitano.m2m.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.UserMsgData;

import java.util.List;

public class UserMsgAdapter extends
        BaseQuickAdapter<UserMsgData, BaseViewHolder> {

    Context context;
    private int defaultStatus = 0;

    public UserMsgAdapter(Context context, List<UserMsgData> userMsgList) {
        super(R.layout.item_user);// 给父类布局参数
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMsgData item) {
        // Only statuses 0 and 1 set a background; any other value leaves the one a recycled row
        // already had.
        if (item.msg_status == 0) {
            helper.setBackgroundRes(R.id.tv_index, R.mipmap.bg_systemmsg_read);
        } else if (item.msg_status == 1) {
            helper.setBackgroundRes(R.id.tv_index, R.mipmap.bg_systemmsg_unread);
        }

        helper.setText(R.id.user_name, item.user_name);

        helper.setText(R.id.sys_message, item.msg_content);

        helper.addOnClickListener(R.id.sys_detail);
        helper.addOnClickListener(R.id.delete);
    }
}
