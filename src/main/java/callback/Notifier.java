package callback;

/**
 * Wakes a thread waiting on a monitor.
 */
public final class Notifier {
    private Notifier() {
    }

    /** A null waiter (an empty queue's poll) is ignored. */
    public static void notifyWaiter(Object waiter) {
        if (waiter == null) {
            return;
        }
        synchronized (waiter) {
            waiter.notifyAll();
        }
    }
}
