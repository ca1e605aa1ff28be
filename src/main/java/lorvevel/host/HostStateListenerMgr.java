/*
 * Keeps state listeners under unique string keys and calls each of them for every lifecycle event
 * of the host. All notify methods and addListener hold this manager's monitor, so events are
 * delivered one at a time and registration waits for any delivery in progress. Because the monitor
 * is reentrant, a listener may register another from inside a callback on the same thread.
 */
package lorvevel.host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

class HostStateListenerMgr {

    private Logger logger = Logger.getInstance();
    private ConcurrentHashMap listeners = new ConcurrentHashMap<>();

    public void notifyConnected() {

        logger.d("HostStateListenerMgr", "onHostConnected");
        synchronized (this)
        {
            // Iteration follows the hash map's order, not the order of registration.
            for( Object o: listeners.entrySet())
            {
                Map.Entry entry = (Map.Entry)o;
                ((HostStateListener)entry.getValue()).onHostConnected();
            }
        }
    }

    public void notifyError(int errorCode) {

        // The code is passed through unchanged; GeneralHost.connect reports 2002 here.
        logger.d("HostStateListenerMgr", "onHostError: "+errorCode);
        synchronized (this)
        {
            for( Object o: listeners.entrySet())
            {
                Map.Entry entry = (Map.Entry)o;
                ((HostStateListener)entry.getValue()).onHostError( errorCode );
            }
        }
    }

    public boolean addListener(String key, HostStateListener callback) {

        logger.d("HostStateListenerMgr", "addListener:"+key);
        synchronized (this)
        {
            // A null key or listener, or a key already in use, is refused with false, so an
            // existing listener is never replaced.
            if (key == null || callback == null) {
                return false;
            }
            if (listeners.containsKey(key)) {
                return false;
            }

            listeners.put(key, callback);
            return true;
        }
    }

    public void notifyDisconnected() {

        logger.d("HostStateListenerMgr", "onHostDisconnected");
        synchronized (this)
        {
            for( Object o: listeners.entrySet())
            {
                Map.Entry entry = (Map.Entry)o;
                ((HostStateListener)entry.getValue()).onHostDisconnected();
            }
        }
    }

    public void notifyInitialized() {

        logger.d("HostStateListenerMgr", "onHostInitialized");
        synchronized (this)
        {
            for( Object o: listeners.entrySet())
            {
                Map.Entry entry = (Map.Entry)o;
                ((HostStateListener)entry.getValue()).onHostInitialized();
            }
        }
    }

    public void notifyWaitingConnectable() {

        logger.d("HostStateListenerMgr", "onHostWaitingConnectable");
        synchronized (this)
        {
            for( Object o: listeners.entrySet())
            {
                Map.Entry entry = (Map.Entry)o;
                ((HostStateListener)entry.getValue()).onHostWaitingConnectable();
            }
        }
    }

}
