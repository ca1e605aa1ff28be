// Stand-in for Zego Express (im.zego:express-video, not served): told when an engine is destroyed.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
