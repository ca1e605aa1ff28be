// Stand-in for Zego Express (im.zego:express-video, not served): capture and encode settings.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;

public class ZegoVideoConfig {
    public int captureWidth = 360;
    public int captureHeight = 640;
    public int encodeWidth = 360;
    public int encodeHeight = 640;
    public int fps = 15;
    public int bitrate = 600;

    public ZegoVideoConfig() {
    }

    /**
     * Only PRESET_1080P changes fields; other presets keep the 360x640 defaults, unlike the SDK.
     */
    public ZegoVideoConfig(ZegoVideoConfigPreset preset) {
        if (preset == ZegoVideoConfigPreset.PRESET_1080P) {
            captureWidth = encodeWidth = 1080;
            captureHeight = encodeHeight = 1920;
            bitrate = 3000;
        }
    }
}
