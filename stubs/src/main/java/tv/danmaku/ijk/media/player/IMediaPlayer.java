// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java, not served): the player interface and its listeners.
package tv.danmaku.ijk.media.player;

import android.view.Surface;

/**
 * Declares a player's playback, position and surface calls and four listeners for its prepared,
 * completion, error and seek-complete events.
 */
public interface IMediaPlayer {
    void setDataSource(String path);

    String getDataSource();

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void release();

    void reset();

    void seekTo(long msec);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void setSurface(Surface surface);

    void setVolume(float left, float right);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }
}
