// Stand-in for Zego ZIM (im.zego:zim, not served): a user's id and name.
package im.zego.zim.entity;

public class ZIMUserInfo {
    public String userID = "";
    public String userName = "";
}
