package com.mitano.m2m.net.data;

/**
 * Description: <UnreadTotalMessageData>未读消息总数<br>
 */
public class UnreadTotalMessageData {

    /**
     * comment_total : 回复的总个数
     * zan_total : 点赞的总个数
     */

    public int comment_total;
    /**
     * Both counts stay 0 when unset, which looks the same as having no unread messages.
     */
    public int zan_total;
}
