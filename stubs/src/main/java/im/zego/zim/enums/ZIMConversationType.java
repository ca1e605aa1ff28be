// Stand-in for Zego ZIM (im.zego:zim, not served): the kinds of conversation.
package im.zego.zim.enums;

public enum ZIMConversationType {
    UNKNOWN, PEER, ROOM, GROUP
}
