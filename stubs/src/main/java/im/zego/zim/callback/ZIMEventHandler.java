// Stand-in for Zego ZIM (im.zego:zim, not served): messages that reach a client; every method does nothing unless overridden.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMMessage;

public abstract class ZIMEventHandler {
    public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
    }

    public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromRoomID) {
    }
}
