/*
 * Reacts to player events for VideoDetailListFragment, and only the prepare callback does
 * anything; every other callback is empty.
 */
package com.ex.videosdk.ui.fragment;


import ui.player.PlayerEventListener;

public final class DetailPlayListener implements PlayerEventListener {

    public final VideoDetailListFragment fragment;

    public DetailPlayListener(VideoDetailListFragment videoDetailListFragment) {
        this.fragment = videoDetailListFragment;
    }

    @Override
    public void onPlayBegin(String playType) {
    }

    @Override
    public void onPlayPause() {
    }

    @Override
    public void onPlayLoading() {
    }

    @Override
    public void onPlayPrepare() {
        // When the fragment is not set to auto-play, preparation resumes the detail player reached
        // through the view binding.
        if (!this.fragment.isAutoPlay()) {
            this.fragment.getViewBinding().playDetail.resume();
        }
    }

    @Override
    public void onPlayEvtEnd() {
    }

    @Override
    public void onPlayInit() {
    }

    @Override
    public void onPlayProgress(long position, long duration, long playPercent) {
    }
}
