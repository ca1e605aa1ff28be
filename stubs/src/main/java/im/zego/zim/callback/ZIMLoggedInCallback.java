// Stand-in for Zego ZIM (im.zego:zim, not served): a call's result.
package im.zego.zim.callback;

import im.zego.zim.entity.*;

public interface ZIMLoggedInCallback {
    void onLoggedIn(ZIMError errorInfo);
}
