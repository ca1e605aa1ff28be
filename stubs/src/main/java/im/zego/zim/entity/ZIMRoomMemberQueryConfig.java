// Stand-in for Zego ZIM (im.zego:zim, not served): paging of a member query.
package im.zego.zim.entity;

public class ZIMRoomMemberQueryConfig {
    public String nextFlag = "";
    public int count;
}
