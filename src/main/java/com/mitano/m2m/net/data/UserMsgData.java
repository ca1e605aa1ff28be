/*
 * Holds one message entry as public fields; getItemType always returns 0, so the multi-item
 * adapter shows every message with one view type.
 */
package com.mitano.m2m.net.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserMsgData implements MultiItemEntity {
    public String created_at;
    public String msg_content;
    public int msg_status;
    public int msg_type;
    public int send_partner_id;
    public int user_id;
    public int user_msg_id;
    public String user_name;

    @Override
    public int getItemType() {
        return 0;
    }
}
