// Stand-in for the ad SDK facade (vendor ad SDK, not served): no ad is shown; a main ad reports itself closed and a reward ad reports itself watched.
package adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;

public class SdkConfigStore {
    /** Called when the reward video has been watched (the reward is due). */
    public interface RewardListener {
        void onSplashClose();
    }

    /** Callbacks of a main (banner / full-screen / splash-style) ad; onSplashVideoClose is the close of the ad. */
    public interface AdListener {
        default void onBannerVideoClose() {
        }

        default void onBannerPictureClose() {
        }

        default void onFullVideoClose() {
        }

        default void onFullPictureClose() {
        }

        void onSplashVideoClose();

        default void onReward(String logId, HashMap<String, Object> reward) {
        }

        default void onVideoReward(String logId, HashMap<String, Object> reward) {
        }

        default void onFeedBackReward(String logId, HashMap<String, Object> reward) {
        }
    }

    private static final SdkConfigStore INSTANCE = new SdkConfigStore();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SdkConfigStore getInstance() {
        return INSTANCE;
    }

    public void showRewardAd(Activity activity, RewardListener listener) {
        handler.post(listener::onSplashClose);
    }

    public void showMainAd(Activity activity, AdListener listener) {
        handler.post(listener::onSplashVideoClose);
    }

    /** The splash ad: there is none, the container stays empty. */
    public void showSplashAd(Activity activity, ViewGroup container, sdk.SdkConfigStore.Listener listener) {
    }

    public void destroy(Activity activity) {
    }
}
