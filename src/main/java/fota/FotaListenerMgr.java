/*
 * Singleton hub that relays FOTA progress, device, error and log events to the FotaListeners
 * registered by name. getInstance builds the one instance under a static lock, and addListener
 * stores listeners in a concurrent map. Each notify method iterates the map's values on the
 * calling thread and invokes the matching callback. Error paths funnel through notifyErrorMessage:
 * notifyAbnormalDisconnect calls notifyError, which formats the result text and passes it on, so
 * every error is logged once before listeners see it.
 */
package fota;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import errors.ErrorFormatter;
import logging.Logger;
import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.constant.FotaProcessStep;
import com.lorvevel.libfota.constant.FotaResult;
import com.lorvevel.libfota.constant.FotaStep;

public class FotaListenerMgr  {
    Logger logger = Logger.getInstance();
    private static FotaListenerMgr instance = null;
    /**
     * Listeners keyed by name. The map's weakly consistent iterators let a notify loop run while
     * another thread registers a listener, though a listener added mid-loop may or may not receive
     * that event.
     */
    private ConcurrentHashMap listeners;
    private static Object lock = new Object();

    private FotaListenerMgr() {
        listeners = new ConcurrentHashMap();
    }

    /**
     * Lazily creates the shared manager; the lock makes the null check and the creation a single
     * step across threads.
     */
    public static FotaListenerMgr getInstance() {
        synchronized (lock) {
            if (null == instance) {
                instance = new FotaListenerMgr();
            }
            return instance;
        }
    }

    public void notifyDeviceStatus(byte DeviceIndex, int DeviceStatus) {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener)iter.next();
            if(null != l){
                l.onDeviceStatus(DeviceIndex, DeviceStatus);
            }
        }
    }

    public void notifyDeviceEvent(byte DeviceIndex, String DeviceEvent){
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener)iter.next();
            if(null != l){
                l.onDeviceEvent(DeviceIndex, DeviceEvent);
            }
        }
    }

    public void notifyStageChanged(FotaStep fotaStep) {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener)iter.next();
            if(null != l){
                l.onStageChanged(fotaStep);
            }
        }
    }

    public void notifyStateChanged(FotaProcessStep fotaProcessStep) {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener)iter.next();
            if(null != l){
                l.onStateChanged(fotaProcessStep);
            }
        }
    }

    /**
     * Builds the message with ErrorFormatter, so callers that have only a result code still give
     * listeners readable text.
     */
    public void notifyError(FotaCommand command, FotaResult result) {
        notifyErrorMessage(command, result, ErrorFormatter.format(result));
    }

    /**
     * Logs msg once, then passes the command and result as ordinals; for command None and result
     * ABNORMALLY_DISCONNECTED, listeners get None's ordinal, that result's ordinal and its
     * formatted text.
     */
    public void notifyErrorMessage(FotaCommand command, FotaResult result,String msg) {
        logger.d("LorvevelFotaListenerMgr", "notifyAppListenerError: " + msg);
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener) iter.next();
            if (null != l) {
                l.onErrorDetail(command.ordinal(), result.ordinal(), msg);
            }
        }
    }

    public void notifyMessage(String message){
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener)iter.next();
            if(null != l){
                l.onMessage(message);
            }
        }
    }

    public void addListener(String name, FotaListener l) {
        synchronized(this) {
        // A null name or null listener is dropped without an error.
        if (name == null || l == null)
            return;
        if (listeners.contains(name))
            return;

        listeners.put(name, l);
        }
    }

    void notifyBusy(boolean isOta) {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener) iter.next();
            if (null != l) {
                l.onBusy(isOta);
            }
        }
    }

    /**
     * Maps a disconnect to a standard error with no command attached, reusing the
     * formatted-message path.
     */
    void notifyAbnormalDisconnect() {
        notifyError(FotaCommand.None, FotaResult.ABNORMALLY_DISCONNECTED);
    }

    public void notifyDeviceData(byte DeviceIndex, String DeviceData) {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener)iter.next();
            if(null != l){
                l.onDeviceData(DeviceIndex, DeviceData);
            }
        }
    }

    void notifyDebug(String message) {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener)iter.next();
            if(null != l){
                l.onDebug(message);
            }
        }
    }

    /**
     * Listeners get onFinished in the map's iteration order, which is not guaranteed to match
     * registration order.
     */
    public void notifyFinished() {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener)iter.next();
            if(null != l){
                l.onFinished();
            }
        }
    }

    public void notifyInfo(String message) {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener)iter.next();
            if(null != l){
                l.onInfo(message);
            }
        }
    }

    public void notifyWarning(String message) {
        for (Iterator iter = listeners.values().iterator(); iter.hasNext();) {
            FotaListener l = (FotaListener)iter.next();
            if(null != l){
                l.onWarning(message);
            }
        }
    }

}
