// Stand-in for Zego Express (im.zego:express-video, not served): a constant set.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    DEFAULT, STANDARD_VIDEO_CALL, HIGH_QUALITY_VIDEO_CALL, STANDARD_CHATROOM, HIGH_QUALITY_CHATROOM, BROADCAST, KARAOKE
}
