package com.iot.voice.changer;

public abstract class VoiceChangerJNIBridge {

    static {
        // Loaded when the class is first used, so even isAvailable() needs this library present; a
        // missing library throws UnsatisfiedLinkError.
        System.loadLibrary("iotvoicechanger");
    }

    /**
     * 是否支持变声
     */
    public static native boolean isAvailable();
    /**
     * 初始化变声所需参数
     *
     * @param sampleRate   采样率
     * @param sampleSize   采样长度
     */
    public native static int init(int sampleRate, int sampleSize);
    /**
     * 变声切换
     *
     */
    public native static void setMode(int mode);
    /**
     * 执行变声
     * @param pcmin   原数据
     * @param pcmout  变声后数据
     * @param size    长度
     */
    public native static void voiceChangerRun(byte[] pcmin, byte[] pcmout, int size);

    /**
     * 销毁变声模块
     */
    public native static void destory();

}
