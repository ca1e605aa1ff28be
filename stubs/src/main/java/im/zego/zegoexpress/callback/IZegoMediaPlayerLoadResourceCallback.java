// Stand-in for Zego Express (im.zego:express-video, not served): the result of loading a media player resource.
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
