// Stand-in for Zego Express (im.zego:express-video, not served): a room's extra info entry.
package im.zego.zegoexpress.entity;

public class ZegoRoomExtraInfo {
    public String key;
    public String value;
    public ZegoUser updateUser;
    public long updateTime;
}
