// Stand-in for the Tencent VOD player SDK (com.tencent.rtmp, LiteAVSDK_Player, not served): the player's event callbacks.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle param);
}
