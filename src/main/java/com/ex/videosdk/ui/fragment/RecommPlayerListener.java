/*
 * Reacts to player events for VideoRecommYkFragment, and only the prepare callback acts; the other
 * callbacks are empty.
 */
package com.ex.videosdk.ui.fragment;

import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer;

import ui.player.PlayerEventListener;

public final class RecommPlayerListener implements PlayerEventListener {

    public final VideoRecommYkFragment fragment;

    public RecommPlayerListener(VideoRecommYkFragment videoRecommYkFragment) {
        this.fragment = videoRecommYkFragment;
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
        VideoSDKBasePlayer videoSDKBasePlayer;
        // Resumes only when the fragment reports itself visible and has a player. The assignment
        // in the condition runs only after the visibility check passes, so a hidden fragment never
        // fetches its player.
        if (this.fragment.isVisibles() && (videoSDKBasePlayer = this.fragment.getVideoPlayer()) != null) {
            videoSDKBasePlayer.resume();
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
