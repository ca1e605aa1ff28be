package com.obvelio.fundo.dfu;

/**
 * Control of a running DFU.
 */
public interface SdkConfigStore {
    void pause();

    void resume();

    void abort();
}
