package com.iot.gvoice.interfaces;

public abstract class GvoiceJNIBridge {

    static {
        // Loaded once when the class is first used; a missing library throws UnsatisfiedLinkError
        // and the class fails to initialize.
        System.loadLibrary("vprocessor");
        System.loadLibrary("mygvoice");
    }

    /**
     * 初始化 GVoice 算法
     */
    public static native int init();

    /**
     * run
     *
     * @param voiceAudio in audio with voice
     * @param enviAudio  in audio with environment
     * @return audio with the environment cancelled
     */
    public static native byte[] cancellation(byte[] voiceAudio, byte[] enviAudio);
}
