/*
 * Sends queued items one at a time, choosing among high, middle and low queues by weights so that
 * lower priorities still get turns. A sent High or Middle item stays current and blocks further
 * sends until one of four things happens: unlockScheduler gets its locker key, a High item with
 * the same key arrives, clear is called, or a 5 s timer fires and reports the item. Low items are
 * released right after sending. The lock guards the current item, the weights and the timer, while
 * the queues are concurrent, so adding to them needs no lock.
 */
package lorvevel.host;

import android.content.Context;
import android.os.Handler;

import com.lorvevel.liblinker.constant.Priority;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger;

public class LorvevelTxScheduler {

    private final String tag = "LorvevelTxScheduler";
    protected Logger logger = Logger.getInstance();
    protected Context context;
    /**
     * The item that was sent and is awaiting release; while it is non-null, processQueue sends
     * nothing.
     */
    TxData currentTxData;
    TxScheduleListener listener;
    private ConcurrentLinkedQueue highQueue = new ConcurrentLinkedQueue();
    private ConcurrentLinkedQueue middleQueue = new ConcurrentLinkedQueue();
    private ConcurrentLinkedQueue lowQueue = new ConcurrentLinkedQueue();
    Timer timeoutTimer;
    private final int defaultTimeout = 5000;
    /**
     * Starting weights. The chosen queue resets to its own start value, and each skipped queue
     * that is non-empty grows: high by 5, middle and low by 1.
     */
    final int highWeightInit = 10;
    final int middleWeightInit = 5;
    final int lowWeightInit = 1;
    private int highWeight = highWeightInit;
    private int middleWeight = middleWeightInit;
    private int lowWeight = lowWeightInit;
    Object lock = new Object();

    public interface TxScheduleListener {
        void onTxTimeout(TxData txData);

        void sendBytes(byte[] data);
    }

    public interface TxData {
        String getLockerKey();
        byte[] getData();
        Priority getPriority();
    }

    /**
     * Cancels the previous timer first, so at most one timeout is pending; each call starts a new
     * Timer.
     */
    private void scheduleTimeout(int timeoutMs) {
        cancelTimeout();
        timeoutTimer = new Timer();
        TimeoutTask timeoutTask = new TimeoutTask();
        timeoutTimer.schedule(timeoutTask, timeoutMs);
    }

