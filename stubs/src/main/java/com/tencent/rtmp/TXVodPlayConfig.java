// Stand-in for the Tencent VOD player SDK (com.tencent.rtmp, LiteAVSDK_Player, not served): the player's settings.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private long preferredResolution;

    public void setPreferredResolution(long resolution) {
        this.preferredResolution = resolution;
    }
}
