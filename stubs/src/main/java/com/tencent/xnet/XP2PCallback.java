// Stand-in for Tencent XP2P (com.tencent.iot.thirdparty.android:xp2p-sdk, not served): what a P2P session reports.
package com.tencent.xnet;

public interface XP2PCallback {
    /** 1003: the link broke, 1004: the link is ready, 1009: a download finished. */
    void xp2pEventNotify(String id, String msg, int event);

    String onDeviceMsgArrived(String id, byte[] data, int len);

    default void fail(String msg, int errorCode) {
    }

    default void commandRequest(String id, String msg) {
    }

    default void avDataRecvHandle(String id, byte[] data, int len) {
    }

    default void avDataCloseHandle(String id, String msg, int errorCode) {
    }
}
