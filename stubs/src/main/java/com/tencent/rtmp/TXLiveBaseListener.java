// Stand-in for the Tencent VOD player SDK (com.tencent.rtmp, LiteAVSDK_Player, not served): the SDK-wide callbacks (licence, log, DNS, network time).
package com.tencent.rtmp;

import java.util.List;

public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }

    public void onLog(int level, String module, String log) {
    }

    public void onCustomHttpDNS(String hostName, List<String> ipList) {
    }

    public void onUpdateNetworkTime(int errCode, String errMsg) {
    }
}
