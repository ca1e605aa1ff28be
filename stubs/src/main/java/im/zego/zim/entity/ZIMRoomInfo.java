// Stand-in for Zego ZIM (im.zego:zim, not served): a room's id and name.
package im.zego.zim.entity;

public class ZIMRoomInfo {
    public String roomID = "";
    public String roomName = "";
}
