// Stand-in for Zego Express (im.zego:express-video, not served): a media player that loads a resource URL and keeps a play state; it decodes nothing.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoCanvas;

public class ZegoMediaPlayer {
    /** Error code of a resource that is not a URL. */
    public static final int ERROR_RESOURCE = 1008001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String resource;
    private boolean repeat;
    private ZegoCanvas canvas;
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;

    ZegoMediaPlayer() {
    }

    public void enableRepeat(boolean enable) {
        repeat = enable;
    }

    public void setPlayerCanvas(ZegoCanvas canvas) {
        this.canvas = canvas;
    }

    /** Accepts any absolute URL; the callback runs on the main thread. */
    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        boolean ok = path != null && path.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.+");
        if (ok) {
            resource = path;
            state = ZegoMediaPlayerState.NO_PLAY;
        }
        if (callback != null) {
            main.post(() -> callback.onLoadResourceCallback(ok ? 0 : ERROR_RESOURCE));
        }
    }

    public void start() {
        if (resource != null) state = ZegoMediaPlayerState.PLAYING;
    }

    public void stop() {
        state = ZegoMediaPlayerState.NO_PLAY;
    }

    public ZegoMediaPlayerState getCurrentState() {
        return state;
    }
}
