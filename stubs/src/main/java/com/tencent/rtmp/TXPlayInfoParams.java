// Stand-in for the Tencent VOD player SDK (com.tencent.rtmp, LiteAVSDK_Player, not served): what to play: a VOD file of an app.
package com.tencent.rtmp;

public class TXPlayInfoParams {
    public final int appId;
    public final String fileId;
    public final String pSign;

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
    }
}
