// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java, not served): a player without decoder; it prepares, plays and seeks on a clock.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * Imitates playback with no decoding: prepareAsync posts to the main looper, a playing position
 * grows by the uptime since start or the last seek, pause freezes it, and listeners run from
 * posted runnables.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private String dataSource;
    private boolean prepared;
    private boolean preparedHeard;
    private boolean playing;
    private long position;
    private long startedAt;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnSeekCompleteListener onSeekComplete;

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    /** Prepared on the main thread; starts at once when "start-on-prepared" is not 0. */
    @Override
    public void prepareAsync() {
        handler.post(() -> {
            if (dataSource == null || dataSource.isEmpty()) {
                if (onError != null) onError.onError(this, 1, 0);
                return;
            }
            prepared = true;
            preparedHeard = onPrepared != null;
            if (onPrepared != null) onPrepared.onPrepared(this);
            Object auto = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
            if (!(auto instanceof Long && (Long) auto == 0L)) start();
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void release() {
        playing = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void reset() {
        release();
        dataSource = null;
        position = 0;
    }

    @Override
    public void seekTo(long msec) {
        position = msec;
        startedAt = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? position + SystemClock.uptimeMillis() - startedAt : position;
    }

    @Override
    public long getDuration() {
        // Always 0 in this stub, where ijkplayer gives the loaded media's length; completion is
        // never reported here either.
        return 0;
    }

    /** Time the last seek took to load, in ms; nothing loads here. */
    public long getSeekLoadDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        // Video size is 0 in this stub, unlike ijkplayer, which reports the decoded frame size.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setVolume(float left, float right) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
        // The camera screens set it just after prepareAsync, off the main thread; a real player is still preparing
        // then, this one may be done already: it tells the listener now.
        handler.post(() -> {
            if (listener != null && onPrepared == listener && prepared && !preparedHeard) {
                preparedHeard = true;
                listener.onPrepared(this);
            }
        });
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }
}
