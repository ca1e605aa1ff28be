/*
 * Keeps the pause and abort flags for one device address and forwards each change to
 * DfuBaseService.control, so repeated or out-of-order calls send nothing.
 */
package com.obvelio.fundo.dfu;

/**
 * Controls the DFU that DfuStarter started: pause, resume and abort reach the running
 * DfuBaseService.
 */
public class DfuCore implements SdkConfigStore {
    private final String address;
    private volatile boolean paused;
    private volatile boolean aborted;

    DfuCore(String address) {
        this.address = address;
    }

    @Override
    public void pause() {
        if (!aborted && !paused) {
            paused = true;
            DfuBaseService.control(address, DfuBaseService.ACTION_PAUSE);
        }
    }

    @Override
    public void resume() {
        if (!aborted && paused) {
            paused = false;
            DfuBaseService.control(address, DfuBaseService.ACTION_RESUME);
        }
    }

    @Override
    public void abort() {
        // Abort is final: once set, pause and resume send nothing, and paused is cleared so
        // isPaused reads false afterwards.
        if (!aborted) {
            aborted = true;
            paused = false;
            DfuBaseService.control(address, DfuBaseService.ACTION_ABORT);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isAborted() {
        return aborted;
    }
}
