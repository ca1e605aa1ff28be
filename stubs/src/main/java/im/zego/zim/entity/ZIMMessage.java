// Stand-in for Zego ZIM (im.zego:zim, not served): the fields every message carries.
package im.zego.zim.entity;

public class ZIMMessage {
    public long messageID;
    public long localMessageID;
    public String senderUserID = "";
    public String conversationID = "";
    public long timestamp;
    public String extendedData = "";
}
