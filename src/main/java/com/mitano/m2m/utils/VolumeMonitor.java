/*
 * Turns the system's volume-change broadcasts into listener calls for the music stream only, and
 * converts a volume step into a player gain. The usual order is: build the monitor with a context,
 * set the listener, then call registerReceiver. At each matching broadcast the receiver reads the
 * current volume through the same AudioManager. Both registerReceiver and unregisterReceiver check
 * the receiver field, so repeating either call does nothing; each register should later be matched
 * by one unregister.
 */
package com.mitano.m2m.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Watches the media volume: after registerReceiver() every change of the music stream's volume is handed to the
 * listener; unregisterReceiver() stops it.
 */
public class VolumeMonitor {
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    public static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    public interface VolumeListener {
        void onVolumeChanged(int volume);
    }

    private final Context context;
    private final AudioManager audioManager;
    private VolumeListener listener;
    private BroadcastReceiver receiver;

    public VolumeMonitor(Context context) {
        // The application context is kept so that a monitor held for a long time does not hold on
        // to an activity; the given context is used only when there is no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setVolumeChangeListener(VolumeListener listener) {
        this.listener = listener;
    }

    /** The current volume of the music stream (0 = muted). */
    public int getVolume() {
        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    /** A music-stream volume step as the 0..1 gain that a player's setVolume takes (the top step is 1). */
    public static float gain(Context context, int volume) {
        AudioManager audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
        // With no AudioManager or a zero maximum there is no scale to divide by, so any positive
        // step counts as full gain. Example: a maximum of 15 and a volume of 5 give 0.333; a
        // volume of 20 is clamped to 1.
        if (max <= 0) return volume > 0 ? 1f : 0f;
        return Math.max(0f, Math.min(1f, (float) volume / max));
    }

    public void registerReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Other streams send the same action, and the stream-type extra defaults to -1, so
                // a broadcast without that extra is ignored.
                if (VOLUME_CHANGED_ACTION.equals(intent.getAction())
                        && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
                        && listener != null) {
                    // The volume is read fresh rather than taken from the intent, so the listener
                    // gets the stream's value at the moment the broadcast is delivered.
                    listener.onVolumeChanged(getVolume());
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    public void unregisterReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
