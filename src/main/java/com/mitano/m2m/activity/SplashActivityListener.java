/*
 * Wraps a SplashActivity in an SdkConfigStore.Listener and keeps the reference in a public final
 * field.
 */
package com.mitano.m2m.activity;

import sdk.SdkConfigStore;

public final class SplashActivityListener implements SdkConfigStore.Listener {
  public final SplashActivity activity;
  public SplashActivityListener(SplashActivity activity) {
    this.activity = activity;
  }
}
