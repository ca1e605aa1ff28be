// Stand-in for the net-cache library (com.aleyn.cache): the cache folder and its size limit.
package com.aleyn.cache;

import java.io.File;

public class CacheManager {
    private final File directory;
    private final long maxSize;

    public CacheManager(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public File getDirectory() {
        return directory;
    }

    public long getMaxSize() {
        return maxSize;
    }
}
