// Stand-in for Zego Express (im.zego:express-video, not served): a constant set.
package im.zego.zegoexpress.constants;

public enum ZegoVideoMirrorMode {
    ONLY_PREVIEW_MIRROR, BOTH_MIRROR, NO_MIRROR, ONLY_PUBLISH_MIRROR
}
