/*
 * Keeps one process-wide registry of FotaExListener callbacks keyed by name and relays FOTA events
 * to the registered listeners. getInstance creates the single manager lazily under a static lock.
 * addListener fills the shared map, and the package-private notify methods walk its values on the
 * caller's thread, calling the matching callback on each listener. Enum values such as device
 * roles and result codes are turned into their ordinals before they reach listeners, so listeners
 * see only ints.
 */
package fota;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import errors.ErrorFormatter;
import logging.Logger;
import com.lorvevel.libbase.constant.DeviceRole;
import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.constant.FotaResult;

public class FotaExListenerMgr {
    Logger logger = Logger.getInstance();
    private static FotaExListenerMgr instance = null;
    /**
     * Name-to-listener map. Because it is a ConcurrentHashMap, notify loops can iterate while
     * another thread adds a listener without a ConcurrentModificationException.
     */
    private ConcurrentHashMap listeners;
    private static Object lock = new Object();

    private FotaExListenerMgr() {
        listeners = new ConcurrentHashMap();
    }

    /**
     * Returns the shared manager, creating it on the first call; holding the lock on every call
     * keeps two threads from building separate instances.
     */
    public static FotaExListenerMgr getInstance() {
        synchronized (lock) {
            if (null == instance) {
                instance = new FotaExListenerMgr();
            }
            return instance;
        }
    }

    void notifyStage(int stage) {
        Iterator iter = listeners.values().iterator();
        while (iter.hasNext()) {
            FotaExListener l = (FotaExListener) iter.next();
            if (null != l) {
                l.onStage(stage);
            }
        }
    }

    void notifyStageFailed(int stageEnum, int errorEnum) {
        logger.d("LorvevelFotaExListenerMgr", "stageEnum= " + stageEnum + ", errorEnum= " + errorEnum);
        Iterator iter = listeners.values().iterator();
        while (iter.hasNext()) {
            FotaExListener l = (FotaExListener) iter.next();
            if (null != l) {
                l.onError(stageEnum, errorEnum);
            }
        }
    }

    /**
     * Sends the role as its ordinal, so listeners must map the int back through DeviceRole's
     * declaration order.
     */
    void notifyState(DeviceRole role, int state) {
        Iterator iter = listeners.values().iterator();
        while (iter.hasNext()) {
            FotaExListener l = (FotaExListener) iter.next();
            if (null != l) {
                l.onState(role.ordinal(), state);
            }
        }
    }

    /**
     * Reports a result code with no stage: the stage slot carries FotaCommand.Unknown's ordinal
     * and the error slot carries the FotaResult ordinal.
     */
    void notifyErrorCode(FotaResult code) {
        logger.d("LorvevelFotaExListenerMgr", "notifyError: " + ErrorFormatter.format(code));
        Iterator iter = listeners.values().iterator();
        while (iter.hasNext()) {
            FotaExListener l = (FotaExListener) iter.next();
            if (null != l) {
                l.onError(FotaCommand.Unknown.ordinal(), code.ordinal());
            }
        }
    }

    public void addListener(String name, FotaExListener l) {
        synchronized (this) {
            // A null name or null listener is ignored silently rather than stored.
            if (name == null || l == null)
                return;
            if (listeners.contains(name))
                return;

            listeners.put(name, l);
        }
    }

    void notifyBusy(boolean isOta) {
        Iterator iter = listeners.values().iterator();
        while (iter.hasNext()) {
            FotaExListener l = (FotaExListener) iter.next();
            if (null != l) {
                l.onBusy(isOta);
            }
        }
    }

    void notifyCancelled() {
        Iterator iter = listeners.values().iterator();
        while (iter.hasNext()) {
            FotaExListener l = (FotaExListener) iter.next();
            if (null != l) {
                l.onCancelled();
            }
        }
    }

    void notifyStarted() {
        Iterator iter = listeners.values().iterator();
        while (iter.hasNext()) {
            FotaExListener l = (FotaExListener) iter.next();
            if (null != l) {
                l.onStarted();
            }
        }
    }

    void notifyCompleted() {
        logger.d("LorvevelFotaExListenerMgr", "TransferCompleted");

        Iterator iter = listeners.values().iterator();
        while (iter.hasNext()) {
            FotaExListener l = (FotaExListener) iter.next();
            if (null != l) {
                l.onCompleted();
            }
        }
    }
}
