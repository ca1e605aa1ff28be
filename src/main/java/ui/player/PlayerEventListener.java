package ui.player;

/** Playback events that VideoSDKBasePlayer passes on from the player (prepared, begin, progress in seconds, end ...). */
public interface PlayerEventListener {
    void onPlayPrepare();

    void onPlayBegin(String name);

    void onPlayProgress(long current, long duration, long playable);

    void onPlayEvtEnd();

    void onPlayLoading();

    void onPlayPause();

    void onPlayInit();
}
