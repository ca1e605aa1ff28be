/*
 * Callback with one no-argument method, called to signal that a download has finished.
 */
package com.mitano.m2m.interfaces;

public interface IDownLoaderLisnnter {
    public abstract void onFinsh();
}
