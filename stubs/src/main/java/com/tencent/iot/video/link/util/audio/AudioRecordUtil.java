// Stand-in for Tencent IoT video-link (com.tencent.iot.video:video-link-android, not served): the talk-back recorder; it records nothing.
package com.tencent.iot.video.link.util.audio;

import android.content.Context;

public class AudioRecordUtil {
    private final String deviceId;
    private final int sampleRate;
    private boolean recording;

    public AudioRecordUtil(Context context, String deviceId, int sampleRate) {
        this.deviceId = deviceId;
        this.sampleRate = sampleRate;
    }

    public void start() {
        recording = true;
    }

    public void stop() {
        recording = false;
    }
}
