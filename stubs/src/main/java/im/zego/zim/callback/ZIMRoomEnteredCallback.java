// Stand-in for Zego ZIM (im.zego:zim, not served): a call's result.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMRoomEnteredCallback {
    void onRoomEntered(ZIMRoomFullInfo roomInfo, ZIMError errorInfo);
}
