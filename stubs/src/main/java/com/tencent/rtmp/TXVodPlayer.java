// Stand-in for the Tencent VOD player SDK (com.tencent.rtmp, LiteAVSDK_Player, not served): a player that decodes nothing: it reports prepared (2013), begin (2004), progress (2005, once a second) and end (2006) of a 60 s video on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int DURATION_MS = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean playing;
    private int positionMs;
    private int startMs;
    private float rate = 1f;
    private Object source;

    public TXVodPlayer(Context context) {
    }

    /**
     * The view is ignored, so nothing is drawn, unlike the SDK player, which renders video into
     * it.
     */
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setBitrateIndex(int index) {
    }

    /**
     * Always returns true without changing anything, unlike the SDK, which reports whether
     * hardware decoding could be enabled.
     */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartTime(float seconds) {
        startMs = (int) (seconds * 1000);
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int startVodPlay(String url) {
        return start(url);
    }

    public int startVodPlay(TXPlayInfoParams params) {
        return start(params);
    }

    private int start(Object what) {
        if (what == null) return -1;
        stopPlay(false);
        source = what;
        positionMs = startMs;
        event(2013, null);
        if (autoPlay) resume();
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (source == null || playing) return;
        playing = true;
        Bundle b = new Bundle();
        b.putString("EVT_PLAY_NAME", String.valueOf(source));
        event(2004, b);
        handler.postDelayed(tick, 1000);
    }

    public int stopPlay(boolean clearLastFrame) {
        pause();
        source = null;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getCurrentPlaybackTime() {
        return positionMs / 1000f;
    }

    public void seek(int seconds) {
        positionMs = Math.max(0, Math.min(DURATION_MS, seconds * 1000));
    }

    public void seek(float seconds) {
        seek((int) seconds);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            // Progress is simulated, not decoded: each tick adds 1000 × rate ms, e.g. 1500 at rate
            // 1.5, capped at 60000.
            positionMs = Math.min(DURATION_MS, positionMs + (int) (1000 * rate));
            Bundle b = new Bundle();
            b.putInt("EVT_PLAY_PROGRESS_MS", positionMs);
            b.putInt("EVT_PLAY_DURATION_MS", DURATION_MS);
            b.putInt("EVT_PLAYABLE_DURATION_MS", DURATION_MS);
            event(2005, b);
            if (positionMs >= DURATION_MS) {
                playing = false;
                event(2006, null);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private void event(final int event, Bundle param) {
        final Bundle p = param == null ? new Bundle() : param;
        final ITXVodPlayListener l = listener;
        if (l != null) handler.post(() -> l.onPlayEvent(this, event, p));
    }
}
