/*
 * Holds one task outcome, a value or a throwable, under a single lock. Each setter records the
 * state and result, then notifies at most one waiter, taken from the matching queue, and a later
 * setter call overwrites an earlier one.
 */
package async.future;

import callback.Notifier;

import java.util.ArrayDeque;
import java.util.Queue;

public class ResultHolder {
    private Object result;
    private final Queue successWaiters = new ArrayDeque(1);
    private final Queue failureWaiters = new ArrayDeque(1);
    private State state = State.NEW;
    private final Object lock = new Object();

    public void setFailure(Throwable failure) {
        synchronized (lock) {
            state = State.FAILURE;
            result = failure;
            // Only the head waiter is removed and notified; any others stay queued.
            Notifier.notifyWaiter(failureWaiters.poll());
        }
    }

    public void setSuccess(Object result) {
        synchronized (lock) {
            state = State.SUCCESS;
            this.result = result;
            Notifier.notifyWaiter(successWaiters.poll());
        }
    }

    private enum State {
        NEW, SUCCESS, FAILURE
    }
}
