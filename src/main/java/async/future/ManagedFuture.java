package async.future;

import java.util.concurrent.Future;

/**
 * A {@link Future} marker type for tasks whose completion is tracked.
 */
public interface ManagedFuture extends Future {
}
