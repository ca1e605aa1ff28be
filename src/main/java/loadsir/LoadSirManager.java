/*
 * Lazily created shared holder of one LoadSirConfig, which callers change in place through the
 * public config field.
 */
package loadsir;

public final class LoadSirManager {
    public LoadSirConfig config;

    public LoadSirManager() {
        this.config = new LoadSirConfig();
    }

    /**
     * Double-checked locking: because instance is volatile, threads that skip the lock still see a
     * fully built manager.
     */
    public static final LoadSirManager getInstance() {
        if (instance == null) {
            synchronized (LoadSirManager.class) {
                if (instance == null) {
                    instance = new LoadSirManager();
                }
            }
        }
        return instance;
    }

    public static volatile LoadSirManager instance = null;
}
