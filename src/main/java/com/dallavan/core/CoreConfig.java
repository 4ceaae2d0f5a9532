package com.dallavan.core;

/** Settings shared by the ads helpers. */
public final class CoreConfig {
    /**
     * One shared instance for the whole process.
     */
    private static final CoreConfig INSTANCE = new CoreConfig();
    /**
     * 600000 ms is ten minutes. Volatile, so a change made on one thread is seen by readers on
     * others.
     */
    private volatile long cacheTimeoutMillis = 600000L;

    private CoreConfig() {
    }

    public static CoreConfig getInstance() {
        return INSTANCE;
    }

    /** How long a loaded native ad may be shown before it counts as stale. */
    public long getCacheTimeout() {
        return cacheTimeoutMillis;
    }

    public void setCacheTimeout(long cacheTimeoutMillis) {
        this.cacheTimeoutMillis = cacheTimeoutMillis;
    }
}
