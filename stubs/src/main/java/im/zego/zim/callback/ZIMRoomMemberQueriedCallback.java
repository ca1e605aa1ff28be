// Stand-in for Zego ZIM (im.zego:zim, not served): a call's result.
package im.zego.zim.callback;

import java.util.ArrayList;

import im.zego.zim.entity.*;

public interface ZIMRoomMemberQueriedCallback {
    void onRoomMemberQueried(String roomID, ArrayList<ZIMUserInfo> memberList, String nextFlag, ZIMError errorInfo);
}
