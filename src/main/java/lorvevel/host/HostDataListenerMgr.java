/*
 * Keeps data listeners under unique string keys and passes each host data event to every one of
 * them; listeners are never removed.
 */
package lorvevel.host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

class HostDataListenerMgr {
    private Logger logger = Logger.getInstance();
    private ConcurrentHashMap listeners = new ConcurrentHashMap<>();

    public void notifyScheduleTimeout(LorvevelTxScheduler.TxData txData) {
        logger.d("HostDataListenerMgr", "onHostScheduleTimeout");
        synchronized (this)
        {
            // Timeout delivery holds this manager's monitor, so it waits for any addListener in
            // progress.
            for( Object o: listeners.entrySet())
            {
                Map.Entry entry = (Map.Entry)o;
                ((HostDataListener)entry.getValue()).onHostScheduleTimeout(txData);
            }
        }
    }

    public void notifyPacketReceived(byte[] packet) {
        logger.d("HostDataListenerMgr", "onHostPacketReceived");
        logger.e("HostDataListenerMgr",packet);
        // Packet delivery takes no lock and relies on the map's weakly consistent iteration, so a
        // listener added meanwhile may or may not get this packet.
        for( Object o: listeners.entrySet())
        {
            Map.Entry entry = (Map.Entry)o;
            ((HostDataListener)entry.getValue()).onHostPacketReceived( packet );
        }
    }

    public boolean addListener(String key, HostDataListener callback) {
        logger.d("HostDataListenerMgr", "addListener:"+key);
        synchronized (this)
        {
            // The check and the put run under the monitor, so two callers using one key cannot
            // both succeed.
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
}
