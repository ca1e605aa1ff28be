package state

/** State of an SDK video player, as VideoSDKBasePlayer updates it from the player's events. */
enum class PlayState {
    INIT,
    LOADING,
    PLAYING,
    PAUSE,
    END
}
