package com.media.cache;

import java.io.File;

/**
 * Stand-in for the video proxy-cache library's cache config (MovieRecordManager.initVideoCache):
 * holds the cache folder, time-outs, concurrency and flags the app sets.
 */
public class d {
    public final File cacheRoot;
    public final boolean urlRedirect;
    public final int connectTimeout;
    public final int readTimeout;
    public final int expireTime;
    public final int concurrentCount;
    public final boolean ignoreCert;

    d(File cacheRoot, boolean urlRedirect, int connectTimeout, int readTimeout, int expireTime, int concurrentCount, boolean ignoreCert) {
        this.cacheRoot = cacheRoot;
        this.urlRedirect = urlRedirect;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.expireTime = expireTime;
        this.concurrentCount = concurrentCount;
        this.ignoreCert = ignoreCert;
    }
}
