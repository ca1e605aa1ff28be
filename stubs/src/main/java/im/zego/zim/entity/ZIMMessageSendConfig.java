// Stand-in for Zego ZIM (im.zego:zim, not served): message send options.
package im.zego.zim.entity;

public class ZIMMessageSendConfig {
    public boolean hasReceipt;
}
