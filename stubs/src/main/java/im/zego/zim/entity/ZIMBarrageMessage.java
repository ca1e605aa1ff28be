// Stand-in for Zego ZIM (im.zego:zim, not served): a barrage (room chat) message.
package im.zego.zim.entity;

public class ZIMBarrageMessage extends ZIMMessage {
    public String message = "";

    public ZIMBarrageMessage() {
    }

    public ZIMBarrageMessage(String message) {
        this.message = message;
    }
}
