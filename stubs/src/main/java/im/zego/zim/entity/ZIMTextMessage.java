// Stand-in for Zego ZIM (im.zego:zim, not served): a text message.
package im.zego.zim.entity;

public class ZIMTextMessage extends ZIMMessage {
    public String message = "";

    public ZIMTextMessage() {
    }

    public ZIMTextMessage(String message) {
        this.message = message;
    }
}
