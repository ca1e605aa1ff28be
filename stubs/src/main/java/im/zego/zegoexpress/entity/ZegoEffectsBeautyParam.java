// Stand-in for Zego Express (im.zego:express-video, not served): the four beauty strengths.
package im.zego.zegoexpress.entity;

public class ZegoEffectsBeautyParam {
    public int whitenIntensity = 50;
    public int rosyIntensity = 50;
    public int smoothIntensity = 50;
    public int sharpenIntensity = 50;
}