    public LorvevelTxScheduler(Context context, TxScheduleListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Sends the next queued item; the queue picked by weight is reset, the skipped ones gain weight.
    private void processQueue() {

        // With all queues busy from 10/5/1, high wins six times while middle climbs from 6 to 11
        // (ties go to high); then middle wins at 11 against 10, and high rises to 15. When high is
        // not chosen, middle is also taken whenever low is empty, whatever the weights.
        logger.d(tag, "process()");

        synchronized (lock) {

            if (currentTxData != null) {
                logger.d(tag, "mCurrentTxData != null");
                return;
            }

            logger.d(tag, "mWeightTxHigh = " + highWeight);
            logger.d(tag, "mWeightTxMiddle = " + middleWeight);
            logger.d(tag, "mWeightTxLow = " + lowWeight);
            if ((!highQueue.isEmpty()) && (highWeight >= middleWeight) && (highWeight >= lowWeight)) {
                logger.d(tag, "mTxQueueHigh");
                currentTxData = (TxData) highQueue.poll();
                highWeight = highWeightInit;
                raiseMiddleWeight();
                raiseLowWeight();
            } else if ((!middleQueue.isEmpty()) && ((lowQueue.isEmpty()) || ((middleWeight >= highWeight) && (middleWeight >= lowWeight)))) {
                logger.d(tag, "mTxQueueMiddle");
                currentTxData = (TxData) middleQueue.poll();
                raiseHighWeight();
                middleWeight = middleWeightInit;
                raiseLowWeight();
            } else if (!lowQueue.isEmpty()) {
                logger.d(tag, "mTxQueueLow");
                currentTxData = (TxData) lowQueue.poll();
                raiseHighWeight();
                raiseMiddleWeight();
                lowWeight = lowWeightInit;
            }

            if (currentTxData != null) {
                logger.d(tag, "mCurrentTxData lockerKey = " + currentTxData.getLockerKey());

                byte[] data = currentTxData.getData();
                if (data != null) {
                    listener.sendBytes(data);
                    // Low items are released at once; other items arm the timeout and wait for an
                    // unlock.
                    if (currentTxData.getPriority() == Priority.Low) {
                        currentTxData = null;
                    } else {
                        scheduleTimeout(defaultTimeout);
                    }
                } else {
                    // An item with no data is dropped without being sent.
                    logger.d(tag, "txData is null");
                    currentTxData = null;
                }
            } else {
                logger.d(tag, "TxQueue is empty");
            }

            // When nothing awaits release but items remain queued, the next pass is posted to the
            // main looper after 1 ms, so a run of Low items drains one item per posted pass.
            if (currentTxData == null && ((!highQueue.isEmpty()) ||
                    (!middleQueue.isEmpty()) ||
                    (!lowQueue.isEmpty()))) {
                logger.d(tag, "delay 5ms for next process()");
                Handler mainHandler = new Handler(context.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        processQueue();
                    }
                };
                mainHandler.postDelayed(myRunnable, 1);
            }
        }

        logger.d(tag, "process done");
    }

    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    public void scheduleData(TxData data) {
        logger.d(tag, "scheduleData()");

        // A High item whose key matches the current item releases that item without a timeout
        // report, so a new send can start on this call.
        switch (data.getPriority()) {
            case Low:
                lowQueue.add(data);
                break;
            case Middle:
                middleQueue.add(data);
                break;
            case High:
                highQueue.add(data);
                synchronized (lock) {
                    if ((currentTxData != null) && (currentTxData.getLockerKey().equals(data.getLockerKey()))) {
                        cancelTimeout();
                        currentTxData = null;
                    }
                }
                break;
        }
        processQueue();
    }

    public void unlockScheduler(String lockerKey) {
        logger.d(tag, "unlockScheduler()");
        // Only a matching key releases the current item; processQueue re-enters the lock, which
        // Java monitors allow.
        synchronized (lock) {
            if (currentTxData != null) {
                if (currentTxData.getLockerKey().equals(lockerKey)) {
                    logger.d(tag, "mCurrentTxData.priority: " + currentTxData.getPriority());
                    logger.d(tag, "next");
                    cancelTimeout();
                    currentTxData = null;
                    processQueue();
                }
            } else {
                logger.d(tag, "mCurrentTxData == null");
            }
        }
    }

    private class TimeoutTask extends TimerTask {
        // Created right after its timer, so this is the timer that owns this task.
        private final Timer timer = timeoutTimer;

        @Override
        public void run() {
            logger.d(tag, "TimeoutTask()");
            TxData timedOut;
            synchronized (lock) {
                // A cancelled or replaced timer finds a different timeoutTimer and does nothing.
                if (timer != timeoutTimer || currentTxData == null) {
                    return;
                }
                timedOut = currentTxData;
            }
            // The listener runs outside the lock. Afterwards the item is cleared only if no
            // unlock, clear or replacement happened meanwhile.
            listener.onTxTimeout(timedOut);
            synchronized (lock) {
                if (timer != timeoutTimer || currentTxData != timedOut) {
                    return;
                }
                currentTxData = null;
            }
            processQueue();
        }
    }

    void raiseHighWeight() {
        if (!highQueue.isEmpty()) {
            highWeight = highWeight + middleWeightInit;
        }
    }

    void raiseLowWeight() {
        if (!lowQueue.isEmpty()) {
            lowWeight = lowWeight + 1;
        }
    }

    void raiseMiddleWeight() {
        if (!middleQueue.isEmpty()) {
            middleWeight = middleWeight + 1;
        }
    }

    /**
     * Releases the current item and its timer; queued items stay and are sent on the next
     * processQueue pass.
     */
    public void clear() {
        logger.d(tag, "clear()");
        synchronized (lock) {
            cancelTimeout();
            currentTxData = null;
        }
    }
}
