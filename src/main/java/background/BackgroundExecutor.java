package background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The watch engine's pool for file, network and image work off the BLE threads.
 */
public final class BackgroundExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "watch-background");
        t.setDaemon(true);
        return t;
    });

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
