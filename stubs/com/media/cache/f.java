package com.media.cache;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the video proxy-cache library's manager: keeps the config it is initialised with
 * (no proxy server runs).
 */
public class f {
    private static final f INSTANCE = new f();
    private d config;

    public static f l() {
        return INSTANCE;
    }

    public void m(d config) {
        this.config = config;
        if (config != null && config.cacheRoot != null && !config.cacheRoot.exists()) {
            config.cacheRoot.mkdirs();
        }
    }

    public d getConfig() {
        return config;
    }

    /** Config builder. */
    public static class f_2 {
        private File root;
        private boolean redirect;
        private int connectTimeout;
        private int readTimeout;
        private int expireTime;
        private int concurrent = 1;
        private boolean ignoreCert;

        public f_2(Context context) {
            this.root = context.getCacheDir();
        }

        public f_2 d(File root) {
            this.root = root;
            return this;
        }

        public f_2 l(boolean redirect) {
            this.redirect = redirect;
            return this;
        }

        public f_2 k(int connectTimeout, int readTimeout, int expireTime) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.expireTime = expireTime;
            return this;
        }

        public f_2 f(int concurrent) {
            this.concurrent = concurrent;
            return this;
        }

        public f_2 i(boolean ignoreCert) {
            this.ignoreCert = ignoreCert;
            return this;
        }

        public d b() {
            return new d(root, redirect, connectTimeout, readTimeout, expireTime, concurrent, ignoreCert);
        }
    }
}
