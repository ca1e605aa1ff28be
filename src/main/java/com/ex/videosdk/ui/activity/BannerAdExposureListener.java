/*
 * Handles banner ad callbacks for VideoDetailListNewActivity, and only failure and exposure do
 * anything. On failure it logs the error message and code, printing null for each when no error
 * object arrives. On exposure it gathers the shared SDK config, the current video id and the
 * banner's eCPM, and posts them through the activity's view model.
 */
package com.ex.videosdk.ui.activity;

import com.ex.videosdk.bean.SDKConfig;
import com.ex.videosdk.ui.SdkConfigAccess;
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import common.Logger;

public final class BannerAdExposureListener implements UnifiedBannerADListener {

    public final VideoDetailListNewActivity activity;

    public BannerAdExposureListener(VideoDetailListNewActivity videoDetailListNewActivity) {
        this.activity = videoDetailListNewActivity;
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.log("VideoDetailListNewActivity onNoAd error: " + (adError != null ? adError.getErrorMsg() : null) + ' ' + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null));
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onADExposure() {
        HomeVideoViewModel mViewModel = activity.getMViewModel();
        SDKConfig sdkConfig = (SDKConfig) SdkConfigAccess.getSdkConfig();
        String ykNwUid = sdkConfig != null ? sdkConfig.getMedium_id() : null;
        // A missing config or medium id becomes an empty string rather than null.
        if (ykNwUid == null) {
            ykNwUid = "";
        }
        SDKConfig sdkConfig2 = (SDKConfig) SdkConfigAccess.getSdkConfig();
        // String.valueOf turns a missing config into the text "null", not an empty string, and the
        // eCPM below is handled the same way when the banner is absent.
        String pId = String.valueOf(sdkConfig2 != null ? sdkConfig2.getPlay_bottom_placement_id() : null);
        String videoId = String.valueOf(activity.getVideoDetailBean().getVideo_id());
        UnifiedBannerView unifiedBannerView = activity.bannerAdv;
        mViewModel.postAdExposure(ykNwUid, pId, videoId, String.valueOf(unifiedBannerView != null ? unifiedBannerView.getECPM() : null), "2", "2");
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClicked() {
    }
}
