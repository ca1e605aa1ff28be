/*
 * Runs a Callable, or a Runnable with a fixed result, as a FutureTask and, once the task
 * completes, copies its outcome into a private ResultHolder.
 */
package async.future;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class ObservableFutureTask extends FutureTask implements ManagedFuture {
    private final ResultHolder holder = new ResultHolder();

    public ObservableFutureTask(Callable callable) {
        super(callable);
    }

    public ObservableFutureTask(Runnable runnable, Object result) {
        super(runnable, result);
    }

    /**
     * Records the task's outcome in the holder once the task has completed:
     * the result on success, or the underlying cause on failure.
     */
    @Override
    protected void done() {
        try {
            // done() runs only after completion, so get() does not block here.
            Object result = this.get();
            holder.setSuccess(result);
        } catch (InterruptedException ie) {
            // Restores the interrupt flag and leaves the holder unset.
            Thread.currentThread().interrupt();
        } catch (ExecutionException ee) {
            // Unwraps so the holder gets the callable's own exception, keeping the wrapper if it
            // has no cause.
            Throwable error = ee;
            Throwable cause = error.getCause();
            if (cause != null) {
                error = cause;
            }

            holder.setFailure(error);
        } catch (Throwable t) {
            // A cancelled task makes get() throw CancellationException, recorded here as a
            // failure.
            holder.setFailure(t);
        }
    }
}
