// Stand-in for Zego Express (im.zego:express-video, not served): a constant set.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY, PLAY_REQUESTING, PLAYING
}
