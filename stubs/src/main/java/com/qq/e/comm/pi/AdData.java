// Stand-in for the GDT ad SDK (com.qq.e, not served): what a loaded ad says about itself.
package com.qq.e.comm.pi;

public interface AdData {
    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }

    int getAdPatternType();

    int getECPM();

    <T> T getProperty(Class<T> type);
}
