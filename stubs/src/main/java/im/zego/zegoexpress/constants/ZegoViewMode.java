// Stand-in for Zego Express (im.zego:express-video, not served): a constant set.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT, ASPECT_FILL, SCALE_TO_FILL
}
