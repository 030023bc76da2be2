package com.obbemex.ads;

/**
 * Data loaded from the server and kept in a local cache until it expires; show presents it once
 * it is ready.
 */
public abstract class ICache {

    public abstract void load();

    public abstract boolean isCached();

    /**
     * Whether the cached data has outlived its expiry, as opposed to isCached, which says whether
     * any exists.
     */
    public abstract boolean isCachedExpired();

    /**
     * True once show can present the data.
     */
    public abstract boolean isReady();

    public abstract void show();

    public abstract void destroy();

    public abstract void setDebug(boolean isDebug);

    public abstract void reset();
}
