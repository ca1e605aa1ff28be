/*
 * Callbacks that FotaExListenerMgr fans out; stages, errors and roles arrive as plain int codes,
 * often enum ordinals.
 */
package fota;

public interface FotaExListener {
    public void onError(int stage, int error);

    public void onState(int role, int state);

    public void onStarted();

    public void onStage(int stage);

    public void onCompleted();

    public void onCancelled();

    public void onBusy(boolean isOta);
}
