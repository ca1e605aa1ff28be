/*
 * Implemented on the app side and driven by FotaListenerMgr, which calls each method on every
 * registered listener in turn.
 */
package fota;

import com.lorvevel.libfota.constant.FotaProcessStep;
import com.lorvevel.libfota.constant.FotaStep;

/**
 * Receives FOTA progress, device and log events.
 */
public interface FotaListener {
    /**
     * stage and error are the ordinals of a FotaCommand and a FotaResult; reason is either the
     * formatted text or the message the caller supplied.
     */
    void onErrorDetail(int stage, int error, String reason);

    void onBusy(boolean isOta);

    void onDeviceStatus(byte DeviceIndex, int DeviceStatus);

    void onDeviceEvent(byte DeviceIndex, String DeviceEvent);

    void onDeviceData(byte DeviceIndex, String DeviceData);

    void onStageChanged(FotaStep fotaStep);

    void onStateChanged(FotaProcessStep fotaProcessStep);

    void onMessage(String message);

    void onDebug(String message);

    void onInfo(String message);

    void onWarning(String message);

    void onFinished();
}
