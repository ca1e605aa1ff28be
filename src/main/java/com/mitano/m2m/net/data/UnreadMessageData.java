/*
 * Holds one unread interaction message as public fields: the sender and receiver ids, names and
 * avatars, the comment texts involved, a date, two int status values, and zan_head_img and
 * zan_nickname. flag chooses the kind of message, and toString prints every field in declaration
 * order.
 */
package com.mitano.m2m.net.data;

public class UnreadMessageData {

    /**
     * Only the values 1, 2 and 3 are described. Any other value is stored unchanged, because
     * nothing here checks it.
     */
    public int flag;     //1回复，2评论，3点赞
    public String aid;
    public String comment_id;
    public String comment_content;
    public String from_user_id;
    public String from_user_head_img;
    public String from_user_nickname;
    public String to_user_head_img;
    public String to_user_id;
    public String to_user_nickname;
    public String lou_comment;    //楼主评论内容
    public String lou_nickname;
    public String pid_comment;    //父级评论内容
    public String date;
    /**
     * is_del and is_release are plain ints, and this class defines no values for them.
     */
    public int is_del;
    public int is_release;
    public String zan_head_img;
    public String zan_nickname;

    @Override
    public String toString() {
        return "UnreadMessageData{" +
                "flag=" + flag +
                ", aid='" + aid + '\'' +
                ", comment_id='" + comment_id + '\'' +
                ", comment_content='" + comment_content + '\'' +
                ", from_user_id='" + from_user_id + '\'' +
                ", from_user_head_img='" + from_user_head_img + '\'' +
                ", from_user_nickname='" + from_user_nickname + '\'' +
                ", to_user_head_img='" + to_user_head_img + '\'' +
                ", to_user_id='" + to_user_id + '\'' +
                ", to_user_nickname='" + to_user_nickname + '\'' +
                ", lou_comment='" + lou_comment + '\'' +
                ", lou_nickname='" + lou_nickname + '\'' +
                ", pid_comment='" + pid_comment + '\'' +
                ", date='" + date + '\'' +
                ", is_del=" + is_del +
                ", is_release=" + is_release +
                ", zan_head_img='" + zan_head_img + '\'' +
                ", zan_nickname='" + zan_nickname + '\'' +
                '}';
    }
}
