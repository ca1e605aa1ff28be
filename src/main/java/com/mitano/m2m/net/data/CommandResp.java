/*
 * Holds a status code and a long progress value behind getters and setters, with toString printing
 * both; no logic ties the two together.
 */
package com.mitano.m2m.net.data;

public class CommandResp {

    private int status;
    private long progress;

    public long getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "CommandResp{" +
                "status=" + status +
                ", progress=" + progress +
                '}';
    }
}
