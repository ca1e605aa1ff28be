// Stand-in for Zego ZIM (im.zego:zim, not served): a message of raw bytes.
package im.zego.zim.entity;

public class ZIMCommandMessage extends ZIMMessage {
    public byte[] message;

    public ZIMCommandMessage() {
    }

    public ZIMCommandMessage(byte[] message) {
        this.message = message;
    }
}
