// Stand-in for Zego ZIM (im.zego:zim, not served): the room a client entered.
package im.zego.zim.entity;

public class ZIMRoomFullInfo {
    public ZIMRoomInfo baseInfo = new ZIMRoomInfo();
}
