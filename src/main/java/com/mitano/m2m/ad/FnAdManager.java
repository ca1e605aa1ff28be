/*
 * Loads and shows splash, interstitial and rewarded-video ads through one lazily created shared
 * instance. Each load builds a fresh ad object, keeps it in a field, and reports back through a
 * small callback interface. Splash ads render into a container the caller supplies; if no ad
 * comes, the screen is still held for a minimum time before the callback runs. Interstitials show
 * as soon as they arrive. Rewarded video shows a wait dialog while it loads and plays only if that
 * dialog is still up.
 */
package com.mitano.m2m.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class FnAdManager {

    private FnAdManager() {
    }

    public static FnAdManager getInstance() {
        return FnAdManagerHolder.sInstance;
    }

    /**
     * The JVM initializes this holder, and so creates the single instance, on the first
     * getInstance call; class loading makes that creation thread-safe.
     */
    private static class FnAdManagerHolder {
        private static final FnAdManager sInstance = new FnAdManager();
    }


    private RewardVideoAD rewardVideoAD;
    private SplashAD splashAD;
    private UnifiedInterstitialAD unifiedInterstitialAD;
    /**
     * Built once and reused by every rewarded load. Its back-press listener always returns true,
     * and loadFnRewardAd reads whether it is shown to decide whether to play the ad.
     */
    private WaitDialog waitDialog = WaitDialog.build().setMessageContent("加载中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
        @Override
        public boolean onBackPressed(WaitDialog dialog) {
            return true;
        }
    });
    /**
     * Minimum milliseconds the splash stays up when no ad is returned, counted from
     * fetchSplashADTime.
     */
    private int minSplashTimeWhenNoAD = 2000;
    /**
     * Start time of the latest splash fetch. It is shared across calls, so overlapping splash
     * loads measure from the newest one.
     */
    private long fetchSplashADTime = 0;
    /**
     * Bound to the main looper, so the delayed no-ad callback runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void loadFnSplashAd(Activity activity, FrameLayout container, LoadFnSplashAd callback, String posId) {
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                callback.callBack();
            }

            @Override
            public void onNoAD(AdError adError) {
                // Pads the wait up to the minimum. A failure after 500 ms gives a delay of 2000 -
                // 500 = 1500 ms; a failure after 2500 ms gives 0, and the callback is posted at
                // once.
                long loadAdOrTickCost = System.currentTimeMillis() - fetchSplashADTime;
                long delayTime = loadAdOrTickCost > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - loadAdOrTickCost;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.callBack();
                    }
                }, delayTime);
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long expireTime) {

            }
        });

        splashAD.fetchAndShowIn(container);

    }

    public interface LoadFnSplashAd {
        void callBack();
    }

    public void loadFnInterstitialAd(Activity activity, String posId, LoadFnInterstitialAd callback) {
        unifiedInterstitialAD = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.d("loadFnInterstitialAd", "onVideoCached: "  );
                // The interstitial is shown as soon as it is received, so the caller has no
                // separate show step.
                unifiedInterstitialAD.show();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                callback.callBack();
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // The caller is notified on close, or on onNoAD when no ad arrives.
                callback.callBack();
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        unifiedInterstitialAD.loadAD();
    }

    public interface LoadFnInterstitialAd {
        void callBack();
    }

    public void loadFnRewardAd(Activity activity, String posId, LoadFnRewardAd callback) {
        // Shown before loading starts so that onADLoad can tell whether the user is still waiting.
        waitDialog.show();
        rewardVideoAD = new RewardVideoAD(activity, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Plays the ad only while the wait dialog is still showing; in either case the
                // dialog is then closed.
                if (waitDialog.isShow()) {
                    rewardVideoAD.showAD();
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {
                // The caller's reward callback fires when the video completes; onReward and
                // onADClose do nothing.
                callback.onRewardCallBack();
            }

            @Override
            public void onADClose() {

            }

            @Override
            public void onError(AdError adError) {
                // On error the dialog is closed and the caller's callback is not invoked.
                WaitDialog.dismiss();
            }
        }, false);
        rewardVideoAD.loadAD();
    }

    public interface LoadFnRewardAd {
        void onRewardCallBack();
    }
}
