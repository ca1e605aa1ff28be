// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.wearable;

import java.util.HashSet;

/**
 * A command channel of the wearable link, identified by its command type.
 */
public class Controller {
    private final String tag;
    private final int cmdType;
    private final HashSet<String> receiverTags = new HashSet<>();

    public Controller(String tag, int cmdType) {
        this.tag = tag;
        this.cmdType = cmdType;
    }

    public int getCmdType() {
        return cmdType;
    }

    public HashSet<String> getReceiverTags() {
        return receiverTags;
    }

    public void init() {
    }

    public void tearDown() {
    }

    public void onConnectionStateChange(int state) {
    }

    public void onReceive(byte[] data) {
    }

    /**
     * Writes to the wearable link; there is none here, so the data goes nowhere.
     */
    public void send(String header, byte[] data, boolean noResponse, boolean delay, int appendDelay) {
    }
}
