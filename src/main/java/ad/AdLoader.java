package ad;

import android.app.Activity;

/**
 * Loads the interstitial ad of the payment result screen. This build carries no ad network, so a
 * load shows nothing and tells the callback that the ad is done.
 */
public final class AdLoader {

    /** Told when the ad has gone (closed, or none was shown). */
    public interface Callback {
        void onAdClosed();
    }

    private static final AdLoader INSTANCE = new AdLoader();

    private AdLoader() {
    }

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, Callback callback) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
