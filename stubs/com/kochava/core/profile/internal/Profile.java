// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Profile.
package com.kochava.core.profile.internal;

import android.content.Context;

import com.kochava.core.executor.manager.internal.TaskExecutor;

/** A stored profile that loads itself on the task executor (onLoad) and whose getters wait for that load. */
public abstract class Profile {

    protected final Context context;
    protected final TaskExecutor taskExecutor;
    private final Object loadLock = new Object();
    private boolean loaded;
    private boolean loading;

    protected Profile(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }

    protected abstract void onLoad();

    protected abstract void setEnabled(boolean isEnabled);

    /** Loads the profile on the worker thread, then tells the listener. */
    public void load(final ProfileLoadListener listener) {
        synchronized (loadLock) {
            if (loaded) {
                if (listener != null) {
                    taskExecutor.runOnWorkerThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProfileLoaded();
                        }
                    });
                }
                return;
            }
            loading = true;
        }
        taskExecutor.runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                onLoad();
                synchronized (loadLock) {
                    loaded = true;
                    loading = false;
                    loadLock.notifyAll();
                }
                if (listener != null) {
                    listener.onProfileLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        synchronized (loadLock) {
            return loaded;
        }
    }

    /** Waits up to the timeout for the load; throws when the profile is still not loaded. */
    protected void waitForLoad(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (loadLock) {
            while (!loaded) {
                long left = end - System.currentTimeMillis();
                if (left <= 0 || !loading) {
                    break;
                }
                try {
                    loadLock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            if (!loaded) {
                throw new ProfileLoadException("Profile not loaded");
            }
        }
    }

    /** Stops the profile; with deleteData its stored data is cleared. */
    public void shutdown(boolean deleteData) {
        if (deleteData && isLoaded()) {
            setEnabled(false);
        }
    }
}
