package com.valbelia.bluetooth.callback;

/**
 * Callback of the old registration API; BtHelper.registerLegacyCallback keeps none.
 */
@Deprecated
public interface LegacyCallback {
}
